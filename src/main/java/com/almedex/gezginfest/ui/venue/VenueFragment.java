/*
 * Shows the currently selected branch on a styled map with a single marker and its address, and
 * links out to the address map, the web page, the event map image and the help screen. The branch
 * comes from a DashboardViewModel shared at activity scope. Observation starts only once the map
 * is ready, so update always has a map to draw on. Each click handler reads the LiveData's current
 * value at tap time and hands fields from it to another activity through intent extras. While
 * visible, the fragment registers itself as the activity's back-press listener and sends back
 * presses to the root.
 */
package com.almedex.gezginfest.ui.venue;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.ui.detail.HelpActivity;

public class VenueFragment extends BaseFragment implements OnMapReadyCallback {

    private DashboardViewModel dashboardViewModel;
    @BindView(R.id.tvVenueFragmentAddress)
    TextView tvVenueFragmentAddress;

    public static VenueFragment newInstance() {

        // The arguments bundle is empty; it only gives the fragment a non-null arguments object.
        Bundle args = new Bundle();
        VenueFragment fragment = new VenueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Held as a field so the same observer instance can be removed in onDestroyView.
     */
    private Observer<BranchModel> branchModelObserver = this::update;

    private GoogleMap googleMap;

    private void update(BranchModel branchModel) {
        // Returns without doing anything if the map isn't ready or no branch is selected.
        if (googleMap == null || branchModel == null) {
            return;
        }
        // Coordinates are strings parsed as decimal degrees; zoom 14 shows a little more area than
        // the detail screens' 15.
        LatLng latLng = new LatLng(Double.parseDouble(branchModel.lat), Double.parseDouble(branchModel.lng));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        // Clearing before adding keeps exactly one marker when the branch changes, instead of
        // leaving the previous branch's pin.
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_image)).anchor(0.5f, 0.5f).position(latLng));
        tvVenueFragmentAddress.setText(branchModel.address);
    }

    @Override
    public void onBackPressed() {
        getBaseActivity().goToRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded guards against the hint arriving while the fragment is detached, when
        // getBaseActivity would have no activity to register with.
        if (isVisibleToUser && isAdded()) {
            getBaseActivity().setOnBackPressedListener(VenueFragment.this);
        }
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_venue;
    }

    @Override
    protected boolean isListenBackPressed() {
        return false;
    }

    @Override
    protected void initViewProp() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment sees the same DashboardViewModel instance, and
        // the same selected branch, as other users of it in that activity.
        dashboardViewModel = ViewModelProviders.of(getBaseActivity()).get(DashboardViewModel.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map is nested in this fragment's layout, so it is found through the child fragment
        // manager.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is added in onMapReady each time a view gets a map, so removing it here
        // stops a torn-down view from receiving updates.
        dashboardViewModel.getBranchDetailModel().removeObserver(branchModelObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.cvVenueFragmentAddressContainer)
    public void onClickAddress() {
        Intent intent = new Intent(getBaseActivity(), AddressMapActivity.class);
        // The current value may be null; AddressMapActivity then returns early from onCreate.
        intent.putExtra(AddressMapActivity.BRANCH_MODEL_TAG, dashboardViewModel.getBranchDetailModel().getValue());
        startActivity(intent);
    }

    @OnClick(R.id.webContainer)
    public void onClickWeb() {
        BranchModel branchModel = dashboardViewModel.getBranchDetailModel().getValue();
        // The branch's web field is opened as-is with ACTION_VIEW, so it needs to be a full URI
        // with a scheme.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(branchModel.web)));
    }

    @OnClick(R.id.mapContainer)
    public void onClickMap() {
        Intent intent = new Intent(getBaseActivity(), EventMapActivity.class);
        // "mapUrl" is the key EventMapActivity reads.
        intent.putExtra("mapUrl", dashboardViewModel.getBranchDetailModel().getValue().map);
        startActivity(intent);
    }


    @OnClick(R.id.helpContainer)
    public void onClickHelp() {
        Intent intent = new Intent(getBaseActivity(), HelpActivity.class);
        // "faqAddress" is the extra key HelpActivity is given the address under.
        intent.putExtra("faqAddress", dashboardViewModel.getBranchDetailModel().getValue().faqAddress);
        startActivity(intent);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.googlemapsstyle));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // The map is stored before observing because LiveData delivers any current value right
        // away, and update ignores values while googleMap is null.
        this.googleMap = googleMap;
        // The fragment is the lifecycle owner, so updates arrive only while it is started.
        dashboardViewModel.getBranchDetailModel().observe(this, branchModelObserver);
    }
}
