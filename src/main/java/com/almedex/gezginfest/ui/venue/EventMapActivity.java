/*
 * Shows an event map image, loaded by Glide from the URL in the "mapUrl" extra, in a
 * pinch-zoomable view; the close button uses the same back handling as the back key.
 */
package com.almedex.gezginfest.ui.venue;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;

public class EventMapActivity extends BaseActivity {

    @BindView(R.id.imageViewZoom)
    ZoomageView imageViewZoom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_map;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one VenueFragment.onClickMap writes.
        String mapUrl = getIntent().getStringExtra("mapUrl");
        Glide.with(this).load(mapUrl).into(imageViewZoom);
    }

    @OnClick(R.id.closeButton)
    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
    }
}
