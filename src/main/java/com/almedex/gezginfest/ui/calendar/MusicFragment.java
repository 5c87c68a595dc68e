/*
 * Loads the selected branch's events for one event group and shows them in a ViewPager, with one
 * MusicEventsFragment page per event date. The group comes from the type argument, which is read
 * in onViewCreated and passed to getEventList. The response handler fills the pager adapter and
 * the tabs that initViewProp sets up. On success, events are grouped by eventDate, the dates are
 * sorted, and each date becomes a page whose tab shows the formatted day and weekday. On failure,
 * the progress bar is hidden and an alert is shown.
 */
package com.almedex.gezginfest.ui.calendar;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.network.model.response.EventListResponse;
import com.almedex.gezginfest.util.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MusicFragment extends BaseFragment {
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    MusicEventsPagerAdapter pagerAdapter;
    /**
     * Defaults to 1; type 1 makes each page group its events by venue, and any other value makes
     * flat pages.
     */
    int type = 1;

    public static MusicFragment newInstance(int type) {

        MusicFragment fragment = new MusicFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music;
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
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // The request starts each time the view is created, so a recreated view loads the list
        // again.
        getEventList(type);
    }

    @Override
    protected void initViewProp() {
        pagerAdapter = new MusicEventsPagerAdapter(getChildFragmentManager(), getActivity());
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);

        // Tabs stay hidden until onSuccess has pages to label.
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * eventGroup is sent together with the selected branch id.
     */
    private void getEventList(int eventGroup) {
        ServiceBuilder.getEndpoints()
                .getEventList(UserDefault.getInstance().getSelectedBranch().id, eventGroup)
                .enqueue(new NetworkCallback<EventListResponse>() {
                    @Override
                    public void onSuccess(Response<EventListResponse> response) {
                        // A fragment whose view is gone (left or replaced) shows nothing.
                        if (getView() == null) return;
                        // Group events by date, one page per day
                        Map<String, ArrayList<EventModel>> map = new HashMap<>();
                        // Events that share an eventDate string go into one list in received
                        // order, so each list holds at least one event.
                        for (EventModel eventModel : response.body().clientEvents) {
                            ArrayList<EventModel> eventModels;
                            if (map.containsKey(eventModel.eventDate)) {
                                eventModels = map.get(eventModel.eventDate);
                            } else {
                                eventModels = new ArrayList<>();
                            }
                            eventModels.add(eventModel);
                            map.put(eventModel.eventDate, eventModels);
                        }
                        String[] strings = map.keySet().toArray(new String[0]);
                        // Sorts in ascending String order; for dates written in a fixed-width
                        // year-month-day form this is date order, because the earlier date has the
                        // smaller digit at the first place the strings differ.
                        Arrays.sort(
                                strings, new Comparator<String>() {
                                    @Override
                                    public int compare(String lhs, String rhs) {
                                        return lhs.compareTo(rhs);
                                    }
                                }
                        );
                        for (String key : strings) {
                            ArrayList<EventModel> list = map.get(key);
                            MusicEventsFragment musicEventsFragment;
                            // Type 1 pages are grouped by venue; any other value passes nonGrouped
                            // as true for a flat list.
                            if (type != 1) {
                                musicEventsFragment = MusicEventsFragment.newInstance(list, true);
                            } else {
                                musicEventsFragment = MusicEventsFragment.newInstance(list);
                            }
                            // All events in the list share this eventDate, so the first one stands
                            // for the whole page.
                            EventModel event = list.get(0);
                            // Both labels parse eventDate with the yyyy_MM_dd pattern: dayName
                            // formats it with the EEE pattern and day with the dd pattern.
                            String dayName = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), DateUtil.DatePatternEnums.EEE.getPattern(), event.eventDate);
                            musicEventsFragment.day = DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), DateUtil.DatePatternEnums.dd.getPattern(), event.eventDate);
                            musicEventsFragment.dayName = dayName;
                            pagerAdapter.addFragment(musicEventsFragment);
                            // Notifying after each page lets the ViewPager, and the tabs linked to
                            // it by setupWithViewPager, see the new page count.
                            pagerAdapter.notifyDataSetChanged();
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs after all pages are added, so there is one tab per page and
                                // tab i takes the view built from page i.
                                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                                    //noinspection ConstantConditions
                                    tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i));
                                }
                            }
                        });
                        // Tabs and pager appear and the progress bar is hidden only after all
                        // pages exist.
                        tabLayout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        pager.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(BaseResponse baseResponse, Response<EventListResponse> response) {
                        if (getView() == null) return;
                        progressBar.setVisibility(View.INVISIBLE);
                        // The pager and tabs are left as they were; the alert shows the message
                        // from the error response.
                        getBaseActivity().showAlert(getString(R.string.error), baseResponse.message, getString(R.string.modal_ok), null);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onConnectionFail() {
                        if (getView() == null) return;
                        progressBar.setVisibility(View.INVISIBLE);
                        // Same handling as onError, but the alert uses the fixed connection-error
                        // text.
                        getBaseActivity().showAlert(getString(R.string.error), getString(R.string.internet_connection_error), getString(R.string.modal_ok), null);
                    }
                });
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }
}
