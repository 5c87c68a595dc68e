/*
 * Shows one day's events in a vertical RecyclerView, either grouped under a header per venue or as
 * one flat list. The events and the nonGrouped flag arrive through the arguments Bundle built by
 * newInstance and are read in onCreate. initViewProp then builds the adapter, the item decoration
 * and the first list. Two lists are kept: eventModelArrayList holds the events as received, and
 * adapterArrayList holds the grouped form with headers. A tap on a header's clock switches between
 * the two forms through the sectioned flag, and a tap on an event opens EventDetailActivity.
 */
package com.almedex.gezginfest.ui.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.ui.EventDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class MusicEventsFragment extends BaseFragment implements MusicEventsAdapter.EventClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView rvCalendarFragment;
    private MusicEventsAdapter calendarAdapter;
    private ItemDecorationCalendarList itemDecoration;
    /**
     * Events as received; in flat mode onSectionClockClick may also insert a header at index 0 of
     * this same list.
     */
    ArrayList<EventModel> eventModelArrayList;
    /**
     * Grouped list, where each venue header is followed by that venue's events; it is rebuilt from
     * eventModelArrayList on each switch to grouped mode.
     */
    ArrayList<EventModel> adapterArrayList;
    boolean nonGrouped = false;
    /**
     * Tab labels for this page, set directly by MusicFragment after newInstance and read by
     * MusicEventsPagerAdapter.getTabView.
     */
    String day, dayName;
    /**
     * True while the grouped list is shown; onSectionClockClick reads it to pick the direction of
     * the switch and then flips it. It starts true even when nonGrouped shows the flat list first.
     */
    boolean sectioned = true;

    /**
     * Leaves nonGrouped out of the Bundle, so onCreate reads it as false and the page is grouped
     * by venue.
     */
    public static MusicEventsFragment newInstance(ArrayList<EventModel> eventModelArrayList) {
        MusicEventsFragment fragment = new MusicEventsFragment();

        Bundle args = new Bundle();
        args.putSerializable("data", eventModelArrayList);
        fragment.setArguments(args);

        return fragment;
    }

    public static MusicEventsFragment newInstance(ArrayList<EventModel> eventModelArrayList, boolean nonGrouped) {

        MusicEventsFragment fragment = new MusicEventsFragment();

        Bundle args = new Bundle();
        args.putSerializable("data", eventModelArrayList);
        args.putBoolean("nonGrouped", nonGrouped);

        fragment.setArguments(args);

        return fragment;

    }

    @Override
    protected boolean isListenBackPressed() {
        return false;
    }

    @Override
    public void onBackPressed() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            eventModelArrayList = (ArrayList<EventModel>) getArguments().getSerializable("data");
            // getBoolean returns false when the key is absent, which is the case for the
            // one-argument newInstance.
            nonGrouped = getArguments().getBoolean("nonGrouped");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music_events;
    }

    @Override
    protected void initViewProp() {
        adapterArrayList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvCalendarFragment.setLayoutManager(linearLayoutManager);
        calendarAdapter = new MusicEventsAdapter();
        calendarAdapter.setEventClickListener(this);
        rvCalendarFragment.setAdapter(calendarAdapter);
        // The flat list is shown as received. In every branch of this class the same list object
        // goes to both the decoration and the adapter.
        if (nonGrouped) {
            rvCalendarFragment.removeItemDecoration(itemDecoration);
            itemDecoration = new ItemDecorationCalendarList(eventModelArrayList);
            rvCalendarFragment.addItemDecoration(itemDecoration);
            calendarAdapter.setData(eventModelArrayList);
        } else {

            // Decoration and adapter get adapterArrayList while it is still empty; it is filled in
            // place below and passed to setData again at the end.
            rvCalendarFragment.removeItemDecoration(itemDecoration);
            itemDecoration = new ItemDecorationCalendarList(adapterArrayList);
            rvCalendarFragment.addItemDecoration(itemDecoration);
            calendarAdapter.setData(adapterArrayList);

            // Group events by venue name
            Map<String, ArrayList<EventModel>> map = new HashMap<>();
            for (EventModel eventModel : eventModelArrayList) {
                // Header entries are skipped so that only real events are grouped.
                if (eventModel.isSection) continue;
                ArrayList<EventModel> eventModels;
                // Each event is appended to its venue's list, so events keep their received order
                // within a venue.
                if (map.containsKey(eventModel.venue.translation.name)) {
                    eventModels = map.get(eventModel.venue.translation.name);
                } else {
                    eventModels = new ArrayList<>();
                }
                eventModels.add(eventModel);
                map.put(eventModel.venue.translation.name, eventModels);
            }
            // Venue names in descending order
            String[] strings = map.keySet().toArray(new String[0]);
            // For venues "Main" and "Beach", rhs.compareTo(lhs) puts "Main" first;
            // String.compareTo orders by character code, so case and accents affect the order.
            Arrays.sort(
                    strings, new Comparator<String>() {
                        @Override
                        public int compare(String lhs, String rhs) {
                            return rhs.compareTo(lhs);
                        }
                    }
            );
            // A section header per venue; only the first header shows the clock
            for (String key : strings) {
                EventModel eventModel = new EventModel();
                eventModel.isSection = true;
                eventModel.sectionTitle = key;
                // This relies on adapterArrayList being empty when the loop starts: with three
                // venues, only the first of the three headers gets clockEnabled.
                if (adapterArrayList.size() == 0)
                    eventModel.clockEnabled = true;
                adapterArrayList.add(eventModel);
                ArrayList<EventModel> list = map.get(key);
                // map.get(key) is never null here, because every key was taken from the map.
                adapterArrayList.addAll(list);
                System.out.println("Key:" + key);
            }
            calendarAdapter.setData(adapterArrayList);
        }
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    public void onEventClick(EventModel event, View sharedView) {
        Intent intent = new Intent(getBaseActivity(), EventDetailActivity.class);
        intent.putExtra("event_tag", "" + event.id);
        startActivity(intent);
    }

    @Override
    public void onSectionClockClick(EventModel sectionEventModel) {
        if (sectioned) {
            // Switch to a single flat list under one header
            EventModel dummySection = new EventModel();
            dummySection.isSection = true;
            dummySection.sectionTitle = "Tüm Sahneler";
            // The single header carries the clock, so the user can switch back to grouped mode
            // from it.
            dummySection.clockEnabled = true;
            // The header is added only when the first entry is not already a header, so repeated
            // switches do not stack headers. Because this changes eventModelArrayList itself, the
            // header stays in that list for later switches.
            if (!eventModelArrayList.get(0).isSection)
                eventModelArrayList.add(0, dummySection);

            rvCalendarFragment.removeItemDecoration(itemDecoration);
            itemDecoration = new ItemDecorationCalendarList(eventModelArrayList);
            rvCalendarFragment.addItemDecoration(itemDecoration);
            calendarAdapter.setData(eventModelArrayList);

            sectioned = false;
        } else {
            // Clearing first lets the size()==0 check below give the clock to the new first header
            // again.
            adapterArrayList.clear();
            rvCalendarFragment.removeItemDecoration(itemDecoration);
            itemDecoration = new ItemDecorationCalendarList(adapterArrayList);
            rvCalendarFragment.addItemDecoration(itemDecoration);
            calendarAdapter.setData(adapterArrayList);

            // Same grouping, descending sort and header building as in initViewProp; the isSection
            // check drops the header inserted for flat mode.
            Map<String, ArrayList<EventModel>> map = new HashMap<>();
            for (EventModel eventModel : eventModelArrayList) {
                if (eventModel.isSection) continue;
                ArrayList<EventModel> eventModels;
                if (map.containsKey(eventModel.venue.translation.name)) {
                    eventModels = map.get(eventModel.venue.translation.name);
                } else {
                    eventModels = new ArrayList<>();
                }
                eventModels.add(eventModel);
                map.put(eventModel.venue.translation.name, eventModels);
            }
            String[] strings = map.keySet().toArray(new String[0]);
            Arrays.sort(
                    strings, new Comparator<String>() {
                        @Override
                        public int compare(String lhs, String rhs) {
                            return rhs.compareTo(lhs);
                        }
                    }
            );
            for (String key : strings) {
                EventModel eventModel = new EventModel();
                eventModel.isSection = true;
                eventModel.sectionTitle = key;
                if (adapterArrayList.size() == 0)
                    eventModel.clockEnabled = true;
                adapterArrayList.add(eventModel);
                ArrayList<EventModel> list = map.get(key);
                adapterArrayList.addAll(list);
                System.out.println("Key:" + key);
            }
            calendarAdapter.setData(adapterArrayList);

            sectioned = true;
        }
    }


}
