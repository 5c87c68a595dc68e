/*
 * Drives the SMS-code login, password help and the login screen's rules through the UI driver and
 * the backend from AppTestBase. Most tests call requestCode first. Each one then types the code
 * the backend recorded, a wrong code, or nothing, and checks the current activity, the user id and
 * token in UserDefault, and the backend's SMS outbox and passwords. Offline cases request the code
 * while online, then call goOffline, so only the later buttons meet the missing connection.
 */
package com.almedex.gezginfest.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.almedex.gezginfest.AppTestBase;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.membership.LoginActivity;
import com.almedex.gezginfest.ui.membership.PasswordHelpActivity;
import com.almedex.gezginfest.widget.IfButton;

import org.junit.Test;

import java.time.Duration;

/** Log in with an SMS code, password help, and the code screen's rules. */
public class LoginTest extends AppTestBase {

    /**
     * Starts at the café home and reaches login through the profile tab. The ten digits are typed
     * without a country prefix, and the first test expects the code screen to name the number with
     * +90 in front.
     */
    private void requestCode() throws Exception {
        useClient(2, "1", 11);
        driver.start(CafeHomepageActivity.class);
        driver.tap("navigation_profile");
        driver.tap("tvMembershipDashboardActivityLoginBtn");
        driver.type("etAccountRegistrationActivityPhone", "5321234567");
        driver.tap("btnLoginActivityLogin");
    }

    @Test
    public void aKnownNumberLogsInWithTheSmsCodeAndOpensTheCafeProfile() throws Exception {
        requestCode();
        assertShows("+905321234567 numarasına gönderilen doğrulama kodunu girin.");
        driver.type("smsCodeInput", backend.lastSmsCode(DEMO_PHONE));
        driver.tap("btnSmsConfirmationActivitySend");

        assertEquals(CafeHomepageActivity.class, driver.current().getClass());
        assertEquals(String.valueOf(DEMO_USER), UserDefault.getInstance().getUserId());
        assertShows("Deniz Yılmaz");
    }

    @Test
    public void aWrongCodeIsRefusedAndANewCodeComesOnlyAfterTheCountdown() throws Exception {
        requestCode();
        // Five digits are typed and sent, yet no dialog appears, so an entry of that length is not
        // sent as a wrong code.
        driver.type("smsCodeInput", "12345");
        driver.tap("btnSmsConfirmationActivitySend");
        assertNull(driver.dialog());
        String code = backend.lastSmsCode(DEMO_PHONE);
        // Picks a six-digit entry that surely differs from the sent code: 111111 if the backend
        // happened to send 000000, otherwise 000000.
        driver.type("smsCodeInput", code.equals("000000") ? "111111" : "000000");
        driver.tap("btnSmsConfirmationActivitySend");
        assertShows("Doğrulama kodu hatalı.");
        // The refused code must leave no token stored.
        assertNull(UserDefault.getInstance().getToken());
        driver.back();

        // Tapped straight after the first code went out, so the countdown is still running and the
        // wait message is expected.
        driver.tap("Tekrar Gönder");
        assertShows("Yeni kod için sürenin dolmasını bekleyin.");
        driver.back();
        // Advancing the main looper by 60 seconds ends the countdown without real waiting. After
        // that, the resend succeeds and the outbox holds two messages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        driver.tap("Tekrar Gönder");
        assertShows("Doğrulama kodu tekrar gönderildi.");
        assertEquals(2, backend.smsOutbox().size());
        driver.back();
        // The newest code, not the first one, is the one that logs in.
        driver.type("smsCodeInput", backend.lastSmsCode(DEMO_PHONE));
        driver.tap("btnSmsConfirmationActivitySend");
        assertEquals(CafeHomepageActivity.class, driver.current().getClass());
    }

    @Test
    public void withoutAConnectionTheCodeLoginAndPasswordHelpButtonsComeBackWithTheMessage() throws Exception {
        requestCode();
        goOffline();

        driver.type("smsCodeInput", backend.lastSmsCode(DEMO_PHONE));
        driver.tap("btnSmsConfirmationActivitySend");
        assertConnectionErrorAndRetry("btnSmsConfirmationActivitySend");
        driver.back();
        // Back on the login screen and still offline, the request-code button is checked the same
        // way, then password help's button.
        driver.tap("btnLoginActivityLogin");
        assertConnectionErrorAndRetry("btnLoginActivityLogin");
        driver.start(PasswordHelpActivity.class);
        driver.tap("btnAccountRegistrationActivityCreateAccount");
        assertConnectionErrorAndRetry("btnAccountRegistrationActivityCreateAccount");
    }

    @Test
    public void theSavedNumberIsCheckedWithItsSavedCountryCode() {
        // The saved number carries its own +44 code. The login button is valid only if the screen
        // checks the number against that saved code.
        UserDefault.getInstance().setPhone("7911 123456", "+44");

        driver.start(LoginActivity.class);

        assertTrue(((IfButton) driver.find("btnLoginActivityLogin")).isValid());
    }

    @Test
    public void aNumberShortenedWhileTheCodeIsRequestedKeepsTheButtonsLabel() {
        driver.start(LoginActivity.class);
        driver.type("etAccountRegistrationActivityPhone", "5321234567");

        // performClick skips the driver's settling, so the code request is still pending while the
        // field is cut to three digits. settle runs only after the label check, to let that
        // request finish.
        driver.find("btnLoginActivityLogin").performClick();
        ((EditText) driver.find("etAccountRegistrationActivityPhone")).setText("532");

        assertTrue(driver.find("tvViewIfButtonText").isShown());
        driver.settle();
    }

    @Test
    public void anUnknownNumberShowsTheNoUserDialogAndIsKeptForTheNextTry() {
        driver.start(LoginActivity.class);
        driver.type("etAccountRegistrationActivityPhone", "5551110000");
        driver.tap("btnLoginActivityLogin");
        assertShows("Bu numarayla kayıtlı kullanıcı bulunamadı.");
        assertEquals(LoginActivity.class, driver.current().getClass());
        // Two backs close the dialog and the login screen. Reopening it shows the failed number,
        // formatted 3-3-2-2.
        driver.back();
        driver.back();

        driver.start(LoginActivity.class);
        assertShows("555 111 00 00");
    }

    @Test
    public void passwordHelpSendsANewPasswordBySmsAndClosesOnOk() throws Exception {
        driver.start(PasswordHelpActivity.class);
        driver.type("etAccountRegistrationActivityPhone", "5321234567");
        driver.tap("btnAccountRegistrationActivityCreateAccount");

        assertShows("Şifre sıfırlama bilgileri gönderildi.");
        // The new password the backend stored equals the text of the last SMS sent to the number.
        assertEquals(backend.lastSmsCode(DEMO_PHONE), backend.passwordOf(DEMO_USER));
        driver.tap("Tamam");
        // OK finishes the screen, so no activity is current.
        assertNull(driver.current());
    }

    @Test
    public void passwordHelpForAnUnknownNumberShowsTheNoUserDialog() {
        driver.start(PasswordHelpActivity.class);
        driver.type("etAccountRegistrationActivityPhone", "5551110000");
        driver.tap("btnAccountRegistrationActivityCreateAccount");

        assertShows("Bu telefon veya e-posta ile kayıtlı kullanıcı bulunamadı.");
        // An unknown number gets no SMS at all.
        assertTrue(backend.smsOutbox().isEmpty());
    }
}
