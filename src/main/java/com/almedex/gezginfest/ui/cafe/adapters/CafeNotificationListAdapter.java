/*
 * Shows notification responses in a RecyclerView through the generic adapter base.
 * onCreateViewHolder inflates item_notification and passes the adapter's listener into each new
 * holder. The holder looks up its three text views once, in its constructor, and reuses them on
 * every onBind. A tap reports only the holder's adapter position to the listener, so the caller
 * must map that position back to its own list.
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
import com.almedex.gezginfest.network.model.response.NotificationResponse;

public class CafeNotificationListAdapter extends GenericRecyclerViewAdapter<NotificationResponse, OnRecyclerItemClickListener, CafeNotificationListAdapter.CafeNotificationItemHolder> {

    public CafeNotificationListAdapter(Context context, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(context, onRecyclerItemClickListener);
    }

    @Override
    public CafeNotificationItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CafeNotificationItemHolder(inflate(R.layout.item_notification, parent), getListener());
    }

    public class CafeNotificationItemHolder extends BaseViewHolder<NotificationResponse, OnRecyclerItemClickListener> {
        private TextView notificationTitleTextView;
        private TextView notificationDetailTextView;
        private TextView notificationDateTextView;

        public CafeNotificationItemHolder(View itemView, OnRecyclerItemClickListener listener) {
            super(itemView, listener);

            notificationTitleTextView = itemView.findViewById(R.id.notificationTitleTextView);
            notificationDetailTextView = itemView.findViewById(R.id.notificationDetailTextView);
            notificationDateTextView = itemView.findViewById(R.id.notificationDateTextView);

            // Click handling is attached only when a listener was supplied, so with a null
            // listener the rows do not react to taps. getAdapterPosition is read at tap time, so
            // the reported position matches the current list and not the position at bind.
            if (listener != null)
                itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
        }

        @Override
        public void onBind(NotificationResponse item) {
            // All three values are shown exactly as stored, with no formatting, so createdAt
            // appears in whatever text form the response carries.
            notificationTitleTextView.setText(item.messageTitle);
            notificationDetailTextView.setText(item.messageText);
            notificationDateTextView.setText(item.createdAt);
        }
    }
}
