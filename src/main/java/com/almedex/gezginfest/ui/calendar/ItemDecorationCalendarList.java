/*
 * Sets the vertical spacing between rows of the event list using the event models at each row's
 * adapter position. Rows next to a section row, a featured row or a date change get a large gap,
 * and ordinary rows with the same date get a small one. The first row gets extra space above it
 * and the last row extra space below. The list passed in must hold the same items in the same
 * order as the decorated adapter, because positions index straight into it.
 */
package com.almedex.gezginfest.ui.calendar;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.network.model.EventModel;

import java.util.List;

public class ItemDecorationCalendarList extends RecyclerView.ItemDecoration {

    private List<EventModel> clientEvents;

    public ItemDecorationCalendarList(List<EventModel> clientEvents) {
        this.clientEvents = clientEvents;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        final int currentPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Rows being removed or not yet bound report NO_POSITION, and outRect is left untouched
        // for them.
        if (currentPosition == RecyclerView.NO_POSITION) return;

        //if the view is index 0, set a custom margin
        if (currentPosition == 0) {
            outRect.top = 90;
        } else {

            EventModel currentModel = clientEvents.get(currentPosition);
            EventModel previousModel = clientEvents.get(currentPosition - 1);

            // Example: two ordinary rows with the same eventDate get a top offset of 20. If the
            // second row's date differs, or either row is a section or has listFeaturedStatus 1,
            // the offset is 100 instead.
            if (currentModel.isSection || previousModel.isSection ||
                    !currentModel.eventDate.equals(previousModel.eventDate) ||
                    previousModel.listFeaturedStatus == 1 ||
                    currentModel.listFeaturedStatus == 1) {
                outRect.top = 100;
            } else {
                outRect.top = 20;
            }

        }


        // A one-item list gets both the 90 top offset and this 90 bottom offset.
        if (currentPosition == clientEvents.size() - 1) {
            outRect.bottom = 90;
        }
    }

}
