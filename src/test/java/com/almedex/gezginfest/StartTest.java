package com.almedex.gezginfest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.almedex.gezginfest.ui.SplashActivity;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;

import org.junit.Test;

/** J1: the splash checks the version, fetches the client and opens the home of the client type. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensTheHomeOfTheConfiguredClientType() {
        driver.start(SplashActivity.class);

        assertEquals(PlaceSelectionActivity.class, driver.current().getClass());
        assertShows("Gezgin Fest İstanbul");
    }

    @Test
    public void aNewerAppVersionShowsTheUpdateDialogInsteadOfTheHome() {
        backend.setAndroidVersion("2", 2);

        driver.start(SplashActivity.class);

        assertEquals(SplashActivity.class, driver.current().getClass());
        assertShows("Hata");
        driver.tap("Tamam");
        assertTrue(driver.systemIntents.get(0).getDataString().endsWith("id=com.almedex.gezginfest"));
    }
}
