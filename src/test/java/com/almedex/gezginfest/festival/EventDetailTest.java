/*
 * Drives the event detail screen reached from the festival dashboard's Takvim tab. It covers the
 * shown details, the ticket rows with their plus and minus buttons, the running total, the order,
 * and the favorite toggle. openEvent reaches the screen and tapTicket presses buttons inside one
 * ticket row. favorites asks the server directly with the current bearer token, so a test can
 * check what a tap changed there. Signed-in tests call signIn before openEvent; the signed-out
 * test expects both favorite and order to lead to the membership screen.
 */
package com.almedex.gezginfest.festival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.network.model.request.AddBasketRequest;
import com.almedex.gezginfest.network.model.request.Ticket;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.EventDetailActivity;
import com.almedex.gezginfest.ui.detail.MoreInfoActivity;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.payment.OrderResultActivity;
import com.almedex.gezginfest.util.DateUtil;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Event detail, favorites and the ticket order, opened from the festival's calendar. */
public class EventDetailTest extends FestivalTestBase {

    /**
     * Opens the Istanbul dashboard, goes to the calendar and taps the event by its shown name; the
     * assertion makes a wrong navigation fail here rather than at a later lookup.
     */
    private void openEvent(String name) {
        openDashboard("Gezgin Fest İstanbul");
        driver.tap("Takvim");
        driver.tap(name);
        assertEquals(EventDetailActivity.class, driver.current().getClass());
    }

    private void tapTicket(int row, int button, int times) {
        // Rows are the children of llTicketsContainer in display order, so for Mavi Dalga row 0 is
        // Genel Giriş and row 1 is VIP.
        View ticket = ((ViewGroup) driver.find("llTicketsContainer")).getChildAt(row);
        // Clicks go to the button view found inside the row because every row uses the same button
        // ids; settle runs once after all clicks, before the screen is read.
        for (int i = 0; i < times; i++) ticket.findViewById(button).performClick();
        driver.settle();
    }

    private String bearer() {
        // Reads the stored token at call time, so the header belongs to whoever the latest signIn
        // signed in.
        return "Bearer " + UserDefault.getInstance().getToken();
    }

    private List<Integer> favorites() throws Exception {
        List<Integer> ids = new ArrayList<>();
        // Runs the favorites call synchronously and keeps only the event ids; a call without a
        // body throws here instead of returning an empty list.
        for (EventModel e : ServiceBuilder.getEndpoints().getFavorites(bearer()).execute().body().favorites) ids.add(e.id);
        return ids;
    }

    @Test
    public void orderingTwoTicketTypesShowsTheOrderAndGoesToTheWallet() throws Exception {
        signIn(DEMO_PHONE);
        openEvent("Mavi Dalga");
        assertInOrder("Mavi Dalga", "Ana Sahne", day(2101, DateUtil.DatePatternEnums.dd_MMMM_yyyy) + " 18:00", "17:00 - 19:30", "Rock", "Müzik",
                "Devamını Oku", "Biletler",
                "Genel Giriş", "TRY 250", "VIP", "TRY 600", "Toplam", "TRY 0", "Sipariş Ver");
        assertShows("Festivalin açılışını Mavi Dalga yapıyor.");
        driver.tap("Devamını Oku");
        assertEquals(MoreInfoActivity.class, driver.current().getClass());
        assertShows("Ana Sahne, kapı açılışı 17:00.");
        driver.back();

        // Two Genel Giriş at 250 and one VIP at 600 give 2 x 250 + 600 = 1100, the total asserted
        // next.
        tapTicket(0, R.id.ticketPlusButton, 2);
        tapTicket(1, R.id.ticketPlusButton, 1);
        assertShows("TRY 1100");
        driver.tap("Sipariş Ver");

        assertEquals(OrderResultActivity.class, driver.current().getClass());
        // Each ordered ticket shows count, name and line total: 2 x 250 = 500 for Genel Giriş, 1 x
        // 600 for VIP.
        assertInOrder("Siparişiniz Tamamlandı", "Mavi Dalga", "Gezgin Fest İstanbul",
                "2", "Genel Giriş", "TRY 500", "1", "VIP", "TRY 600");
        driver.tap("Takvime Ekle");
        assertShows("Etkinlik takviminize eklendi.");
        driver.tap("Tamam");
        driver.tap("Cüzdana Git");
        assertEquals(DashboardActivity.class, driver.current().getClass());
        // Cüzdana Git lands on the dashboard with the wallet item selected in the bottom
        // navigation.
        assertEquals(R.id.navigation_wallet, ((BottomNavigationView) driver.find("navigation")).getSelectedItemId());
        assertShows("Deniz Yılmaz");
        assertShows("₺ 150");
    }

    @Test
    public void favoriteTogglesOnTheServerAndInDiscovery() throws Exception {
        signIn(DEMO_PHONE);
        openEvent("Deniz Kızı Trio");
        assertFalse(driver.find("eventFavoriteButton").isSelected());

        driver.tap("eventFavoriteButton");
        assertTrue(driver.find("eventFavoriteButton").isSelected());
        // 2103 is Deniz Kızı Trio's event id; the server's favorites must contain it right after
        // the tap.
        assertTrue(favorites().contains(2103));
        driver.tap("ivEventDetailBack");
        driver.tap("Keşfet");
        driver.tap("Deniz Kızı Trio");
        // Reopened from discovery, the detail reads the favorite state again and still shows it
        // selected.
        assertTrue(driver.find("eventFavoriteButton").isSelected());
        driver.tap("eventFavoriteButton");
        assertFalse(favorites().contains(2103));
        driver.back();
        // Discovery lists the user's favorites, so after unfavoriting and going back the event is
        // gone from it.
        assertFalse(driver.texts().contains("Deniz Kızı Trio"));
    }

    @Test
    public void signedOutFavoriteAndOrderOpenTheMembershipScreen() {
        // No signIn here, so every tap below is made signed out.
        openEvent("Deniz Kızı Trio");
        driver.tap("eventFavoriteButton");
        assertEquals(MembershipDashboardActivity.class, driver.current().getClass());
        driver.back();
        // With nothing picked, ordering does nothing (see the quantity test), so one ticket is
        // picked first to reach the sign-in check.
        tapTicket(0, R.id.ticketPlusButton, 1);
        driver.tap("Sipariş Ver");
        assertEquals(MembershipDashboardActivity.class, driver.current().getClass());
    }

    @Test
    public void quantitiesStayWithinStockAndPerUserLimitAndNoneOrdersNothing() throws Exception {
        signIn(DEMO_PHONE);
        openEvent("Mavi Dalga");
        // With no tickets picked, Sipariş Ver keeps the detail screen and opens no dialog.
        driver.tap("Sipariş Ver");
        assertEquals(EventDetailActivity.class, driver.current().getClass());
        assertNull(driver.dialog());

        // Five plus taps on Genel Giriş stop at 4 and three on VIP stop at 2; one minus leaves VIP
        // at 1, so the total is 4 x 250 + 1 x 600 = 1600.
        tapTicket(0, R.id.ticketPlusButton, 5);
        tapTicket(1, R.id.ticketPlusButton, 3);
        tapTicket(1, R.id.ticketMinusButton, 1);
        // General: 4 a user; VIP: 2 left; one taken back.
        assertInOrder("Genel Giriş", "TRY 250", "4", "VIP", "TRY 600", "1", "TRY 1600");
        // Two more minus taps on a VIP count of 1 stop at 0 instead of going negative: 4 x 250 =
        // 1000.
        tapTicket(1, R.id.ticketMinusButton, 2);
        assertShows("TRY 1000");
    }

    @Test
    public void anOrderTheServerRefusesShowsItsError() throws Exception {
        signIn(DEMO_PHONE);
        openEvent("Mavi Dalga");
        // Meanwhile another user holds both VIP tickets left.
        signIn("+905559876543");
        // The hold goes through the basket endpoint with the second user's token, which bearer()
        // now returns; ticket id 2 is the VIP type.
        AddBasketRequest hold = new AddBasketRequest();
        Ticket vip = new Ticket();
        vip.id = 2;
        vip.quantity = 2;
        hold.tickets = List.of(vip);
        assertTrue(ServiceBuilder.getEndpoints().addToBasket(bearer(), hold).execute().isSuccessful());
        // The demo user signs back in so the order carries their token; the detail screen was
        // loaded before the hold, so its plus button still allows a VIP ticket and the refusal
        // comes from the server.
        signIn(DEMO_PHONE);

        tapTicket(1, R.id.ticketPlusButton, 1);
        driver.tap("Sipariş Ver");

        assertEquals(EventDetailActivity.class, driver.current().getClass());
        // The server's refusal message appears in an error dialog while the event screen stays
        // current.
        assertInOrder("Hata", "Yeterli bilet kalmadı.", "Tamam");
    }

    @Test
    public void soldOutOrNotYetOnSaleEventsShowThatTheSaleIsNotActive() {
        openEvent("Deniz Kızı Trio");
        driver.back();
        // day(2105, dd) gives the label of the day tab holding event 2105, DJ Poyraz.
        driver.tap(day(2105, DateUtil.DatePatternEnums.dd));
        driver.tap("DJ Poyraz");
        assertShows("Bu etkinlik için bilet satışı aktif değil.");
        assertFalse(driver.texts().contains("Sipariş Ver"));
        driver.back();
        driver.tap(day(2106, DateUtil.DatePatternEnums.dd));
        driver.tap("Anadolu Ekspres");
        assertShows("Bu etkinlik için bilet satışı aktif değil.");
        // Here even the Biletler heading is missing, while the previous event only lacked the
        // order button.
        assertFalse(driver.texts().contains("Biletler"));
    }
}
