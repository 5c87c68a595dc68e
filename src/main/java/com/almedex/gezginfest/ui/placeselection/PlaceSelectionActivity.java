/*
 * Lets the user pick a branch from a three-column grid loaded from the network, while an intro
 * video loops behind it. onCreate sets up the grid, then starts the branch request. A shimmer runs
 * while the request loads; success fills the adapter and reveals the list, and either failure
 * shows an alert that closes the screen. Picking a branch stores it as the selected branch, then
 * either returns it to the caller as a result (when launched with CHANGE_TAG) or opens the
 * dashboard. Both paths finish this screen.
 */
package com.almedex.gezginfest.ui.placeselection;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.NetworkUtil;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.network.model.response.ClientBranchListResponse;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.widget.MutedVideoView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import retrofit2.Response;

public class PlaceSelectionActivity extends BaseActivity {
    /**
     * Boolean extra key; true means the caller wants the chosen branch back as a result instead of
     * a new dashboard.
     */
    public static final String CHANGE_TAG = "change_tag";
    @BindString(R.string.internet_connection_error)
    String connectionError;
    @BindString(R.string.error)
    String errorTitle;
    @BindString(R.string.btn_ok)
    String okBtn;
    @BindView(R.id.vvPlaceSelectionActivity)
    MutedVideoView vvPlaceSelectionActivity;
    @BindView(R.id.rvPlaceSelectionActivity)
    RecyclerView rvPlaceSelectionActivity;
    @BindView(R.id.tvSelectPlace)
    TextView tvSelectPlace;
    @BindView(R.id.slPlaceSelectionShimmer)
    ShimmerLayout slPlaceSelectionShimmer;
    @BindView(R.id.scrollPlaceSelection)
    NestedScrollView scrollPlaceSelection;
    /**
     * Stays false when offline, because it is read from the intent only inside the connection
     * check.
     */
    boolean comingForChange;
    private PlaceSelectionAdapter placeSelectionAdapter;

    @Override
    protected void onBackPressedEmptyBackStack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the source and starts the video on every resume, so playback begins again each time
        // the screen returns.
        playBackgroundVideo();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (NetworkUtil.isConnectedToNet(this)) {
            comingForChange = getIntent().getBooleanExtra(CHANGE_TAG, false);
            // With no stored user id, the stored token is cleared.
            if (UserDefault.getInstance().getUserId() == null) {
                System.out.println("SetToken PlaceSelection");
                UserDefault.getInstance().setToken(null);
            }
        }
        // The adapter must exist before getBranches, because the success callback writes into it.
        setPlaceAdapter();
        getBranches();
    }

    private void getBranches() {

        ServiceBuilder.getEndpoints().getBranches(Constants.ClientId).enqueue(new NetworkCallback<ClientBranchListResponse>() {
            @Override
            public void showLoading() {
                slPlaceSelectionShimmer.startShimmerAnimation();
            }

            @Override
            public void hideLoading() {
                slPlaceSelectionShimmer.stopShimmerAnimation();
            }

            @Override
            public void onSuccess(Response<ClientBranchListResponse> response) {
                // The title and scroll view are made visible only here, once the branches are set.
                placeSelectionAdapter.setData(response.body().clientBranches);

                tvSelectPlace.setVisibility(View.VISIBLE);
                scrollPlaceSelection.setVisibility(View.VISIBLE);


            }

            @Override
            public void onError(BaseResponse baseResponse, Response<ClientBranchListResponse> response) {
                // Tapping OK finishes the activity, so neither failure path offers a retry.
                showAlert(errorTitle, baseResponse.message, okBtn, v -> finish());
            }

            @Override
            public void onConnectionFail() {
                showAlert(errorTitle, connectionError, okBtn, v -> finish());
            }
        });
    }

    private void setPlaceAdapter() {
        rvPlaceSelectionActivity.setHasFixedSize(true);
        rvPlaceSelectionActivity.setNestedScrollingEnabled(false);
        // Three columns, matching the gridSize given to the decoration below; the two values must
        // change together.
        rvPlaceSelectionActivity.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        placeSelectionAdapter = new PlaceSelectionAdapter();
        // 15 px spacing, split across columns as worked out in ItemDecorationAlbumColumns.
        rvPlaceSelectionActivity.addItemDecoration(new ItemDecorationAlbumColumns(15, 3));
        rvPlaceSelectionActivity.setAdapter(placeSelectionAdapter);
        placeSelectionAdapter.setOnPlaceSelectListener(this::startDashboardActivity);
    }

    private void startDashboardActivity(BranchModel place) {
        // Stored before either path, so both the result path and the dashboard path see the new
        // branch through UserDefault.
        UserDefault.getInstance().setSelectedBranch(place);
        if (comingForChange) {
            Intent data = new Intent();
            // The caller reads the branch under the key "selected_palace", spelled as it stands.
            data.putExtra("selected_palace", place);
            setResult(RESULT_OK, data);
            System.out.println("comingForChange::startDashboardActivity");

        } else {
            startActivity(new Intent(PlaceSelectionActivity.this, DashboardActivity.class));
        }
        // Runs on both paths, so the picker does not stay on the back stack.
        this.finish();
    }

    private void playBackgroundVideo() {
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.intro_video);
        vvPlaceSelectionActivity.setVideoURI(videoUri);
        vvPlaceSelectionActivity.start();
        // Loops the clip once the player is prepared.
        vvPlaceSelectionActivity.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
        });

        vvPlaceSelectionActivity.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                return true;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_place_selection;
    }

    @Override
    protected boolean isFullScreenActivity() {
        // true: this screen is shown full screen, behind the video.
        return true;
    }
}
