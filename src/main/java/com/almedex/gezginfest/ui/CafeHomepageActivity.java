/*
 * Hosts a five-page pager switched by a bottom navigation bar, where each menu item maps to a
 * fixed page index and the wallet and profile pages need a logged-in user. Taps go through the
 * listener, which either moves the pager or, when logged out, stores the wanted tab in
 * Constants.latestTabIndex and opens MembershipDashboardActivity. onCreate later reads that static
 * value, selects the pending tab and clears it. onActivityResult pushes a newly selected branch
 * into the activity-scoped DashboardViewModel and switches tabs.
 */
package com.almedex.gezginfest.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.BaseActivity;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.ui.cafe.CafeDiscoverWebViewFragment;
import com.almedex.gezginfest.ui.cafe.CafeNotificationsFragment;
import com.almedex.gezginfest.ui.cafe.CafeVenueFragment;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.profile.ProfileFragment;
import com.almedex.gezginfest.ui.wallet.WalletFragment;
import com.almedex.gezginfest.util.Constants;
import com.almedex.gezginfest.widget.NonSwipeableViewPager;

public class CafeHomepageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cafe_dashboard;
    }

    @BindView(R.id.vpDashboardViewPager)
    NonSwipeableViewPager vpDashboardViewPager;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.container)
    ConstraintLayout container;

    /**
     * These must match the order of the addFragment calls in setupViewPager: wallet is 2 because
     * it is the third fragment added.
     */
    public static final int PAGE_DISCOVERY = 0;
    public static final int PAGE_NOTIFICATIONS = 1;
    public static final int PAGE_WALLET = 2;
    public static final int PAGE_VENUE = 3;
    public static final int PAGE_PROFILE = 4;
    private DashboardViewModel dashboardViewModel;
    /**
     * Matched in onActivityResult: 101 with RESULT_OK means a branch was chosen, and 102 selects
     * the wallet tab whatever the result.
     */
    public static final int REQUEST_CODE_SELECT_PLACE = 101;
    public static final int REQUEST_CODE_WALLET = 102;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so the model survives configuration changes and is shared with
        // anything that requests it for this activity.
        dashboardViewModel = ViewModelProviders.of(this).get(DashboardViewModel.class);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // Runs before any tab is selected below, because selecting a tab sets the pager's current
        // item and so needs the adapter in place.
        setupViewPager();

        // Zero doubles as "nothing pending", so only 2 or 4 picks a tab and any other value is
        // just cleared. setSelectedItemId runs the listener, so the login check applies again: a
        // stored 2 with a logged-in user shows the wallet page.
        if (Constants.latestTabIndex != 0) {
            if (Constants.latestTabIndex == PAGE_WALLET) {
                navigation.setSelectedItemId(R.id.navigation_wallet);
            }
            if (Constants.latestTabIndex == PAGE_PROFILE) {
                navigation.setSelectedItemId(R.id.navigation_profile);
            }
            // Cleared so that a later creation of this activity does not jump to the same tab
            // again.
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
        // The branch is read back from UserDefault, not from the result Intent.
        if (requestCode == REQUEST_CODE_SELECT_PLACE && resultCode == Activity.RESULT_OK) {
            // Set branch model data
            dashboardViewModel.setBranchModelValue(UserDefault.getInstance().getSelectedBranch());
            goToRoot();
            System.out.println("requestCode:" + requestCode + " " + resultCode);

        }
        // This is not tied to RESULT_OK, and the selection still passes the listener's login
        // check.
        if (requestCode == REQUEST_CODE_WALLET) {
            navigation.setSelectedItemId(R.id.navigation_wallet);
        }
    }

    @Override
    protected void onBackPressedEmptyBackStack() {
        superOnBackPressed();
        onBackPressed();
    }

    /**
     * Returning true marks the item selected. Returning false leaves the previous item
     * highlighted, as happens when a logged-out user is sent to the membership screen or the id is
     * unknown.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_discovery:
                    vpDashboardViewPager.setCurrentItem(PAGE_DISCOVERY);
                    return true;
                case R.id.navigation_notifications:
                    vpDashboardViewPager.setCurrentItem(PAGE_NOTIFICATIONS);
                    return true;
                case R.id.navigation_venue:
                    vpDashboardViewPager.setCurrentItem(PAGE_VENUE);
                    return true;
                case R.id.navigation_wallet:
                    if (UserDefault.getInstance().isLoggedIn()) {
                        vpDashboardViewPager.setCurrentItem(PAGE_WALLET);
                    } else {
                        // onCreate reads this the next time this activity is created, to reopen
                        // this tab.
                        Constants.latestTabIndex = PAGE_WALLET;
                        startActivity(new Intent(CafeHomepageActivity.this, MembershipDashboardActivity.class));
                        System.out.println("Test:" + UserDefault.getInstance().isLoggedIn());
                        return false;
                    }
                    return true;
                case R.id.navigation_profile:
                    if (UserDefault.getInstance().isLoggedIn()) {
                        vpDashboardViewPager.setCurrentItem(PAGE_PROFILE);
                    } else {
                        Constants.latestTabIndex = PAGE_PROFILE;
                        startActivity(new Intent(CafeHomepageActivity.this, MembershipDashboardActivity.class));
                        return false;
                    }
                    return true;
            }

            return false;
        }
    };

    private void setupViewPager() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        CafeDiscoverWebViewFragment discoveryFragment = CafeDiscoverWebViewFragment.newInstance();
        CafeNotificationsFragment calendarFragment = CafeNotificationsFragment.newInstance();
        WalletFragment walletFragment = WalletFragment.newInstance();
        CafeVenueFragment venueFragment = CafeVenueFragment.newInstance();
        ProfileFragment profileFragment = ProfileFragment.newInstance();
        viewPagerAdapter.addFragment(discoveryFragment);
        viewPagerAdapter.addFragment(calendarFragment);
        viewPagerAdapter.addFragment(walletFragment);
        viewPagerAdapter.addFragment(venueFragment);
        viewPagerAdapter.addFragment(profileFragment);
        vpDashboardViewPager.setAdapter(viewPagerAdapter);
        // Keeps up to five pages alive on each side of the current one, so all five fragments stay
        // created while the user switches tabs.
        vpDashboardViewPager.setOffscreenPageLimit(5);
    }

    @Override
    protected boolean isFullScreenActivity() {
        return false;
    }

    /**
     * Selects the discovery item rather than setting the pager directly, so the bottom bar
     * highlight and the page stay in step.
     */
    @Override
    public void goToRoot() {
        navigation.setSelectedItemId(R.id.navigation_discovery);
    }

    public void goToWallet() {
        navigation.setSelectedItemId(R.id.navigation_wallet);
    }

    public void goToVenue() {
        navigation.setSelectedItemId(R.id.navigation_venue);
    }
}
