package com.almedex.gezginfest.festival;

import static org.junit.Assert.assertTrue;

import com.almedex.gezginfest.AppTestBase;
import com.almedex.gezginfest.ui.SplashActivity;
import com.almedex.gezginfest.util.DateUtil;

import org.robolectric.annotation.Config;

import java.util.List;

/** A screen tall enough to show a whole day's events or an event's tickets without scrolling. */
@Config(qualifiers = "w360dp-h1400dp")
abstract class FestivalTestBase extends AppTestBase {

    /** Starts the app and chooses a festival place, as a user does. */
    protected void openDashboard(String place) {
        driver.start(SplashActivity.class);
        driver.tap(place);
    }

    /** The event's day as the app shows it, in the pattern given: the replacement counts its days from today. */
    protected String day(int eventId, DateUtil.DatePatternEnums pattern) {
        return DateUtil.getFormattedDate(DateUtil.DatePatternEnums.yyyy_MM_dd.getPattern(), pattern.getPattern(), backend.eventDate(eventId));
    }

    /** The texts are on screen in this order. */
    protected void assertInOrder(String... texts) {
        List<String> shown = driver.texts();
        int from = 0;
        for (String text : texts) {
            int at = shown.subList(from, shown.size()).indexOf(text);
            assertTrue(text + " not after position " + from + " in " + shown, at >= 0);
            from += at + 1;
        }
    }
}
