/*
 * Shows events in two row kinds. Events with listFeaturedStatus 1 get a banner row with the
 * featured image and the full date and hour; all other events get a normal row with the day number
 * and weekday name. setData replaces the held list and refreshes every row. getItemViewType and
 * onBindViewHolder both read that list by position. Taps on either row kind send the event and
 * that row's image view to the EventClickListener. getTodayEventPosition lets a caller find the
 * first event dated today.
 */
package com.almedex.gezginfest.ui.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.IntStream;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.widget.TImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view type ids are returned by getItemViewType and switched on in onCreateViewHolder,
     * so the two methods must stay in step.
     */
    private final int NORMAL_ITEM = 0;
    private final int BANNER_ITEM = 1;
    /**
     * The adapter owns this list: setData copies elements into it, so later changes to the
     * caller's list do not show until setData is called again.
     */
    private List<EventModel> clientEvents = new ArrayList<>();
    private EventClickListener eventClickListener;

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case NORMAL_ITEM:
                return new NormalItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_normal_item, parent, false));
            case BANNER_ITEM:
                return new BannerItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_banner_item, parent, false));
            default:
                // Reached only if getItemViewType returns a value other than 0 or 1.
                throw new RuntimeException("there is no type that matches the type " +
                        viewType + " + make sure your using types correctly");
        }
    }

    /**
     * Captured once when the adapter is created, so getTodayEventPosition keeps comparing against
     * that moment even if the adapter lives past midnight.
     */
    private Calendar today = Calendar.getInstance();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        EventModel item = getItemData(position);
        if (viewHolder instanceof NormalItemVH) {
            NormalItemVH holder = (NormalItemVH) viewHolder;

            // Image failures are caught and printed, so a bad image lookup does not stop the text
            // fields below from binding.
            try {
                System.out.println("event image:"+item.getImageUrl("list_view"));
                holder.ivCalendarNormalEventImage.loadImage(item.getImageUrl("list_view"));
            } catch (Exception e) {
                e.printStackTrace();
            }


            // artist, venue and the venue's translation are read without null checks, so every
            // normal event must carry them.
            holder.tvCalenderNormalItemEventName.setText(item.artist.name);
            holder.tvCalenderNormalItemEventHour.setText(item.eventHour+" - "+item.venue.translation.name);

            Calendar calendar = DateUtil.stringToCalendar(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), item.eventDate);

            // The background is reset on every bind because holders are recycled between rows.
            holder.rlCalendarNormalCon.setBackgroundColor(holder.backColor);

            // the date is shown only on the first normal item of each day
            if (position - 1 >= 0 && item.eventDate.equals(getItemData(position - 1).eventDate)
                    && getItemData(position - 1).listFeaturedStatus != 1) {
                // Example: if rows 4 and 5 are both normal events with the same eventDate, row 5
                // hides its date and weekday while row 4 shows them. If row 4 were a banner, row 5
                // would show them, since a banner row has no day labels. INVISIBLE keeps the
                // space, so event names stay aligned.
                holder.tvCalendarNormalItemDate.setVisibility(View.INVISIBLE);
                holder.tvCalendarNormalItemDayName.setVisibility(View.INVISIBLE);
            } else {
                holder.tvCalendarNormalItemDate.setVisibility(View.VISIBLE);
                holder.tvCalendarNormalItemDayName.setVisibility(View.VISIBLE);

                // eventDate is parsed with the yyyy_MM_dd pattern and reformatted to the day of
                // the month here, and to the short weekday name just below.
                holder.tvCalendarNormalItemDate.setText(DateUtil.getFormattedDate(
                        DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),
                        DateUtil.DatePatternEnums.dd.getPattern(), item.eventDate));

                holder.tvCalendarNormalItemDayName.setText(DateUtil.getFormattedDate(
                        DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),
                        DateUtil.DatePatternEnums.EEE.getPattern(), item.eventDate));
            }

        } else if (viewHolder instanceof BannerItemVH) {
            BannerItemVH holder = (BannerItemVH) viewHolder;
            try {
                // Banner rows ask for the list_featured_view image instead of list_view.
                holder.ivCalendarBannerItemImage.loadImage(item.getImageUrl("list_featured_view"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.tvCalendarBannerItemName.setText(item.artist.name);
            // The banner shows the day and month name, then a space, then eventHour.
            holder.tvCalendarBannerItemDate.setText(DateUtil.getFormattedDate(
                    DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),
                    DateUtil.DatePatternEnums.dd_MMMM.getPattern(), item.eventDate) + " " + item.eventHour);
        }

    }

    public void setData(List<EventModel> clientEvents) {
        // The list is cleared first, so a null argument throws from addAll after the old data is
        // already gone. notifyDataSetChanged then redraws every row.
        this.clientEvents.clear();
        this.clientEvents.addAll(clientEvents);
        notifyDataSetChanged();
    }

    /**
     * Scans from index 0 and returns the first event whose eventDate falls on the same day as
     * today. If nothing matches, or the list is empty, it returns 0. Example: with events dated
     * yesterday, today and today, it returns 1.
     */
    public int getTodayEventPosition() {
        return IntStream.range(0, clientEvents.size())
                .filter(index -> DateUtil.isSameDay(DateUtil.stringToCalendar(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), clientEvents.get(index).eventDate), today))
                .findFirst()
                .orElse(0);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, which is why the click
     * handlers check for NO_POSITION first.
     */
    private EventModel getItemData(int position) {
        return clientEvents.get(position);
    }

    /**
     * Only a value of exactly 1 counts as featured; 0 or any other value yields a normal row.
     */
    @Override
    public int getItemViewType(int position) {

        // featured events use the banner layout
        if (getItemData(position).listFeaturedStatus == 1)
            return BANNER_ITEM;
        else
            return NORMAL_ITEM;

    }


    @Override
    public int getItemCount() {
        return clientEvents.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields, and it must run before any
     * bind reads them.
     */
    public class NormalItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvCalendarNormalItemDate)
        TextView tvCalendarNormalItemDate;
        @BindView(R.id.tvCalendarNormalItemDayName)
        TextView tvCalendarNormalItemDayName;

        @BindView(R.id.ivCalendarNormalEventImage)
        TImageView ivCalendarNormalEventImage;
        @BindView(R.id.tvCalenderNormalItemEventName)
        TextView tvCalenderNormalItemEventName;
        @BindView(R.id.tvCalenderNormalItemEventHour)
        TextView tvCalenderNormalItemEventHour;
        @BindView(R.id.rlCalendarNormalCon)
        LinearLayout rlCalendarNormalCon;

        /**
         * These fields are bound as resolved color ints, not as resource ids.
         */
        @BindColor(R.color.sunflower_yellow)
        int yellowColor;

        @BindColor(R.color.background_)
        int backColor;


        public NormalItemVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored while the holder has no adapter position, such as during removal or
            // a full refresh. Otherwise the event is passed along with this row's image view.
            if (eventClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), ivCalendarNormalEventImage);
        }

    }

    /**
     * The banner row holder uses the same click rule as NormalItemVH but passes the banner image
     * view.
     */
    public class BannerItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ivCalendarBannerItemImage)
        TImageView ivCalendarBannerItemImage;
        @BindView(R.id.tvCalendarBannerItemName)
        TextView tvCalendarBannerItemName;
        @BindView(R.id.tvCalendarBannerItemDate)
        TextView tvCalendarBannerItemDate;


        public BannerItemVH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (eventClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), ivCalendarBannerItemImage);
        }

    }

    /**
     * Implemented by the screen that shows the list. The view argument is the row's image view,
     * not the whole row.
     */
    public interface EventClickListener {
        void onEventClick(EventModel clientEvent, View view);
    }
}
