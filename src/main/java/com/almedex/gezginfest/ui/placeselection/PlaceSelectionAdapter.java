/*
 * Renders a list of branches as selectable places and reports which one the user taps. setData
 * replaces the adapter's own list and redraws every row. Each bound row shows the branch's image,
 * a name and a city. A tap hands that row's branch to the listener, if one is set.
 */
package com.almedex.gezginfest.ui.placeselection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.widget.TImageView;

import java.util.ArrayList;
import java.util.List;

public class PlaceSelectionAdapter extends RecyclerView.Adapter<PlaceSelectionAdapter.PlaceViewHolder> {

    public interface OnPlaceSelectListener {
        void onPlaceSelected(BranchModel place);
    }

    /**
     * This is the adapter's own list: adding to or removing from the list passed to setData has no
     * effect here until setData is called again.
     */
    private final List<BranchModel> places = new ArrayList<>();
    private OnPlaceSelectListener onPlaceSelectListener;

    public void setData(List<BranchModel> data) {
        places.clear();
        // A null list leaves the adapter empty rather than failing.
        if (data != null)
            places.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnPlaceSelectListener(OnPlaceSelectListener listener) {
        onPlaceSelectListener = listener;
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlaceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, int position) {
        BranchModel place = places.get(position);
        holder.placeImageView.loadImage(place.avatar);
        // The owning client's name wins over the branch's own name when a client is attached. A
        // missing city gives an empty label, so a recycled row does not keep the previous row's
        // city.
        holder.placeNameTextView.setText(place.client != null ? place.client.name : place.name);
        holder.placeCityTextView.setText(place.city != null ? place.city.translation.name : "");
        // The branch is captured at bind time, but the listener field is read at tap time, so a
        // listener set after binding still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (onPlaceSelectListener != null)
                onPlaceSelectListener.onPlaceSelected(place);
        });
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    /**
     * Looks up the three row views once per inflated row, so rebinding does not search the layout
     * again.
     */
    static class PlaceViewHolder extends RecyclerView.ViewHolder {
        final TImageView placeImageView;
        final TextView placeNameTextView;
        final TextView placeCityTextView;

        PlaceViewHolder(View itemView) {
            super(itemView);
            placeImageView = itemView.findViewById(R.id.placeImageView);
            placeNameTextView = itemView.findViewById(R.id.placeNameTextView);
            placeCityTextView = itemView.findViewById(R.id.placeCityTextView);
        }
    }
}
