/*
 * Checks the two festival homes other than the native dashboard. Type 3 loads its discover page in
 * a WebView, holds its branch in DashboardViewModel and returns to the QR tab after sign-in. Type
 * 4 offers only discover and notifications. useClient sets the client before each home starts.
 */
package com.almedex.gezginfest.homes;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.ui.DashboardViewModel;
import com.almedex.gezginfest.ui.NonUserFestivalHomepageActivity;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

/** The web-view festival home (type 3) and the guest festival home (type 4). */
public class FestivalHomesTest extends HomesTestBase {

    @Test
    public void webViewFestivalHomeShowsItsTabsAndRestoresTheQrTabAfterSignIn() throws Exception {
        useClient(3, "3", 31);
        driver.start(WebviewFestivalHomepageActivity.class);
        assertEquals(page("/web/discover/3"), discoverUrl());
        // The view model's branch is 31, the branch passed to useClient.
        assertEquals(31, ViewModelProviders.of((FragmentActivity) driver.current()).get(DashboardViewModel.class).getBranchDetailModel().getValue().id);
        driver.tap("Bildirimler");
        assertShows("Kapılar 16:00'da açılıyor");

        driver.tap("Karekod");
        assertShows("Facebook ile Devam Et");
        signInOnScreens();

        assertEquals(WebviewFestivalHomepageActivity.class, driver.current().getClass());
        // After signing in from the QR tab, the home comes back on PAGE_BARCODE and shows the
        // code.
        assertEquals(WebviewFestivalHomepageActivity.PAGE_BARCODE, page());
        assertShows("Karekodunuz");
        driver.tap("Cüzdan");
        assertShows("₺ 150.00");
    }

    @Test
    public void guestFestivalHomeHasOnlyDiscoverAndNotifications() throws Exception {
        useClient(4, "4", 41);
        driver.start(NonUserFestivalHomepageActivity.class);

        // Type 4's bottom navigation holds exactly two items.
        assertEquals(2, ((BottomNavigationView) driver.current().findViewById(R.id.navigation)).getMenu().size());
        assertEquals(page("/web/discover/4"), discoverUrl());
        driver.tap("Bildirimler");
        assertShows("Sahil sahnesi");
    }
}
