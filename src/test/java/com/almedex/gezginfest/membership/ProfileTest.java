/*
 * Covers the signed-in profile: log out, editing personal details and changing the password.
 * openProfile signs in, starts at the splash screen, picks the venue and opens the profile tab.
 * Tests then check the current activity, the tokens in UserDefault, and what the backend stored
 * for the user. A changed phone goes through SMS confirmation before the backend records it.
 * Offline cases open a screen, call goOffline, and expect each save button to come back with the
 * connection message.
 */
package com.almedex.gezginfest.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.almedex.gezginfest.AppTestBase;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.SplashActivity;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.membership.SMSConfirmationActivity;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;
import com.almedex.gezginfest.ui.profile.UpdatePasswordActivity;
import com.almedex.gezginfest.ui.profile.UpdateProfileActivity;

import org.junit.Test;

/** Profile, change venue and log out; update profile; update password. */
public class ProfileTest extends AppTestBase {

    /**
     * At the start no user holds this number; the phone-change test asserts that before the code
     * is entered. It is written in full +90 form, the form the backend lookups use.
     */
    private static final String NEW_PHONE = "+905301112233";

    /**
     * Starting from the splash screen gives a real back stack. The log-out back test relies on
     * back landing on that splash screen.
     */
    private void openProfile() throws Exception {
        signIn(DEMO_PHONE);
        driver.start(SplashActivity.class);
        driver.tap("Gezgin Fest İstanbul");
        driver.tap("navigation_profile");
    }

    @Test
    public void logOutClearsTheTokensAndOpensTheHomeOfTheClientType() throws Exception {
        openProfile();
        driver.tap("Çıkış Yap");

        // Log out lands on venue selection and clears both the token and the web token. Choosing
        // the venue again and opening profile must show the signed-out membership dashboard.
        assertEquals(PlaceSelectionActivity.class, driver.current().getClass());
        assertNull(UserDefault.getInstance().getToken());
        assertNull(UserDefault.getInstance().getWebToken());
        driver.tap("Gezgin Fest İstanbul");
        driver.tap("navigation_profile");
        assertEquals(MembershipDashboardActivity.class, driver.current().getClass());
    }

    @Test
    public void afterLogOutBackDoesNotReturnToTheSignedInDashboard() throws Exception {
        openProfile();
        driver.tap("Çıkış Yap");

        // Back after log out must reach the splash screen, not the dashboard that was open while
        // signed in.
        driver.back();

        assertEquals(SplashActivity.class, driver.current().getClass());
    }

    @Test
    public void withoutAConnectionTheProfileAndPasswordButtonsComeBackWithTheMessage() throws Exception {
        signIn(DEMO_PHONE);
        driver.start(UpdateProfileActivity.class);
        goOffline();
        driver.type("etNameSurname", "Deniz Kaya");
        driver.tap("saveProfileButton");
        assertConnectionErrorAndRetry("saveProfileButton");

        driver.start(UpdatePasswordActivity.class);
        driver.type("etCurrentPassword", "123456");
        driver.type("etNewPassword", "yeni1234");
        driver.tap("savePasswordButton");
        assertConnectionErrorAndRetry("savePasswordButton");
    }

    @Test
    public void anUpdatedNameAndEmailAreStoredAndShown() throws Exception {
        openProfile();
        driver.tap("Kişisel Bilgiler");
        // Confirms the form is prefilled with the stored email before it is changed.
        assertShows("deniz@example.com");
        driver.type("etNameSurname", "Deniz Kaya");
        driver.type("etEmail", "deniz.kaya@example.com");
        driver.tap("saveProfileButton");
        assertShows("Profiliniz başarıyla güncellendi.");
        driver.tap("Tamam");

        // The success dialog returns to the dashboard, which shows the new name. Reopening
        // personal details shows the new email, so both were saved.
        assertEquals(DashboardActivity.class, driver.current().getClass());
        assertShows("Deniz Kaya");
        driver.tap("Kişisel Bilgiler");
        assertShows("deniz.kaya@example.com");
    }

    @Test
    public void aChangedPhoneIsSavedOnlyAfterTheSmsCode() throws Exception {
        openProfile();
        driver.tap("Kişisel Bilgiler");
        driver.type("etAccountRegistrationActivityPhone", NEW_PHONE);
        driver.tap("saveProfileButton");
        // The new number opens SMS confirmation first. Until the code is entered, the backend has
        // no user on that number.
        assertEquals(SMSConfirmationActivity.class, driver.current().getClass());
        assertNull(backend.userIdByPhone(NEW_PHONE));

        driver.type("smsCodeInput", backend.lastSmsCode(NEW_PHONE));
        driver.tap("btnSmsConfirmationActivitySend");
        assertEquals(UpdateProfileActivity.class, driver.current().getClass());
        assertShows("Profiliniz başarıyla güncellendi.");
        // After the code, the number belongs to the same user id and the update screen reports
        // success.
        assertEquals(Integer.valueOf(DEMO_USER), backend.userIdByPhone(NEW_PHONE));
    }

    @Test
    public void anInvalidOrUsedEmailIsRefusedWithADialog() throws Exception {
        signIn(DEMO_PHONE);
        driver.start(UpdateProfileActivity.class);
        // An address with no domain is refused on the device with one message. After it is
        // dismissed, an address another user holds is refused by the server with a different
        // message.
        driver.type("etEmail", "deniz@");
        driver.tap("saveProfileButton");
        assertShows("Lütfen geçerli bir e-posta girin.");
        driver.back();
        driver.type("etEmail", "ali@example.com");
        driver.tap("saveProfileButton");
        assertShows("Bu e-posta adresi başka bir kullanıcı tarafından kullanılıyor.");
    }

    @Test
    public void thePasswordChangesWithTheRightCurrentPassword() throws Exception {
        signIn(DEMO_PHONE);
        driver.start(UpdatePasswordActivity.class);
        // 123456 is the demo user's starting password; the refusal test checks that it is still in
        // place afterwards.
        driver.type("etCurrentPassword", "123456");
        driver.type("etNewPassword", "yeni1234");
        driver.tap("savePasswordButton");

        assertShows("Şifreniz güncellendi.");
        assertEquals("yeni1234", backend.passwordOf(DEMO_USER));
    }

    @Test
    public void aWrongCurrentOrShortNewPasswordIsRefused() throws Exception {
        signIn(DEMO_PHONE);
        driver.start(UpdatePasswordActivity.class);
        driver.type("etCurrentPassword", "123456");
        // A four-character new password fails the six-character minimum. A wrong current password
        // with a valid new one is then refused, and the stored password stays unchanged.
        driver.type("etNewPassword", "yeni");
        driver.tap("savePasswordButton");
        assertShows("Şifre en az 6 karakter olmalıdır.");
        driver.back();
        driver.type("etCurrentPassword", "yanlis1");
        driver.type("etNewPassword", "yeni1234");
        driver.tap("savePasswordButton");
        assertShows("Mevcut şifreniz hatalı.");
        assertEquals("123456", backend.passwordOf(DEMO_USER));
    }
}
