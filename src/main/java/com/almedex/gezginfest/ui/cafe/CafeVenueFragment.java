/*
 * Lists the configured client's branches and opens a detail screen for the one tapped.
 * onViewCreated sets up the list, builds the adapter with a tap handler and starts one
 * asynchronous branch request. The reply fills the adapter or, on failure, only hides the progress
 * bar. The request sends no user token, only Constants.ClientId, so it needs no sign-in.
 */
package com.almedex.gezginfest.ui.cafe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.network.NetworkCallbackNew;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.ClientBranchListResponse;
import com.almedex.gezginfest.ui.cafe.adapters.CafeVenueListAdapter;
import com.almedex.gezginfest.ui.venue.CafeVenueDetailActivity;
import com.almedex.gezginfest.util.Constants;

import retrofit2.Response;

public class CafeVenueFragment extends BaseFragment {

    private CafeVenueListAdapter adapter;
    private View progressBar;

    public static CafeVenueFragment newInstance() {
        return new CafeVenueFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progressBar);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The handler reads the adapter field at tap time, by which point it has been assigned;
        // the branch at that position goes into the intent under CafeVenueDetailActivity's key for
        // the detail screen to read.
        adapter = new CafeVenueListAdapter(getContext(), position -> {
            Intent intent = new Intent(getContext(), CafeVenueDetailActivity.class);
            intent.putExtra(CafeVenueDetailActivity.BRANCH_MODEL_TAG, adapter.getItem(position));
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
        getBranches();
    }

    private void getBranches() {
        ServiceBuilder.getEndpoints().getBranches(Constants.ClientId).enqueue(new NetworkCallbackNew<ClientBranchListResponse>() {
            @Override
            public void onSuccess(ClientBranchListResponse response) {
                // Replies that come back after the fragment has been removed are ignored, since
                // its views may be gone.
                if (!isAdded())
                    return;
                progressBar.setVisibility(View.GONE);
                // Only the reply's clientBranches list reaches the adapter.
                adapter.setItems(response.clientBranches);
            }

            @Override
            public void onError(BaseResponse errorResponse, Response<ClientBranchListResponse> response) {
                // An error leaves the list as it was and just stops the spinner.
                if (isAdded())
                    progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must provide the progressBar and recyclerView ids read in onViewCreated.
        return R.layout.fragment_cafe_venue;
    }

    @Override
    protected void initViewProp() {
    }

    @Override
    protected boolean isListenBackPressed() {
        return false;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }
}
