/*
 * Checks the rules the festival dashboard rests on rather than single screens. One is a venue
 * change from the profile that reuses the same dashboard activity. Others are Back between bottom
 * tabs, the clock switching a day between stage groups and one list by time, and the phone
 * permission on the address screen. The empty favorites note and the offline errors on the
 * dashboard and the place grid are covered too.
 */
package com.almedex.gezginfest.festival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.ui.SplashActivity;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;
import com.almedex.gezginfest.util.DateUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The rules the festival's pages rest on: venue change, Back between pages, the stage grouping, empty and offline states. */
public class FestivalRulesTest extends FestivalTestBase {

    @Test
    public void changingTheVenueFromTheProfileReloadsTheSameDashboardForTheNewPlace() throws Exception {
        signIn(DEMO_PHONE);
        openDashboard("Gezgin Fest İstanbul");
        // The dashboard instance is kept so that assertSame after the venue change proves the same
        // activity is shown again, not a new one.
        Activity dashboard = driver.current();
        driver.tap("Mekan");
        assertShows("Kuruçeşme Parkı, Beşiktaş/İstanbul");
        driver.tap("Profil");
        driver.tap("Mekan Değiştir");
        assertEquals(PlaceSelectionActivity.class, driver.current().getClass());

        driver.tap("Gezgin Fest Antalya");

        assertSame(dashboard, driver.current());
        // Antalya is place 23; discovery, calendar and venue then show Antalya's content.
        assertEquals(23, UserDefault.getInstance().getSelectedBranch().id);
        assertShows("Favorilerim");
        driver.tap("Takvim");
        assertShows("Güney Işıkları");
        driver.tap("Mekan");
        assertShows("Konyaaltı Sahili, Konyaaltı/Antalya");
    }

    @Test
    public void backOnAnotherPageReturnsToDiscoveryAndBackThereLeavesTheDashboard() {
        openDashboard("Gezgin Fest İstanbul");
        driver.tap("Takvim");
        // Back from the calendar or venue tab returns to discovery inside the dashboard instead of
        // leaving it.
        driver.back();
        assertShows("Favorilerim");
        driver.tap("Mekan");
        driver.back();
        assertShows("Favorilerim");

        driver.back();

        // Back on discovery leaves the dashboard, and the splash below it becomes current again.
        assertEquals(SplashActivity.class, driver.current().getClass());
    }

    @Test
    public void theClockSwitchesADayBetweenItsStagesAndOneListByTime() {
        openDashboard("Gezgin Fest İstanbul");
        driver.tap("Takvim");

        // With the clock on, the day becomes one list under Tüm Sahneler ordered by start time:
        // Mavi Dalga at 18:00, Deniz Kızı Trio at 19:00, Kuzey Rüzgarı at 20:00.
        driver.tap("clockImageView");
        assertInOrder("Tüm Sahneler", "Mavi Dalga", "Deniz Kızı Trio", "Orman Sahnesi", "Kuzey Rüzgarı", "Ana Sahne");

        driver.tap("clockImageView");
        // A second tap brings back the stage groups and drops the Tüm Sahneler heading.
        assertInOrder("Orman Sahnesi", "Deniz Kızı Trio", "Ana Sahne", "Mavi Dalga", "Kuzey Rüzgarı");
        assertFalse(driver.texts().contains("Tüm Sahneler"));

        // Two days on and back, the day's page is made anew from the same events.
        driver.tap(day(2106, DateUtil.DatePatternEnums.dd));
        driver.tap(day(2101, DateUtil.DatePatternEnums.dd));
        assertInOrder("Orman Sahnesi", "Deniz Kızı Trio", "Ana Sahne", "Mavi Dalga", "Kuzey Rüzgarı");
    }

    @Test
    public void theAddressScreenCallsOnlyWithThePhonePermissionAndGivesDirections() {
        openDashboard("Gezgin Fest İstanbul");
        driver.tap("Mekan");
        driver.tap("Adres");
        driver.tap("+902125550021");
        // Tapping the number asks for the call permission; the test answers the recorded request
        // itself with a denial, reusing its request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(driver.current()).getLastRequestedPermission();
        driver.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        driver.settle();
        assertInOrder("Uyarı", "Arama yapabilmek için telefon izni gerekli.");
        driver.tap("Tamam");
        // Denied, the warning appears and, once it is closed, no call intent has been added.
        assertEquals(1, driver.systemIntents.size()); // the system's permission question

        // Once CALL_PHONE is granted, the number tap and Yol Tarifi Al each add an intent, at
        // positions 1 and 2 after the permission question.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        driver.tap("+902125550021");
        driver.tap("Yol Tarifi Al");
        assertEquals("tel:+902125550021", driver.systemIntents.get(1).getDataString());
        // Directions put the venue's coordinates in daddr, the same pair as the map marker.
        assertEquals("http://maps.google.com/maps?daddr=41.0555,29.0330", driver.systemIntents.get(2).getDataString());
    }

    @Test
    public void aUserWithoutFavoritesSeesTheEmptyNote() throws Exception {
        // This second number belongs to a user with no favorites.
        signIn("+905559876543");
        openDashboard("Gezgin Fest İstanbul");
        assertShows("Henüz favori etkinliğiniz yok.");
    }

    @Test
    public void withoutAConnectionTheDashboardsPagesShowTheConnectionError() {
        openDashboard("Gezgin Fest İstanbul");
        // Going offline only after the dashboard loaded makes just the later page requests fail.
        goOffline();

        driver.tap("Cüzdan");
        driver.back();
        // The error appears once the membership screen opened by the signed-out wallet tab is
        // left.
        assertInOrder("Hata", "İnternet bağlantınızı kontrol edin.");
        driver.tap("Tamam");
        driver.tap("Takvim");
        driver.tap("Yemek");
        // Switching the calendar to the food category fails the same way.
        assertInOrder("Hata", "İnternet bağlantınızı kontrol edin.");
    }

    @Test
    public void withoutAConnectionThePlaceGridShowsTheErrorAndCloses() {
        goOffline();

        driver.start(PlaceSelectionActivity.class);
        assertInOrder("Hata", "İnternet bağlantınızı kontrol edin.", "Tamam");
        driver.tap("Tamam");

        // Closing the error finishes the grid, and no activity is left.
        assertNull(driver.current());
    }
}
