/*
 * Checks the café home, client type 2, through its bottom tabs. It covers the discover page's
 * address with and without a signed-in user, the notifications order, and a venue detail that
 * calls and gives directions. It also covers the return to the wallet after signing in from a
 * signed-out wallet tap, and Back from the profile tab. The @Before sets the client before each
 * test; page() reads the pager position and discoverUrl the WebView's last address.
 */
package com.almedex.gezginfest.homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.venue.CafeVenueDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The café home (client type 2). */
public class CafeHomeTest extends HomesTestBase {

    @Before
    public void cafe() throws Exception {
        // The second argument matches the /web/discover/1 address the discover page loads below.
        useClient(2, "1", 11);
    }

    @Test
    public void opensOnTheDiscoverPageOfTheClient() {
        driver.start(CafeHomepageActivity.class);

        assertEquals(CafeHomepageActivity.PAGE_DISCOVERY, page());
        // Signed out, the discover page loads /web/discover/1 on the backend's host with no token.
        assertEquals(page("/web/discover/1"), discoverUrl());
    }

    @Test
    public void notificationsListTheClientsAnnouncementsNewestFirst() {
        driver.start(CafeHomepageActivity.class);
        driver.tap("Bildirimler");

        List<String> texts = driver.texts();
        // Announcements run newest first, and one that is not this client's is absent.
        assertTrue(texts.indexOf("Kış menüsü geldi") < texts.indexOf("Yıldızlar iki kat"));
        assertTrue(texts.indexOf("Yıldızlar iki kat") < texts.indexOf("Beşiktaş şubemiz açıldı"));
        assertFalse(texts.contains("Program açıklandı"));
    }

    @Test
    public void venuesOpenADetailThatCallsAndGivesDirections() {
        // The permission is granted up front, so tapping the number makes the call intent without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        driver.start(CafeHomepageActivity.class);
        driver.tap("Mekan");
        assertShows("Kahve Durağı Kadıköy");
        driver.tap("Kahve Durağı Beşiktaş");

        assertEquals(CafeVenueDetailActivity.class, driver.current().getClass());
        assertShows("Sinanpaşa Mah. Ihlamurdere Cad. No:5 Beşiktaş/İstanbul");
        assertMarkerAt(R.id.mapAddressMapActivity, 41.0430, 29.0050);
        driver.tap("+902122270012");
        driver.tap("Yol Tarifi Al");
        // Intents arrive in tap order: ACTION_CALL with the tel: data, then the maps address with
        // the venue's coordinates as daddr.
        assertEquals(Intent.ACTION_CALL, driver.systemIntents.get(0).getAction());
        assertEquals("tel:+902122270012", driver.systemIntents.get(0).getDataString());
        assertEquals("http://maps.google.com/maps?daddr=41.0430,29.0050", driver.systemIntents.get(1).getDataString());
    }

    @Test
    public void aSignedOutWalletTapComesBackToTheWalletAfterSignIn() {
        driver.start(CafeHomepageActivity.class);
        driver.tap("Cüzdan");
        assertShows("Facebook ile Devam Et");

        // signInOnScreens starts from the membership prompt opened by the wallet tap.
        signInOnScreens();

        assertEquals(CafeHomepageActivity.class, driver.current().getClass());
        // The home comes back on the wallet page, the tab tapped before signing in.
        assertEquals(CafeHomepageActivity.PAGE_WALLET, page());
        assertShows("₺ 150.00");
    }

    @Test
    public void aSignedInUsersDiscoverPageGetsTheWebToken() throws Exception {
        signIn(DEMO_PHONE);
        driver.start(CafeHomepageActivity.class);

        // Signed in, the web token is appended as the token query parameter.
        assertEquals(page("/web/discover/1?token=") + UserDefault.getInstance().getWebToken(), discoverUrl());
    }

    @Test
    public void backFromTheProfileTabGoesToDiscoverThenLeaves() throws Exception {
        signIn(DEMO_PHONE);
        driver.start(CafeHomepageActivity.class);
        driver.tap("Profil");
        assertShows("Çıkış Yap");

        driver.back();
        // Back from profile goes to discover first; a second Back closes the home with nothing
        // left.
        assertEquals(CafeHomepageActivity.PAGE_DISCOVERY, page());
        driver.back();
        assertNull(driver.current());
    }
}
