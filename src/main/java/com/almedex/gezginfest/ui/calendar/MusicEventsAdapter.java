/*
 * Displays a flat list of event models as three kinds of rows: section headers, featured banners
 * and ordinary events. getItemViewType chooses the kind for each item, and onCreateViewHolder
 * builds the matching holder. setData copies the given events into the adapter's own list and
 * refreshes, and every holder reads its item back through getItemData using its current adapter
 * position. Row taps and section clock taps go to an optional EventClickListener together with the
 * item. getTodayEventPosition searches the same list for the first event dated on the day the
 * adapter was created.
 */
package com.almedex.gezginfest.ui.calendar;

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

import com.annimon.stream.IntStream;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.util.DateUtil;
import com.almedex.gezginfest.widget.TImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MusicEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder switches on them, so
     * the two methods must stay in step.
     */
    private final int NORMAL_ITEM = 0;
    private final int BANNER_ITEM = 1;
    private final int SECTION_HEADER_ITEM = 2;


    private List<EventModel> clientEvents = new ArrayList<>();
    private EventClickListener eventClickListener;

    /**
     * Captured once when the adapter is created, so getTodayEventPosition keeps using that day
     * even if the screen stays open past midnight.
     */
    private Calendar today = Calendar.getInstance();

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case NORMAL_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_event_normal_item, parent, false);
                return new NormalItemVH(view);

            case SECTION_HEADER_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header_item, parent, false);
                return new SectionItemVH(view);

            case BANNER_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_banner_item, parent, false);
                return new BannerItemVH(view);

            default:
                // Reached only for a code other than the three that getItemViewType returns.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        EventModel eventModel = getItemData(position);

        if (holder instanceof NormalItemVH) {
            NormalItemVH viewHolder = (NormalItemVH) holder;

            // A failure while loading the image is printed and swallowed, so the name, venue and
            // time below are still bound.
            try {
                System.out.println("event image:" + eventModel.getImageUrl("list_view"));
                viewHolder.ivCalendarNormalEventImage.loadImage(eventModel.getImageUrl("list_view"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            viewHolder.tvCalenderNormalItemEventName.setText(eventModel.artist.name);
            viewHolder.tvCalenderNormalItemEventHour.setText(eventModel.venue.translation.name);
            DateUtil.stringToCalendar(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), eventModel.eventDate);

            // The background is reset on every bind because holders are recycled between rows.
            viewHolder.rlCalendarNormalCon.setBackgroundColor(viewHolder.backColor);
            // Timed events show their opening and closing hours on two lines; all-day events get a
            // fixed two-line label instead.
            if (eventModel.isAllDay != true) {
                viewHolder.tvCalendarNormalItemDayName.setText(eventModel.eventHour + "\n" + eventModel.closeHour);
            } else {
                viewHolder.tvCalendarNormalItemDayName.setText("Tüm\nGün");
            }
        } else if (holder instanceof BannerItemVH) {

            BannerItemVH viewHolder = (BannerItemVH) holder;
            try {
                viewHolder.ivCalendarBannerItemImage.loadImage(eventModel.getImageUrl("list_featured_view"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.tvCalendarBannerItemName.setText(eventModel.artist.name);
            // The event date is parsed with the yyyy_MM_dd pattern and reformatted with dd_MMMM,
            // then a space and the start hour are appended.
            viewHolder.tvCalendarBannerItemDate.setText(DateUtil.getFormattedDate(
                    DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(),
                    DateUtil.DatePatternEnums.dd_MMMM.getPattern(), eventModel.eventDate) + " " + eventModel.eventHour);
        } else if (holder instanceof SectionItemVH) {
            SectionItemVH viewHolder = (SectionItemVH) holder;

            viewHolder.sectionTitle.setText(eventModel.sectionTitle);
            // INVISIBLE keeps the icon's space in the layout when the clock is hidden.
            viewHolder.clockImageView.setVisibility(eventModel.clockEnabled ? View.VISIBLE : View.INVISIBLE);

        }
    }

    /**
     * Copies the elements into the existing list rather than keeping the caller's list, so later
     * changes to the caller's list do not reach the adapter until setData is called again.
     */
    public void setData(List<EventModel> events) {
        clientEvents.clear();
        clientEvents.addAll(events);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the index of the first event whose eventDate falls on the same day as today. It
     * returns 0 when no event matches or the list is empty. For example, if the events dated today
     * start at index 4, the result is 4.
     */
    public int getTodayEventPosition() {
        return IntStream.range(0, clientEvents.size())
                .filter(i -> DateUtil.isSameDay(DateUtil.stringToCalendar(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), clientEvents.get(i).eventDate), today))
                .findFirst().orElse(0);
    }

    private EventModel getItemData(int position) {
        return clientEvents.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Section status wins over featured status: an item with isSection set and
        // listFeaturedStatus 1 becomes a section header.
        if (getItemData(position).isSection) {
            return SECTION_HEADER_ITEM;
        } else if (getItemData(position).listFeaturedStatus == 1) {
            return BANNER_ITEM;
        }
        return NORMAL_ITEM;
    }

    @Override
    public int getItemCount() {
        return clientEvents.size();
    }

    /**
     * Ordinary event row; a tap anywhere on it reports the item and its image view.
     */
    public class NormalItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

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
        @BindColor(R.color.sunflower_yellow)
        int yellowColor;
        @BindColor(R.color.background_)
        int backColor;

        public NormalItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A holder reports NO_POSITION while its row is being removed or the data is changing,
            // and reading the list with that value would fail.
            if (eventClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), ivCalendarNormalEventImage);
            }
        }
    }

    /**
     * Featured event row; a tap reports the item and its large image view.
     */
    public class BannerItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ivCalendarBannerItemImage)
        TImageView ivCalendarBannerItemImage;
        @BindView(R.id.tvCalendarBannerItemName)
        TextView tvCalendarBannerItemName;
        @BindView(R.id.tvCalendarBannerItemDate)
        TextView tvCalendarBannerItemDate;

        public BannerItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (eventClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                eventClickListener.onEventClick(getItemData(getAdapterPosition()), ivCalendarBannerItemImage);
            }
        }
    }

    /**
     * Section header row. Taps on the row itself are ignored, and only the clock icon reports to
     * the listener, through onSectionClockClick.
     */
    public class SectionItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.clockImageView)
        ImageView clockImageView;

        @BindView(R.id.sectionTitle)
        TextView sectionTitle;

        public SectionItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // clockImageView is available here only because ButterKnife.bind has just filled it.
            clockImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (eventClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        eventClickListener.onSectionClockClick(getItemData(getAdapterPosition()));
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * The view passed to onEventClick is the row's image view, not the whole row.
     */
    public interface EventClickListener {
        void onEventClick(EventModel model, View view);

        void onSectionClockClick(EventModel model);
    }
}
