/*
 * Shows every month name for the default locale and highlights the months found in an active-month
 * list passed in through newInstance. A picked month is forwarded to the activity-scoped
 * DashboardViewModel. onCreate obtains that view model before any click can arrive. onViewCreated
 * then reads the argument list, reduces each entry to its month number, and feeds those numbers
 * and the month names to the adapter. The back press is not intercepted.
 */
package com.almedex.gezginfest.ui.calendar;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.network.model.MonthModel;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.util.DateUtil;

import java.util.ArrayList;
import java.util.Locale;

public class MonthSelectionFragment extends BaseFragment implements MonthSelectionAdapter.MonthClickListener {

    private static final String ACTIVE_MONTH_LIST_TAG = "active_month_list_tag";

    @BindView(R.id.rvMonthSelection)
    RecyclerView rvMonthSelection;

    private MonthSelectionAdapter monthSelectionAdapter;
    private ArrayList<String> activeMonthList;
    private DashboardViewModel dashboardViewModel;

    /**
     * Stores the list in the fragment arguments so it survives fragment recreation; onViewCreated
     * reads it back under the same key.
     */
    public static MonthSelectionFragment newInstance(ArrayList<String> eventList) {

        Bundle args = new Bundle();
        args.putSerializable(ACTIVE_MONTH_LIST_TAG, eventList);
        MonthSelectionFragment fragment = new MonthSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_month_selection;
    }

    @Override
    protected boolean isListenBackPressed() {
        return false;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void initViewProp() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activeMonthList = (ArrayList<String>) getArguments().getSerializable(ACTIVE_MONTH_LIST_TAG);

        rvMonthSelection.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        monthSelectionAdapter = new MonthSelectionAdapter();
        monthSelectionAdapter.setMonthClickListener(this);
        rvMonthSelection.setAdapter(monthSelectionAdapter);

        ArrayList<String> monthList = new ArrayList<>();
        // Keeps the text before the first dash of each entry, so "7-..." becomes "7", which the
        // adapter parses and matches against position plus one. An entry without a dash is kept
        // whole.
        Stream.of(activeMonthList).forEach(s -> monthList.add(s.split("-")[0]));
        // The active list must be set before setData, whose refresh then draws the rows with it.
        monthSelectionAdapter.setActiveList(monthList);
        monthSelectionAdapter.setData(DateUtil.getMonthNameByLocale(Locale.getDefault()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the host activity, so the selected month is visible to anything else observing
        // the same view model in that activity.
        dashboardViewModel = ViewModelProviders.of(getBaseActivity()).get(DashboardViewModel.class);
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    public void onClickMonth(MonthModel monthModel) {
        dashboardViewModel.setSelectedMonthValue(monthModel);
    }


}
