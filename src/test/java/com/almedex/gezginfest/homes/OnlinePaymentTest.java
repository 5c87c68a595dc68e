/*
 * Drives the online payment a cashier opens for the signed-in demo user on the type 3 web-view
 * home. The payment screen appears by itself; the user pays by balance or card or rejects, and the
 * home shows the result. Setup signs in, runs the app's realtime check and starts the home.
 * cashierAsks opens a transaction on the backend, and await settles until the expected screen is
 * current. Card answers come from the backend's charge gateway, which one test replaces with an
 * approving one.
 */
package com.almedex.gezginfest.homes;

import static org.junit.Assert.assertEquals;

import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.ui.wallet.OnlinePaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import backend.ChargeGateway;

/** A cashier's online payment request reaches the signed-in user of the web-view festival. */
public class OnlinePaymentTest extends HomesTestBase {

    // 2 x 40 + 30 = 110 TL; the client gives a star per 10 TL of a unit's price: 2 x 4 + 3 = 11
    private static final List<Backend.Product> ORDER = List.of(new Backend.Product("Limonata", 40, 2, null), new Backend.Product("Tost", 30, 1, null));

    @Before
    public void signedInHome() throws Exception {
        useClient(3, "3", 31);
        // signIn comes before the realtime check so the check runs for a signed-in user.
        signIn(DEMO_PHONE);
        ((App) RuntimeEnvironment.getApplication()).checkFirebaseTransaction();
        driver.start(WebviewFestivalHomepageActivity.class);
    }

    private int cashierAsks(List<Backend.Product> products) {
        // Opens the transaction at branch 31 under the name Bar; the payment screen appears
        // without any tap, so the test waits for it.
        int id = backend.openOnlineTransaction(DEMO_USER, 31, "Bar", products);
        await(OnlinePaymentActivity.class);
        return id;
    }

    private void await(Class<?> screen) {
        // Settles for up to five seconds of wall time until the screen is current; a screen that
        // never shows fails the assertion with the actual class.
        for (long end = System.currentTimeMillis() + 5000; driver.current().getClass() != screen && System.currentTimeMillis() < end; ) {
            driver.settle();
        }
        assertEquals(screen, driver.current().getClass());
    }

    private void payWith(String method, String amount) {
        driver.tap(method);
        driver.tap("payButton");
        // The confirmation joins amount and question with no space after the period, as the app
        // shows it.
        assertShows(amount + " TL tutarında ödeme yapılacak.Onaylıyor musunuz?");
        driver.tap("Tamam");
    }

    @Test
    public void payingByBalanceShowsSuccessThenStarsAndLowersTheBalance() {
        cashierAsks(ORDER);
        assertShows("Bar");
        assertShows("2 x Limonata");
        // 110.00 is ORDER's total: 2 x 40 + 30.
        payWith("Cüzdan Bakiyem", "110.00");

        await(WebviewFestivalHomepageActivity.class);
        assertShows("Ödemeniz başarıyla tamamlandı.");
        driver.tap("Tamam");
        assertShows("11 Yıldız Kazandınız");
        // Paying by balance leaves 150 - 110 = 40.
        assertEquals(40.0, backend.balanceOf(DEMO_USER), 0.001);
        assertEquals(53, backend.starsOf(DEMO_USER));
    }

    @Test
    public void aShortBalanceShowsTheErrorAndKeepsThePaymentOpen() {
        cashierAsks(List.of(new Backend.Product("Menü", 80, 2, null)));
        // 2 x 80 = 160 is more than the 150 balance, so the payment is refused and the balance
        // stays as it was.
        payWith("Cüzdan Bakiyem", "160.00");

        assertShows("Bakiyeniz yetersiz.");
        assertEquals(OnlinePaymentActivity.class, driver.current().getClass());
        assertEquals(150.0, backend.balanceOf(DEMO_USER), 0.001);
    }

    @Test
    public void withoutAConnectionPayingOrRejectingShowsTheConnectionError() {
        cashierAsks(ORDER);
        // Going offline after the screen opened makes paying by balance, paying by card and
        // rejecting each fail with the connection error.
        goOffline();

        payWith("Cüzdan Bakiyem", "110.00");
        assertShows("İnternet bağlantınızı kontrol edin.");
        driver.tap("Tamam");
        payWith("Maaş Kartım", "110.00");
        assertShows("İnternet bağlantınızı kontrol edin.");
        driver.tap("Tamam");
        // The back button asks whether to cancel the payment, and Evet confirms the rejection.
        driver.tap("ivCreateProfileActivityBack");
        driver.tap("Evet");
        assertShows("İnternet bağlantınızı kontrol edin.");
        assertEquals(OnlinePaymentActivity.class, driver.current().getClass());
    }

    @Test
    public void payingWithoutAMethodAsksForOne() {
        cashierAsks(ORDER);
        // Pay is tapped before any method is chosen.
        driver.tap("payButton");

        assertShows("Lütfen bir kredi kartı seçiniz ya da ekleyiniz");
    }

    @Test
    public void aDeclinedCardShowsTheBanksAnswer() {
        cashierAsks(ORDER);
        payWith("Maaş Kartım", "110.00");

        // The default gateway declines the card, and its message is shown after the bank prefix
        // while the screen stays open.
        assertShows("Bankanızdan dönen yanıt : Kartla ödeme şu anda kullanılamıyor.");
        assertEquals(OnlinePaymentActivity.class, driver.current().getClass());
    }

    @Test
    public void aPaidCardEndsThePaymentWithoutTouchingTheBalance() {
        // Replaces the gateway with one that approves every charge, so the card payment completes.
        backend.setChargeGateway((user, card, amount) -> ChargeGateway.Answer.paid());
        cashierAsks(ORDER);
        payWith("Maaş Kartım", "110.00");

        await(WebviewFestivalHomepageActivity.class);
        assertShows("Ödemeniz başarıyla tamamlandı.");
        // Paid by card, the balance stays at 150.
        assertEquals(150.0, backend.balanceOf(DEMO_USER), 0.001);
        assertEquals(53, backend.starsOf(DEMO_USER));
    }

    @Test
    public void rejectingAfterConfirmationShowsTheRejectedDialog() {
        cashierAsks(ORDER);
        driver.tap("ivCreateProfileActivityBack");
        assertShows("Ödeme işlemi iptal edilecek. Onaylıyor musunuz?");
        driver.tap("Evet");

        await(WebviewFestivalHomepageActivity.class);
        assertShows("İşlemi reddettiniz.");
    }

    @Test
    public void theCashierCancellingClosesThePaymentAndShowsCanceled() {
        // Cancelling by the id cashierAsks returned closes the payment screen with no user action.
        backend.cancelOnlineTransaction(cashierAsks(ORDER));
        await(WebviewFestivalHomepageActivity.class);

        assertShows("İşlem satıcı tarafından iptal edildi.");
    }
}
