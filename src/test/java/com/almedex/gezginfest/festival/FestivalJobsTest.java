/*
 * Walks the festival client through the screens a user reaches from the splash. These are the
 * place grid, the dashboard's bottom tabs, the favorites on discovery, and the calendar split by
 * category, day and stage. It also covers the venue page with its address map, event map, help
 * page and web site. Each test opens a dashboard, taps by shown text, and checks either the
 * on-screen order of texts or the activity, extras and intents a tap produced.
 */
package com.almedex.gezginfest.festival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ImageView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.EventDetailActivity;
import com.almedex.gezginfest.ui.SplashActivity;
import com.almedex.gezginfest.ui.detail.HelpActivity;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.venue.AddressMapActivity;
import com.almedex.gezginfest.ui.venue.EventMapActivity;
import com.almedex.gezginfest.util.DateUtil;

import org.junit.Test;

/** The festival (client type 1) from the place grid through the dashboard's pages. */
public class FestivalJobsTest extends FestivalTestBase {

    @Test
    public void choosingAPlaceOpensTheDashboardForIt() {
        driver.start(SplashActivity.class);
        // The grid lists each place followed by its city, in this order.
        assertInOrder("Mekan Seçin", "Gezgin Fest İstanbul", "İstanbul", "Gezgin Fest İzmir", "İzmir", "Gezgin Fest Antalya", "Antalya");

        driver.tap("Gezgin Fest İzmir");

        assertEquals(DashboardActivity.class, driver.current().getClass());
        // Choosing İzmir stores it as the selected branch, id 22, and the calendar then shows
        // İzmir's events.
        assertEquals(22, UserDefault.getInstance().getSelectedBranch().id);
        driver.tap("Takvim");
        assertShows("İmbat");
    }

    @Test
    public void tabsShowTheirPagesAndSignedOutWalletAndProfileAskForMembership() {
        openDashboard("Gezgin Fest İstanbul");
        assertShows("Favorilerim");
        driver.tap("Takvim");
        assertInOrder("Müzik", "Yemek", "Kültür");
        driver.tap("Mekan");
        assertInOrder("Adres", "Web Sitesi", "Harita", "Yardım");

        driver.tap("Cüzdan");
        // Signed out, the wallet and profile tabs open the membership screen; Back returns to the
        // dashboard still on the venue page, as Yardım shows.
        assertEquals(MembershipDashboardActivity.class, driver.current().getClass());
        driver.back();
        driver.tap("Profil");
        assertEquals(MembershipDashboardActivity.class, driver.current().getClass());
        driver.back();
        assertShows("Yardım");
    }

    @Test
    public void discoveryListsTheUsersFavoritesAndOpensOne() throws Exception {
        signIn(DEMO_PHONE);
        openDashboard("Gezgin Fest İstanbul");
        // Each favorite shows its name and then one text joining start time and place, such as
        // 13:00 - Mutfak Çadırı.
        assertInOrder("Favorilerim", "Mavi Dalga", "Ege Mutfağı Atölyesi", "13:00 - Mutfak Çadırı");
        // Discovery dates event 2101 as its day and month followed by the start time.
        assertShows(day(2101, DateUtil.DatePatternEnums.dd_MMMM) + " 18:00");

        driver.tap("Ege Mutfağı Atölyesi");

        assertEquals(EventDetailActivity.class, driver.current().getClass());
        // The detail receives the event id as a String extra named event_tag.
        assertEquals("2112", driver.current().getIntent().getStringExtra("event_tag"));
        assertShows("Atölye Katılımı");
    }

    @Test
    public void calendarGroupsEventsByDayAndStage() {
        openDashboard("Gezgin Fest İstanbul");
        driver.tap("Takvim");
        // Day tabs, then the first day's stages (names descending), each with its events by time.
        String first = day(2101, DateUtil.DatePatternEnums.dd), second = day(2104, DateUtil.DatePatternEnums.dd), third = day(2106, DateUtil.DatePatternEnums.dd);
        assertInOrder(first, second, third, "Orman Sahnesi", "19:00 20:00", "Deniz Kızı Trio",
                "Ana Sahne", "Mavi Dalga", "20:00 21:30", "Kuzey Rüzgarı");
        assertShows(day(2101, DateUtil.DatePatternEnums.dd_MMMM) + " 18:00");

        // Tapping the second day tab replaces the stages with that day's events.
        driver.tap(second);
        assertInOrder("Orman Sahnesi", "DJ Poyraz", "Ana Sahne", "Gece Yolcuları");
        driver.tap("Yemek");
        // Each category has its own day tabs; in Yemek an all-day event shows Tüm Gün in place of
        // a time range.
        assertInOrder(first, second, "Tüm Gün", "Sokak Lezzetleri Çarşısı", "Lezzet Alanı");
        driver.tap("Kültür");
        // Kültür's tabs include the second and third days, and its event shows start and end times
        // as one text.
        assertInOrder(second, third, "14:00 16:00", "Seramik Atölyesi", "Atölye Çadırı");

        driver.tap("Seramik Atölyesi");
        assertEquals("2121", driver.current().getIntent().getStringExtra("event_tag"));
    }

    @Test
    public void venueOpensTheAddressMapHelpAndWebSite() {
        openDashboard("Gezgin Fest İstanbul");
        driver.tap("Mekan");

        driver.tap("Adres");
        assertEquals(AddressMapActivity.class, driver.current().getClass());
        assertInOrder("Kuruçeşme Parkı, Beşiktaş/İstanbul", "+902125550021", "Yol Tarifi Al");
        // The address map carries a marker at the venue's coordinates, 41.0555, 29.0330.
        assertMarkerAt(R.id.mapAddressMapActivity, 41.0555, 29.0330);
        driver.back();
        driver.tap("Harita");
        assertEquals(EventMapActivity.class, driver.current().getClass());
        // The event map receives its image address in the mapUrl extra; 21 is the Istanbul place's
        // id, as İzmir is 22 and Antalya 23.
        assertTrue(driver.current().getIntent().getStringExtra("mapUrl").endsWith("/img/maps/1200x800/21.png"));
        ImageView map = (ImageView) driver.find("imageViewZoom");
        for (int i = 0; i < 20 && map.getDrawable() == null; i++) driver.settle(); // Glide decodes off the main thread
        // After at most 20 settles the image must be set; a decode that takes longer fails here.
        assertNotNull(map.getDrawable());
        driver.back();
        driver.tap("Yardım");
        assertEquals(HelpActivity.class, driver.current().getClass());
        WebView webView = driver.current().findViewById(R.id.webView);
        // Help loads the FAQ page of place 21 in its WebView; the shadow records the last address
        // loaded.
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/web/faq/21"));
        driver.back();
        driver.tap("Web Sitesi");
        // Web Sitesi leaves the app, and the first recorded system intent carries place 21's site
        // address.
        assertTrue(driver.systemIntents.get(0).getDataString().endsWith("/web/www/21"));
    }
}
