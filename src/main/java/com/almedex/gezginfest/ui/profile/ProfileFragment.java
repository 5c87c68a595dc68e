/*
 * Shows the signed-in user's profile screen, with a name header filled from a profile request and
 * a short list of actions whose taps open edit screens, start a venue change or log out.
 * initViewProp builds the ProfileItem list once and hands it to a ProfileListAdapter, which calls
 * back into onEventClick with the tapped item. onResume fetches the profile again each time the
 * fragment returns to the foreground. The ProfileItem id numbers are the only link between the
 * list rows and the branches in onEventClick. Constants.ClientType decides both which rows appear
 * and where logout leads.
 */
package com.almedex.gezginfest.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.base.BaseFragment;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;
import com.almedex.gezginfest.util.Constants;

import java.util.ArrayList;

import retrofit2.Response;

public class ProfileFragment extends BaseFragment implements ProfileListAdapter.EventClickListener {

    /**
     * These three view fields are set by ProfileFragment_ViewBinding and set back to null by its
     * unbind, so they are usable only while the view is bound.
     */
    @BindView(R.id.profileNameSurname)
    TextView profileNameSurname;
    @BindView(R.id.profileTitle)
    TextView profileTitle;
    @BindView(R.id.profileRecyclerView)
    RecyclerView profileRecyclerView;

    ProfileListAdapter profileListAdapter;
    ArrayList<ProfileItem> profileItems;

    /**
     * Passes an empty Bundle: the fragment reads no arguments.
     */
    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public void onBackPressed() {
        // A back press while this fragment is the registered listener returns the host activity to
        // its root through goToRoot.
        getBaseActivity().goToRoot();
    }

    @Override
    protected boolean isListenBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from any screen started in onEventClick, so
        // the shown name tracks the latest server data.
        requestData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the fragment is attached, and the isAdded check
        // keeps getBaseActivity from being used without a host. Only a visible, attached fragment
        // registers itself, so back presses reach onBackPressed above.
        if (isVisibleToUser && isAdded()) {
            getBaseActivity().setOnBackPressedListener(this);
        }
    }

    @Override
    public String getFragmentTag() {
        // Uses the fully qualified class name, so every ProfileFragment instance reports the same
        // tag.
        return this.getClass().getName();
    }

    @Override
    protected void initViewProp() {
        profileListAdapter = new ProfileListAdapter();

        profileItems = new ArrayList<>();
        // Row ids are 0 for personal info, 2 for change venue and 3 for logout. With ClientType 1
        // the list is [0, 2, 3]; with any other type it is [0, 3].
        profileItems.add(new ProfileItem(getResources().getString(R.string.personal_info), 0));
        if (Constants.ClientType == 1) { profileItems.add(new ProfileItem(getResources().getString(R.string.change_venue), 2));}
        profileItems.add(new ProfileItem(getResources().getString(R.string.logout), true, 3));

        // Vertical, not reversed, so rows appear in list order from the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        profileRecyclerView.setLayoutManager(linearLayoutManager);

        profileListAdapter.setData(profileItems);
        // The listener can be set in any order relative to the data, because the adapter checks it
        // for null only when a row is clicked.
        profileListAdapter.setEventClickListener(this);
        profileRecyclerView.setAdapter(profileListAdapter);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return super.getBaseActivity();
    }

    @Override
    public void onEventClick(ProfileItem item, int position) {
        // Dispatches on item.id rather than position, because positions shift when the
        // change-venue row is absent. With ClientType 2, logout sits at position 1 but still has
        // id 3.
        if (item.id == 0) {
            startActivity(new Intent(getContext(), UpdateProfileActivity.class));
        } else if (item.id == 1) {
            startActivity(new Intent(getContext(), UpdatePasswordActivity.class));
        } else if (item.id == 2) {
            Intent intent = new Intent(getContext(), PlaceSelectionActivity.class);
            // The result is started from the host activity, so it is delivered to that activity's
            // onActivityResult under DashboardActivity.REQUEST_CODE_SELECT_PLACE and not to this
            // fragment. The change_tag extra is set to true.
            intent.putExtra("change_tag", true);
            getBaseActivity().startActivityForResult(intent, DashboardActivity.REQUEST_CODE_SELECT_PLACE);
        } else if (item.id == 3) {
            // Clears the Firebase check and both stored tokens before any navigation, so the
            // screen opened next reads a null token.
            App app = (App) getBaseActivity().getApplication();
            app.removeFirebaseCheck();
            UserDefault.getInstance().setToken(null);
            UserDefault.getInstance().setWebToken(null);
            // For a ClientType other than 1, 2 or 3, the tokens are cleared and no screen is
            // opened.
            if (Constants.ClientType == 1) {
                Intent intent = new Intent(getActivity(), PlaceSelectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // The place selection finished when it opened the dashboard, so there is nothing
                // for the flag to clear: the logged-out dashboard closes itself.
                getBaseActivity().finish();
            } else if (Constants.ClientType == 2) {
                // For client types 2 and 3, the host activity is not finished here, unlike the
                // type 1 branch.
                Intent intent = new Intent(getActivity(), CafeHomepageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (Constants.ClientType == 3) {
                Intent intent = new Intent(getActivity(), WebviewFestivalHomepageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
        System.out.println(item.itemTitle);
    }

    void requestData() {
        String token = UserDefault.getInstance().getToken();

        // Sends the stored token as a Bearer header. Only onSuccess acts on the result: errors,
        // loading state and connection failures leave the shown name unchanged.
        ServiceBuilder.getEndpoints().getProfile("Bearer " + token).enqueue(new NetworkCallback<LoginResponse>() {
            @Override
            public void onSuccess(Response<LoginResponse> response) {
                profileNameSurname.setText(response.body().user.name);
            }

            @Override
            public void onError(BaseResponse error, Response<LoginResponse> response) {
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void onConnectionFail() {
            }
        });
    }
}
