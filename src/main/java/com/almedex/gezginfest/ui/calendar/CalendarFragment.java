/*
 * Shows a calendar screen with three tabs, music, food and culture. Each tab puts a MusicFragment
 * built with category 1, 2 or 3 into fragment_frame, gives its own container colorPrimaryDark and
 * gives the other two colorPrimary. initViewProp loads category 1 first. The fragment also
 * observes the branch selection held in the activity-scoped DashboardViewModel, and each branch
 * value resets the screen to category 1. While visible, it acts as the activity's back listener.
 * Tapping an event opens EventDetailActivity with that event's id.
 */
package com.almedex.gezginfest.ui.calendar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.ui.EventDetailActivity;

import java.util.Calendar;

public class CalendarFragment extends BaseFragment implements CalendarListAdapter.EventClickListener {


    @BindView(R.id.fragment_frame)
    FrameLayout fragmentFrame;
    MusicFragment musicFragment;
    MusicFragment foodFragment;
    MusicFragment cultureFragment;
    @BindView(R.id.musicContainer)
    ConstraintLayout musicContainer;
    @BindView(R.id.foodContainer)
    ConstraintLayout foodContainer;
    @BindView(R.id.cultureContainer)
    ConstraintLayout cultureContainer;


    //region BindView
    @BindString(R.string.error)
    String errorTitle;
    @BindString(R.string.btn_ok)
    String okBtn;
    @BindString(R.string.internet_connection_error)
    String connectionError;
    @BindDrawable(R.drawable.down)
    Drawable down;
    //endregion


    public static CalendarFragment newInstance() {
        Bundle args = new Bundle();

        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);
        return fragment;

    }


    private DashboardViewModel dashboardViewModel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the hosting activity rather than to this fragment, so this
        // fragment shares the same DashboardViewModel, and the same branch LiveData, with the
        // activity's other fragments.
        dashboardViewModel = ViewModelProviders.of(getBaseActivity()).get(DashboardViewModel.class);
    }

    /**
     * Runs for every branch value the LiveData delivers, including the current value when
     * observation starts. The branch itself is ignored; the screen is reset to category 1 with the
     * music tab highlighted.
     */
    private Observer<BranchModel> placeSelection = clientData -> {
        musicFragment = MusicFragment.newInstance(1);
        foodFragment = MusicFragment.newInstance(2);
        cultureFragment = MusicFragment.newInstance(3);
        FragmentTransaction tr = getFragmentManager().beginTransaction();
        tr.replace(R.id.fragment_frame, MusicFragment.newInstance(1));
        tr.addToBackStack(null);
        tr.commit();
        musicContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        foodContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        cultureContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));


    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observation is tied to the fragment, which outlives its view. The observer is removed
        // here so it cannot recolor containers whose views are already gone.
        dashboardViewModel.getBranchModelMutableLiveData().removeObserver(placeSelection);
    }

    @Override
    public void onBackPressed() {
        // Back first pops one child fragment entry. Only when the child back stack is empty does
        // the activity return to its root.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
        } else {
            getBaseActivity().goToRoot();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // isAdded is checked because setUserVisibleHint can be called before the fragment is
        // attached to an activity.
        if (isVisibleToUser && isAdded())
            getBaseActivity().setOnBackPressedListener(this);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        Calendar now = Calendar.getInstance();


        // Each tab click puts a new MusicFragment for its category into the frame and recolors all
        // three containers, so exactly one tab is dark at a time.
        musicContainer.setOnClickListener(view1 -> {

            FragmentTransaction tr = getFragmentManager().beginTransaction();
            tr.replace(R.id.fragment_frame, MusicFragment.newInstance(1));
            tr.addToBackStack(null);
            tr.commit();
            musicContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            foodContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            cultureContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        });
        foodContainer.setOnClickListener(view1 -> {

            FragmentTransaction tr = getFragmentManager().beginTransaction();
            tr.replace(R.id.fragment_frame, MusicFragment.newInstance(2));
            tr.addToBackStack(null);
            tr.commit();
            musicContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            foodContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            cultureContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        });
        cultureContainer.setOnClickListener(view1 -> {


            FragmentTransaction tr = getFragmentManager().beginTransaction();
            tr.replace(R.id.fragment_frame, MusicFragment.newInstance(3));
            tr.addToBackStack(null);
            tr.commit();
            musicContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            foodContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            cultureContainer.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        });

        // With a branch value already stored, the observer fires as soon as the fragment is
        // started and replaces the frame with category 1.
        dashboardViewModel.getBranchModelMutableLiveData().observe(this, placeSelection);


    }


    @Override
    protected boolean isListenBackPressed() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        // The class name is used as the tag, so every instance of this fragment shares one tag.
        return this.getClass().getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    protected void initViewProp() {
        musicFragment = MusicFragment.newInstance(1);
        foodFragment = MusicFragment.newInstance(2);
        cultureFragment = MusicFragment.newInstance(3);
        FragmentTransaction tr = getFragmentManager().beginTransaction();
        tr.replace(R.id.fragment_frame, MusicFragment.newInstance(1));
        tr.addToBackStack(null);
        tr.commit();


    }

    @Override
    public DashboardActivity getBaseActivity() {
        // The cast is unchecked, so this fragment can only be hosted by DashboardActivity; any
        // other host throws ClassCastException here.
        return (DashboardActivity) super.getBaseActivity();
    }


    @Override
    public void onEventClick(EventModel clientEvent, View v) {
        Intent detailIntent = new Intent(getBaseActivity(), EventDetailActivity.class);
        // The id is turned into a String before it is stored under event_tag, so the detail screen
        // must read it as a String extra.
        detailIntent.putExtra("event_tag", clientEvent.id + "");
        startActivity(detailIntent);

    }

}
