/*
 * Displays the profile actions as a list of rows built from one layout, and tints the last row in
 * the primary colour as the logout row. setData copies the caller's list into the adapter's own.
 * Each row holder reports taps to a single EventClickListener, passing the ProfileItem at the
 * holder's current position. Which row gets the logout styling depends only on its position, not
 * on ProfileItem.logoutItem.
 */
package com.almedex.gezginfest.ui.profile;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.gezginfest.R;

import java.util.ArrayList;
import java.util.List;

public class ProfileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private EventClickListener eventClickListener;
    /**
     * These are the only two view types getItemViewType returns. Any other value makes
     * onCreateViewHolder throw.
     */
    private final int NORMAL_ITEM = 0;
    private final int LOGOUT_ITEM = 1;

    private List<ProfileItem> profileItems = new ArrayList<>();

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case NORMAL_ITEM: {
                View normalItemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_action_item, parent, false);
                // Both view types inflate the same layout; only the logoutItem flag passed to the
                // holder differs.
                return new NormalItemVH(normalItemLayout, false);
            }
            case LOGOUT_ITEM: {
                View logoutItemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_action_item, parent, false);
                return new NormalItemVH(logoutItemLayout, true);
            }
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfileItem itemData = getItemData(position);

        if (holder instanceof NormalItemVH) {
            NormalItemVH normalItemVH = (NormalItemVH) holder;
            // Only the title is bound here. Colouring is fixed when the holder is created, so
            // recycled holders keep the styling of their view type.
            normalItemVH.profileActionTextView.setText(itemData.itemTitle);
            System.out.println(itemData.itemTitle);
        }
    }

    public void setData(List<ProfileItem> items) {
        // Copying into the adapter's own list means later changes to the caller's list have no
        // effect until setData is called again. notifyDataSetChanged then redraws every row.
        profileItems.clear();
        profileItems.addAll(items);

        notifyDataSetChanged();
    }

    private ProfileItem getItemData(int position) {
        return profileItems.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The last index is always the logout type. With three items, index 2 is LOGOUT_ITEM and
        // indexes 0 and 1 are NORMAL_ITEM; with a single item, index 0 is LOGOUT_ITEM.
        return position == profileItems.size() - 1 ? LOGOUT_ITEM : NORMAL_ITEM;
    }

    @Override
    public int getItemCount() {
        return profileItems.size();
    }

    public class NormalItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.profileActionTextView)
        TextView profileActionTextView;
        @BindColor(R.color.colorPrimary)
        int lipstickColor;
        @BindView(R.id.bottomLine)
        LinearLayout bottomLine;
        @BindView(R.id.rightArrow)
        ImageView rightArrow;

        boolean logoutItem;

        public NormalItemVH(View itemView, boolean logoutItem) {
            super(itemView);
            // Binding must come before the tint block, because it fills the views and
            // lipstickColor that the block uses.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.logoutItem = logoutItem;
            if (logoutItem) {
                profileActionTextView.setTextColor(lipstickColor);
                bottomLine.setBackgroundColor(lipstickColor);
                rightArrow.setColorFilter(lipstickColor, PorterDuff.Mode.SRC_IN);
            }
        }

        @Override
        public void onClick(View v) {
            if (eventClickListener != null) {
                // The position is read at click time, so the listener gets the item currently at
                // this row even after setData has replaced the list.
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), getAdapterPosition());
            }
        }

    }

    /**
     * Implemented by ProfileFragment to receive the tapped item and its adapter position.
     */
    public interface EventClickListener {
        void onEventClick(ProfileItem item, int position);
    }

}
