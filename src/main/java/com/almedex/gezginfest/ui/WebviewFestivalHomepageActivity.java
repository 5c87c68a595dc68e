/*
 * Hosts a five-page dashboard whose pages are switched only by the bottom navigation bar. Each tap
 * goes through one listener, which maps the menu item to a pager index. For the barcode, wallet
 * and profile tabs, a user who is not logged in is sent to the membership screen instead, and the
 * tab is recorded in Constants.latestTabIndex so onCreate can reselect it later. On creation it
 * also loads the branch details into the shared DashboardViewModel. While started, it listens for
 * a sticky payment-closed event, looks up that transaction's result and reports it in a modal
 * dialog.
 */
package com.almedex.gezginfest.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.events.CloseOnlinePaymentEvent;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkCallback;
import com.almedex.gezginfest.network.NetworkCallbackNew;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.CheckTransactionResultResponse;
import com.almedex.gezginfest.network.model.response.BranchDetailResponse;
import com.almedex.gezginfest.ui.cafe.CafeNotificationsFragment;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.ui.dialogs.StarEarnedModalDialog;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.profile.ProfileFragment;
import com.almedex.gezginfest.ui.wallet.BarcodeFragment;
import com.almedex.gezginfest.ui.wallet.WalletFragment;
import com.almedex.gezginfest.ui.webviewfestival.WebViewFestivalDiscoverWebViewFragment;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.widget.NonSwipeableViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Page constants must match the order in which setupViewPager adds fragments, because they are
 * passed straight to setCurrentItem.
 */
public class WebviewFestivalHomepageActivity extends BaseActivity {
    public final static int PAGE_DISCOVERY = 0;
    public final static int PAGE_NOTIFICATIONS = 1;
    public final static int PAGE_BARCODE = 2;
    public final static int PAGE_WALLET = 3;
    public final static int PAGE_PROFILE = 4;
    public static final int REQUEST_CODE_SELECT_PLACE = 101, REQUEST_CODE_WALLET = 102;
    /**
     * The pager's current page changes only through the navigation listener, goToRoot and
     * goToWallet, all of which call setCurrentItem with one of the page constants.
     */
    @BindView(R.id.vpDashboardViewPager)
    NonSwipeableViewPager vpDashboardViewPager;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;

    @BindView(R.id.container)
    ConstraintLayout container;

    /**
     * Holds the branch model for the dashboard; it is filled by the branch-detail call in onCreate
     * and by onActivityResult after a place is picked.
     */
    private DashboardViewModel dashboardViewModel;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_festival_dashboard;
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The view model and bound views must be ready before the listener, pager or network
        // callback touch them.
        dashboardViewModel = ViewModelProviders.of(this).get(DashboardViewModel.class);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        setupViewPager();


        // The loading, connection-failure and error callbacks are empty, so if the request fails
        // the view model is left as it was and nothing is shown.
        ServiceBuilder.getEndpoints().getBranchDetail(Constants.ClientId, Constants.BranchId).enqueue(new NetworkCallback<BranchDetailResponse>() {


            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onConnectionFail() {

            }

            @Override
            public void onError(BaseResponse baseResponse, Response<BranchDetailResponse> errorResponse) {

            }

            @Override
            public void onSuccess(Response<BranchDetailResponse> response) {

                // The same branchModel from the response feeds both the branch value and the
                // branch-detail value.
                dashboardViewModel.setBranchModelValue(response.body().branchModel);
                dashboardViewModel.setBranchDetailModelValue(response.body().branchModel);


            }
        });


        // Restore the tab that was requested before the login screen was shown
        if (Constants.latestTabIndex != 0) {


            // Only tabs 2, 3 and 4 are ever stored by the listener. setSelectedItemId runs the
            // listener again, so the login check is repeated. For example, a stored 3 selects the
            // wallet item, and the pager moves to page 3 if the user is now logged in.
            if (Constants.latestTabIndex==PAGE_WALLET) {
                navigation.setSelectedItemId(R.id.navigation_wallet);

            }
            if (Constants.latestTabIndex==PAGE_BARCODE){
                navigation.setSelectedItemId(R.id.navigation_barcode);
            }
            if (Constants.latestTabIndex==PAGE_PROFILE){
                navigation.setSelectedItemId(R.id.navigation_profile);
            }
            // Reset to 0 after the reselect so the stored tab is used once and not replayed on a
            // later creation.
            Constants.latestTabIndex = 0;


        }


    }

    @Override
    protected void onResume() {
        super.onResume();



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("before requestCode:" + requestCode + " " + resultCode);

        // A successful place selection pushes the stored selected branch into the view model and
        // then returns to the discovery tab.
        if (requestCode == REQUEST_CODE_SELECT_PLACE && resultCode == RESULT_OK) {
            dashboardViewModel.setBranchModelValue(UserDefault.getInstance().getSelectedBranch());
            goToRoot();
            System.out.println("requestCode:" + requestCode + " " + resultCode);
        }
        // The result code is not checked here, so the wallet item is selected after any return
        // from this request. The login check still applies through the listener.
        if (requestCode == REQUEST_CODE_WALLET ) {

            navigation.setSelectedItemId(R.id.navigation_wallet);

        }


    }

    @Override
    public void onStart() {
        // Registering in onStart and unregistering in onStop limits delivery to the started
        // period. Because the subscription is sticky, an event posted while the activity was
        // stopped is delivered on the next registration.
        EventBus.getDefault().register(this);
        super.onStart();


    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread because the result handling shows dialogs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCloseOnlinePaymentEvent(CloseOnlinePaymentEvent event) {
        getTransactionsDetail(event.transactionId);
        // This clears every sticky event on the default bus, not only this one, so the same
        // payment event is not delivered again on the next onStart.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Sends the stored token as a Bearer header, together with the user id and the transaction id,
     * and picks a dialog from the returned status string. Only "success", "canceled" and
     * "rejected" show anything. Any other status, and any error response, shows nothing.
     */
    void getTransactionsDetail(int transactionId) {
        String token = UserDefault.getInstance().getToken();
        ServiceBuilder.getEndpoints().checkOnlineTransactionResult("Bearer " + token, UserDefault.getInstance().getUserId(), transactionId).enqueue(new NetworkCallbackNew<CheckTransactionResultResponse>() {
            @Override
            public void onSuccess(final CheckTransactionResultResponse response) {

                if (response.status.equals("success")) {
                    ModalDialog modalDialog = new ModalDialog(WebviewFestivalHomepageActivity.this);
                    modalDialog.setCancelable(false);
                    modalDialog.show();
                    modalDialog
                            .setModalType(ModalDialog.ModalType.POSITIVE)
                            .setDescription(getResources().getString(R.string.transaction_successful))
                            .setTitle(getResources().getString(R.string.success))
                            .setYesButtonText(getResources().getString(R.string.modal_ok))
                            .setClickListener(
                                    new ModalDialog.ClickListener() {
                                        @Override
                                        public void okeyClicked() {
                                            // The earned-star count arrives as a string and is
                                            // parsed here. For example, "3" opens a second dialog
                                            // reading "3 Yıldız Kazandınız", while "0" shows
                                            // nothing more.
                                            if (Integer.parseInt(response.transactionEarnedStar) > 0) {
                                                final StarEarnedModalDialog starEarnedModalDialog = new StarEarnedModalDialog(WebviewFestivalHomepageActivity.this);
                                                starEarnedModalDialog.setCancelable(false);
                                                starEarnedModalDialog.show();
                                                starEarnedModalDialog.setDescription(response.transactionEarnedStar + " Yıldız Kazandınız");
                                            }
                                        }

                                        @Override
                                        public void cancelClicked() {
                                        }
                                    }
                            );

                } else if (response.status.equals("canceled")) {
                    // "canceled" is reported with the seller-cancelled message.
                    ModalDialog modalDialog = new ModalDialog(WebviewFestivalHomepageActivity.this);
                    modalDialog.setCancelable(false);
                    modalDialog.show();
                    modalDialog
                            .setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(getResources().getString(R.string.transaction_canceled_by_seller))
                            .setTitle(getResources().getString(R.string.warning))
                            .setYesButtonText(getResources().getString(R.string.modal_ok));

                } else if (response.status.equals("rejected")) {
                    // "rejected" is reported with the user-cancelled message.
                    ModalDialog modalDialog = new ModalDialog(WebviewFestivalHomepageActivity.this);
                    modalDialog.setCancelable(false);
                    modalDialog.show();
                    modalDialog
                            .setModalType(ModalDialog.ModalType.ERROR)
                            .setDescription(getResources().getString(R.string.transaction_canceled_by_user))
                            .setTitle(getResources().getString(R.string.warning))
                            .setYesButtonText(getResources().getString(R.string.modal_ok));

                }


            }

            @Override
            public void onError(BaseResponse baseResponse, Response<CheckTransactionResultResponse> errorResponse) {

            }
        });
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
        onBackPressed();
    }

    /**
     * Returning true lets the bottom bar show the tapped item as selected. Returning false leaves
     * the previous item selected, which is what happens while the membership screen is opened for
     * a tab that needs login.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_discovery:
                vpDashboardViewPager.setCurrentItem(PAGE_DISCOVERY);
                return true;
            case R.id.navigation_notifications:
                vpDashboardViewPager.setCurrentItem(PAGE_NOTIFICATIONS);
                return true;
            case R.id.navigation_barcode:
                // The discovery and notifications tabs need no login, but barcode, wallet and
                // profile each check isLoggedIn first.
                if (UserDefault.getInstance().isLoggedIn()) {
                    vpDashboardViewPager.setCurrentItem(PAGE_BARCODE);
                    return true;
                }
                Constants.latestTabIndex = PAGE_BARCODE;
                startActivity(new Intent(WebviewFestivalHomepageActivity.this, MembershipDashboardActivity.class));
                System.out.println("Test:" + UserDefault.getInstance().isLoggedIn());
                return false;
            case R.id.navigation_wallet:
                if (UserDefault.getInstance().isLoggedIn()) {
                    vpDashboardViewPager.setCurrentItem(PAGE_WALLET);
                    return true;
                }
                Constants.latestTabIndex = PAGE_WALLET;
                startActivity(new Intent(WebviewFestivalHomepageActivity.this, MembershipDashboardActivity.class));
                System.out.println("Test:" + UserDefault.getInstance().isLoggedIn());
                return false;
            case R.id.navigation_profile:
                if (UserDefault.getInstance().isLoggedIn()) {
                    vpDashboardViewPager.setCurrentItem(PAGE_PROFILE);
                    return true;
                }
                Constants.latestTabIndex = PAGE_PROFILE;
                startActivity(new Intent(WebviewFestivalHomepageActivity.this, MembershipDashboardActivity.class));
                return false;
        }
        // Any item id not listed above is ignored and not selected.
        return false;
    };


    private void setupViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(WebViewFestivalDiscoverWebViewFragment.newInstance());
        adapter.addFragment(CafeNotificationsFragment.newInstance());
        adapter.addFragment(BarcodeFragment.newInstance());
        adapter.addFragment(WalletFragment.newInstance());
        adapter.addFragment(ProfileFragment.newInstance());
        vpDashboardViewPager.setAdapter(adapter);
        // A limit of 4 keeps all five pages alive: the current page plus the other four.
        vpDashboardViewPager.setOffscreenPageLimit(4);
    }

    /**
     * Goes through the navigation bar, not the pager, so the listener runs and the bar's
     * highlighted item stays in step with the shown page.
     */
    @Override
    public void goToRoot() {
        navigation.setSelectedItemId(R.id.navigation_discovery);
    }

    /**
     * Uses the wallet item's listener path, so a user who is not logged in is sent to the
     * membership screen.
     */
    public void goToWallet() {
        navigation.setSelectedItemId(R.id.navigation_wallet);
    }

    public void goToVenue() {

    }


}
