/*
 * Shows the signed-in user's favorites as a vertical event list and keeps the activity-scoped
 * DashboardViewModel supplied with details of the selected branch. When the view is created, the
 * fragment fetches detail for the stored selected branch, starts observing branch changes in the
 * shared view model and requests the favorites list. Each resume requests the list again. A branch
 * emitted by the view model triggers getBranchDetail, whose result is written back into that same
 * view model. Tapping an event opens EventDetailActivity, and back presses finish the hosting
 * activity.
 */
package com.almedex.gezginfest.ui.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.network.model.response.BranchDetailResponse;
import com.almedex.gezginfest.network.model.response.FavoritesResponse;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.ui.EventDetailActivity;
import com.almedex.gezginfest.ui.calendar.CalendarListAdapter;
import com.almedex.gezginfest.ui.calendar.ItemDecorationCalendarList;
import com.almedex.gezginfest.util.Constants;

import retrofit2.Response;

public class DiscoveryFragment extends BaseFragment implements CalendarListAdapter.EventClickListener {

    @BindView(R.id.rvCalendarFragment)
    RecyclerView rvCalendarFragment;

    @BindView(R.id.pbCalendarProgress)
    ProgressBar pbCalendarProgress;

    @BindView(R.id.emptyView)
    ConstraintLayout emptyView;

    CalendarListAdapter calendarAdapter;
    private DashboardViewModel dashboardViewModel;
    private ItemDecorationCalendarList itemDecoration;

    /**
     * The arguments bundle is empty, and nothing in this fragment reads arguments from it.
     */
    public static DiscoveryFragment newInstance() {

        Bundle args = new Bundle();

        DiscoveryFragment fragment = new DiscoveryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Registers as the back-press listener only when visible and attached, because
        // getBaseActivity needs an attached activity.
        if (isVisibleToUser) {
            if (isAdded()) { // check if fragment is added to your activity
                getBaseActivity().setOnBackPressedListener(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than the fragment, so every component of that activity
        // asking for DashboardViewModel gets this same instance and its LiveData.
        dashboardViewModel = ViewModelProviders.of(getBaseActivity()).get(DashboardViewModel.class);
    }

    /**
     * Turns each branch emitted by the view model's branch LiveData into a detail request for that
     * branch's id. It is removed again in onDestroyView.
     */
    private Observer<BranchModel> placeSelection = model -> getBranchDetail(model.id);

    private void getEventList() {
        // Stays invisible until a response arrives, so old rows do not show while loading. Only
        // onSuccess makes it visible again; an error shows the empty view instead.
        rvCalendarFragment.setVisibility(View.INVISIBLE);
        String header = "Bearer " + UserDefault.getInstance().getToken();
        ServiceBuilder.getEndpoints().getFavorites(header).enqueue(new NetworkCallback<FavoritesResponse>() {
            @Override
            public void showLoading() {
                pbCalendarProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void hideLoading() {
                pbCalendarProgress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Response<FavoritesResponse> response) {
                rvCalendarFragment.setVisibility(View.VISIBLE);
                // The old decoration is removed before one built from the new list is added.
                // Without this, every reload (each onResume) would stack another decoration on the
                // list.
                rvCalendarFragment.removeItemDecoration(itemDecoration);
                itemDecoration = new ItemDecorationCalendarList(response.body().favorites);
                rvCalendarFragment.addItemDecoration(itemDecoration);
                calendarAdapter.setData(response.body().favorites);

                // Hidden first and then shown only for a non-null list of size zero. A null list
                // leaves the empty view hidden.
                emptyView.setVisibility(View.INVISIBLE);
                if(response.body().favorites != null && response.body().favorites.size() == 0){
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onConnectionFail() {
                getBaseActivity().showAlert(getString(R.string.error), getString(R.string.internet_connection_error), getString(R.string.modal_ok), null);
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<FavoritesResponse> errorResponse) {
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getBranchDetail(int selectedBranchId) {
        ServiceBuilder.getEndpoints().getBranchDetail(Constants.ClientId, selectedBranchId).enqueue(new NetworkCallback<BranchDetailResponse>() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Response<BranchDetailResponse> response) {
                BranchDetailResponse detailResponse = response.body();
                // Publishes the loaded branch to the shared view model, where other observers of
                // the activity can read it.
                dashboardViewModel.setBranchDetailModelValue(detailResponse.branchModel);
            }

            @Override
            public void onConnectionFail() {
            }

            @Override
            public void onError(BaseResponse baseResponse, Response<BranchDetailResponse> errorResponse) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the observation started in onViewCreated, which used the fragment itself as
        // lifecycle owner.
        dashboardViewModel.getBranchModelMutableLiveData().removeObserver(placeSelection);
    }

    @Override
    public void onResume() {
        super.onResume();
        getEventList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requires a stored selected branch. Its id seeds the first detail request before any
        // branch change comes from the view model.
        getBranchDetail(UserDefault.getInstance().getSelectedBranch().id);
        dashboardViewModel.getBranchModelMutableLiveData().observe(this, placeSelection);
        getEventList();

    }

    @Override
    public void onBackPressed() {
        getBaseActivity().finish();
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected boolean isListenBackPressed() {
        return true;
    }

    @Override
    protected void initViewProp() {

        LinearLayoutManager verticalLayoutManager
                = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvCalendarFragment.setLayoutManager(verticalLayoutManager);
        calendarAdapter = new CalendarListAdapter();
        calendarAdapter.setEventClickListener(this);
        rvCalendarFragment.setAdapter(calendarAdapter);
    }

    @Override
    public void onEventClick(EventModel mEvent, View view) {
        Intent intent = new Intent(getBaseActivity(), EventDetailActivity.class);
        // The event id is sent as a String under "event_tag", so the receiving activity must read
        // a string extra.
        intent.putExtra("event_tag",String.valueOf(mEvent.id));
        startActivity(intent);
    }
}
