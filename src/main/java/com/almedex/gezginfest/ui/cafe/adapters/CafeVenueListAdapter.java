/*
 * Lists branch models in a RecyclerView through the generic adapter base, inflating
 * item_cafe_venue_list for each row. Each row shows the branch's client name and its city name.
 * Like the notification adapter, the holder caches its text views in the constructor and reports
 * taps only as an adapter position to the listener given at construction.
 */
package com.almedex.gezginfest.ui.cafe.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leodroidcoder.genericadapter.BaseViewHolder;
import com.leodroidcoder.genericadapter.GenericRecyclerViewAdapter;
import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.BranchModel;

public class CafeVenueListAdapter extends GenericRecyclerViewAdapter<BranchModel, OnRecyclerItemClickListener, CafeVenueListAdapter.CafeBranchItemHolder> {

    public CafeVenueListAdapter(Context context, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(context, onRecyclerItemClickListener);
    }

    @Override
    public CafeBranchItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CafeBranchItemHolder(inflate(R.layout.item_cafe_venue_list, parent), getListener());
    }

    public class CafeBranchItemHolder extends BaseViewHolder<BranchModel, OnRecyclerItemClickListener> {

        private TextView venueNameTextView, venueCityNameTextView;

        public CafeBranchItemHolder(View itemView, OnRecyclerItemClickListener listener) {
            super(itemView, listener);

            venueNameTextView = itemView.findViewById(R.id.venueNameTextView);
            venueCityNameTextView = itemView.findViewById(R.id.venueCityNameTextView);

            // No click listener is set when listener is null, so those rows ignore taps.
            if (listener != null)
                itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
        }

        @Override
        public void onBind(BranchModel item) {
            // The code reads client, city, translation and name without null checks, so each
            // branch must carry all of them. The city name is upper-cased using the device's
            // default locale.
            venueNameTextView.setText(item.client.name);
            venueCityNameTextView.setText(item.city.translation.name.toUpperCase());

        }
    }
}
