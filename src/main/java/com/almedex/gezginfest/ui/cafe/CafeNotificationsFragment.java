/*
 * Shows the signed-in user's notifications for the configured client in a vertical list. When the
 * view is created it sets up the list and an adapter with no click listener, then starts one
 * asynchronous request. The reply either fills the adapter or only hides the progress bar. The
 * progress bar and adapter fields are assigned in onViewCreated and read again in the callback, so
 * the request must start after them.
 */
package com.almedex.gezginfest.ui.cafe;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallbackNew;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.NotificationResponse;
import com.almedex.gezginfest.ui.cafe.adapters.CafeNotificationListAdapter;
import com.almedex.gezginfest.util.Constants;

import java.util.List;

import retrofit2.Response;

public class CafeNotificationsFragment extends BaseFragment {

    private CafeNotificationListAdapter adapter;
    private View progressBar;

    public static CafeNotificationsFragment newInstance() {
        return new CafeNotificationsFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progressBar);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CafeNotificationListAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);
        getNotifications();
    }

    private void getNotifications() {
        String token = UserDefault.getInstance().getToken();
        // The stored token is sent with a "Bearer " prefix along with Constants.ClientId, so both
        // must already be set when this screen opens.
        ServiceBuilder.getEndpoints().getNotifications("Bearer " + token, Constants.ClientId).enqueue(new NetworkCallbackNew<List<NotificationResponse>>() {
            @Override
            public void onSuccess(List<NotificationResponse> notifications) {
                // The reply can arrive after the fragment has left its activity; its views are
                // then not touched and the result is dropped.
                if (!isAdded())
                    return;
                progressBar.setVisibility(View.GONE);
                adapter.setItems(notifications);
            }

            @Override
            public void onError(BaseResponse errorResponse, Response<List<NotificationResponse>> response) {
                // On failure the adapter keeps whatever it already holds; only the spinner is
                // hidden.
                if (isAdded())
                    progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must provide the progressBar and recyclerView ids that onViewCreated looks
        // up.
        return R.layout.fragment_cafe_notifications;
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
        // getClass() gives the runtime class, so a subclass gets a tag of its own.
        return getClass().getName();
    }
}
