/*
 * Shows a list of events as rows, each with a name, a formatted date and hour, and an image, and
 * reports row taps to an optional listener. setData copies the given events into the adapter's own
 * list and redraws. onBindViewHolder reads from that list by position, and WalletItem's click
 * handler looks up the event the same way. ButterKnife fills the row views into WalletItem when
 * the holder is created.
 */
package com.almedex.gezginfest.ui.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.widget.TImageView;

import java.util.ArrayList;
import java.util.List;

public class WalletListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The only view type, so every row uses the wallet_item layout.
     */
    private final int NORMAL_ITEM  = 0;
    private EventClickListener eventClickListener;
    private List<EventModel> favorites=new ArrayList<>();

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener=eventClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallet_item, parent, false);
        return new WalletItem(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EventModel item = getItemData(position);
        if(holder instanceof WalletItem) {
            WalletItem favoriteHolder = (WalletItem)holder;
            favoriteHolder.favoriteItemName.setText(item.name);
            // Reparses eventDate from the yyyy_MM_dd pattern into the dd_MMMM pattern, then
            // appends eventHour after a space.
            String date = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),DateUtil.DatePatternEnums.dd_MMMM.getPattern(),item.eventDate);
            date+=" "+item.eventHour;
            favoriteHolder.favoriteItemDate.setText(date);
            // Any exception from getImageUrl or loadImage is caught and printed, so the row keeps
            // its text and binding continues.
            try {
                System.out.println("wallet img:"+item.getImageUrl("list_featured_view"));
                favoriteHolder.favoriteItemImage.loadImage(item.getImageUrl("list_featured_view"));
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the contents are replaced by
     * a copy, so later changes to the caller's list do not affect the adapter.
     */
    public void setData(List<EventModel> favorites) {
        if(favorites!=null) {
            this.favorites.clear();
            this.favorites.addAll(favorites);
            notifyDataSetChanged();
        }
    }

    private EventModel getItemData(int position) {
        return favorites.get(position);
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    @Override
    public int getItemViewType(int position) {
        return NORMAL_ITEM;
    }

    public class WalletItem extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.favoriteItemName)
        TextView favoriteItemName;
        @BindView(R.id.favoriteItemDate)
        TextView favoriteItemDate;
        @BindView(R.id.favoriteImage)
        TImageView favoriteItemImage;

        public WalletItem(View v) {
            super(v);
            // Fills the @BindView fields through WalletListAdapter$WalletItem_ViewBinding.
            ButterKnife.bind(this,v);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped when no listener is set or when the holder has no adapter position,
            // as can happen while a row is being removed.
            if(eventClickListener!=null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                eventClickListener.onEventClick(getItemData(getAdapterPosition()),getAdapterPosition());
            }
        }
    }

    public interface EventClickListener {
        void onEventClick(EventModel item,int position);
    }
}
