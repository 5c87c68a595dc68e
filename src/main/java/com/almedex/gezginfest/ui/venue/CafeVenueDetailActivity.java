/*
 * Shows a café branch's name, address and phone above a styled map with one marker, and offers
 * calling and directions. It follows the same flow as AddressMapActivity. The BranchModel intent
 * extra is read once in onCreate, the map is requested asynchronously, and onMapReady positions
 * the camera and marker from the stored model. Calling goes through the CALL_PHONE runtime
 * permission before the call intent is built. This screen adds the client name as a title and uses
 * a different marker image; its layout reuses the map fragment and cancel view ids of the address
 * map screen.
 */
package com.almedex.gezginfest.ui.venue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindString;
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
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.network.model.BranchModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class CafeVenueDetailActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Same string value as AddressMapActivity.BRANCH_MODEL_TAG, so an intent built with either
     * constant carries the same extra name.
     */
    public static final String BRANCH_MODEL_TAG = "branch_model_tagx";
    @BindView(R.id.venueTitleTextView)
    TextView venueTitleTextView;
    @BindView(R.id.venueAddressTextView)
    TextView venueAddressTextView;
    @BindView(R.id.venuePhoneTextView)
    TextView venuePhoneTextView;
    @BindString(R.string.permission_info)
    String permissionInfo;
    @BindString(R.string.warning)
    String warning;
    @BindString(R.string.btn_ok)
    String strOkBtn;

    private BranchModel branchModel;
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cafe_venue_detail;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The model is read before the view work so the null check can return before the map
        // fragment or text views are used.
        branchModel = (BranchModel) getIntent().getSerializableExtra(BRANCH_MODEL_TAG);
        rxPermissions = new RxPermissions(this);

        if (branchModel == null) {
            return;
        }
        // The map fragment is looked up under the mapAddressMapActivity id, so this layout must
        // declare its map with that id.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapAddressMapActivity);
        mapFragment.getMapAsync(this);
        // branchModel.client is dereferenced here, so models passed to this screen are expected to
        // carry a client.
        venueTitleTextView.setText(branchModel.client.name);
        venueAddressTextView.setText(branchModel.address);
        venuePhoneTextView.setText(branchModel.phoneNumber);
    }

    @OnClick(R.id.venuePhoneTextView)
    void onNumberClick() {
        // RxPermissions prompts only when CALL_PHONE is not yet held; true leads to the call and
        // false to an alert with the permission explanation.
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        callPhoneIntent();
                    } else {
                        showAlert(warning, permissionInfo, strOkBtn, null);
                    }
                });
    }

    private void callPhoneIntent() {
        // Only "(" and ")" are removed: "(123) 456" becomes "tel:123 456", and spaces stay in the
        // URI.
        String phoneUri = "tel:" + (branchModel.phoneNumber
                .replace(")", "")
                .replace("(", ""));

        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse(phoneUri));

        // ACTION_CALL dials without user confirmation and requires CALL_PHONE at launch, so
        // without it the method returns instead of letting startActivity throw.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(callIntent);
    }

    @OnClick(R.id.ivAddressMapCancel)
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }

    @OnClick(R.id.venueDirectionsTextView)
    public void onViewClicked() {
        // The destination is the branch's "lat,lng" passed as daddr on a maps web URL; any app
        // that handles the URL can open it.
        startActivity(new Intent(
                android.content.Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + branchModel.lat + "," + branchModel.lng)
        ));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // A missing style resource is logged and skipped so the marker is still placed.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.googlemapsstyle));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // lat and lng are strings parsed as decimal degrees; zoom 15 matches AddressMapActivity.
        LatLng latLng = new LatLng(Double.parseDouble(branchModel.lat), Double.parseDouble(branchModel.lng));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        // The centre anchor puts the middle of marker_icon on the coordinate instead of its bottom
        // edge.
        googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_icon)).anchor(0.5f, 0.5f).position(latLng));
    }
}
