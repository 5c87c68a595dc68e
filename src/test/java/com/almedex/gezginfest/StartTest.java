/*
 * Drives the app from the splash screen and checks where it ends up. Outcomes covered: the home
 * for the configured client type, an update dialog when the backend reports a newer Android
 * version, a connection error when offline, and a normal start for a signed-in user. Each test
 * starts the splash through the driver, then reads the current activity and the texts on screen.
 */
package com.almedex.gezginfest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.ui.SplashActivity;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The app starts, the splash checks the version, fetches the client and opens the home of the client type. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensTheHomeOfTheConfiguredClientType() {
        driver.start(SplashActivity.class);

        assertEquals(PlaceSelectionActivity.class, driver.current().getClass());
        assertShows("Gezgin Fest İstanbul");
    }

    @Test
    public void aNewerAppVersionShowsTheUpdateDialogInsteadOfTheHome() {
        // Raising the backend's Android version to 2 makes the splash stop on its error dialog
        // instead of moving on to a home.
        backend.setAndroidVersion("2", 2);

        driver.start(SplashActivity.class);

        assertEquals(SplashActivity.class, driver.current().getClass());
        assertShows("Hata");
        driver.tap("Tamam");
        // Tamam sends the first recorded system intent, and its data ends with the app's package
        // id.
        assertTrue(driver.systemIntents.get(0).getDataString().endsWith("id=com.almedex.gezginfest"));
    }

    @Test
    public void withoutAConnectionTheSplashShowsTheErrorAndOkClosesIt() {
        goOffline();

        driver.start(SplashActivity.class);

        assertShows("İnternet bağlantınızı kontrol edin.");
        driver.tap("Tamam");
        // A null current activity means the splash finished without opening another screen.
        assertNull(driver.current());
    }

    @Test
    public void aSignedInUserWithoutARealtimeNodeYetStartsAsUsual() {
        // A token and user id make the app see a signed-in user before its realtime check runs;
        // the test name says this user has no realtime node yet.
        UserDefault.getInstance().setToken("a-session");
        UserDefault.getInstance().setUserId("999");
        ((App) RuntimeEnvironment.getApplication()).checkFirebaseTransaction();

        driver.start(SplashActivity.class);

        assertEquals(PlaceSelectionActivity.class, driver.current().getClass());
    }
}
