/*
 * Exercises sign-up through the current registration screen, Facebook, and the older
 * code-then-profile path. openRegistration starts AccountRegistrationActivity with an empty
 * MemberRegistrationData. openOlderPath starts SMSConfirmationActivity with prepared data and
 * types the code the backend sent, and createProfile must follow it to finish that path. Results
 * are checked through the current activity, UserDefault, the backend's records and the profile
 * endpoint, read with the stored token. The offline test goes back online between steps so that
 * each later button can be reached.
 */
package com.almedex.gezginfest.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;


import com.almedex.gezginfest.AppTestBase;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.DashboardActivity;
import com.almedex.gezginfest.ui.SplashActivity;
import com.almedex.gezginfest.ui.WebViewActivity;
import com.almedex.gezginfest.ui.membership.AccountRegistrationActivity;
import com.almedex.gezginfest.ui.membership.MemberRegistrationData;
import com.almedex.gezginfest.ui.membership.MembershipDashboardActivity;
import com.almedex.gezginfest.ui.membership.NewSMSConfirmationActivity;
import com.almedex.gezginfest.ui.membership.SMSConfirmationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Sign up, Facebook, the older sign-up path, and the registration form's rules. */
public class SignUpTest extends AppTestBase {

    /**
     * Free at the start of each test. The form takes its ten digits without a prefix, while the
     * backend's SMS and user lookups use this +90 form.
     */
    private static final String NEW_PHONE = "+905301112233";

    /**
     * The registration screen is given an empty MemberRegistrationData extra, so no field is
     * prefilled.
     */
    private void openRegistration() throws Exception {
        useClient(1, "2", 21);
        driver.start(new Intent(RuntimeEnvironment.getApplication(), AccountRegistrationActivity.class)
                .putExtra(AccountRegistrationActivity.MEMBER_REGISTRATION_DATA, new MemberRegistrationData()));
    }

    /**
     * Reads the signed-in user from the API with the token in UserDefault, so assertions see what
     * the server stored rather than what a screen shows.
     */
    private LoginResponse.User profile() throws Exception {
        return ServiceBuilder.getEndpoints().getProfile("Bearer " + UserDefault.getInstance().getToken()).execute().body().user;
    }

    @Test
    public void aNewUserSignsUpWithTheSmsCodeAndLandsOnTheFestivalHome() throws Exception {
        driver.start(SplashActivity.class);
        driver.tap("Gezgin Fest İstanbul");
        driver.tap("navigation_profile");
        driver.tap("ibMembershipDashboardActivitySignUpEmailPhoneBtn");
        driver.type("nameTextInputEditText", "Ayşe");
        driver.type("surnameTextInputEditText", "Yılmaz");
        driver.type("etAccountRegistrationActivityEmail", "ayse@example.com");
        driver.type("etAccountRegistrationActivityPhone", "5301112233");
        // Ten typed digits are shown grouped 3-3-2-2, with a leading space.
        assertShows(" 530 111 22 33");
        driver.tap("etGender");
        driver.tap("Kadın");
        driver.tap("etBirthday");
        ((DatePickerDialog) driver.dialog()).updateDate(1998, 4, 20);
        driver.tap("OK");
        driver.tap("btnAccountRegistrationActivityCreateAccount");

        // The current flow confirms the code on NewSMSConfirmationActivity. After it, the stored
        // user id must be the backend's new user for that number.
        assertEquals(NewSMSConfirmationActivity.class, driver.current().getClass());
        driver.type("smsCodeInput", backend.lastSmsCode(NEW_PHONE));
        driver.tap("btnSmsConfirmationActivitySend");

        assertEquals(DashboardActivity.class, driver.current().getClass());
        assertEquals(String.valueOf(backend.userIdByPhone(NEW_PHONE)), UserDefault.getInstance().getUserId());
        LoginResponse.User user = profile();
        assertEquals("ayse@example.com", user.email);
        // The option picked from the gender list reaches the server as female.
        assertEquals("female", user.gender);
        assertEquals("1998-05-20", user.birthday);
        driver.tap("navigation_profile");
        assertShows("Ayşe Yılmaz");
    }

    @Test
    public void aUsedPhoneAnswers422AndShowsTheInUseDialog() throws Exception {
        openRegistration();
        driver.type("etAccountRegistrationActivityEmail", "yeni@example.com");
        driver.type("etAccountRegistrationActivityPhone", "5321234567");
        driver.tap("btnAccountRegistrationActivityCreateAccount");

        // The demo number is already registered, so the server's refusal opens the in-use dialog
        // and no SMS goes out.
        assertShows("Bu e-posta veya telefon zaten kullanılıyor.");
        assertTrue(backend.smsOutbox().isEmpty());
    }

    @Test
    public void anInvalidEmailOrPhoneKeepsTheButtonDisabled() throws Exception {
        openRegistration();
        driver.type("etAccountRegistrationActivityPhone", "5301112233");
        // A tap with a domain-less email, then one with a five-digit phone, leaves the screen open
        // with no dialog and no SMS. Fixing only the phone then lets the form move on.
        driver.type("etAccountRegistrationActivityEmail", "ayse@example");
        driver.tap("btnAccountRegistrationActivityCreateAccount");
        driver.type("etAccountRegistrationActivityEmail", "ayse@example.com");
        driver.type("etAccountRegistrationActivityPhone", "53011");
        driver.tap("btnAccountRegistrationActivityCreateAccount");
        assertEquals(AccountRegistrationActivity.class, driver.current().getClass());
        assertNull(driver.dialog());
        assertTrue(backend.smsOutbox().isEmpty());

        driver.type("etAccountRegistrationActivityPhone", "5301112233");
        driver.tap("btnAccountRegistrationActivityCreateAccount");
        assertEquals(NewSMSConfirmationActivity.class, driver.current().getClass());
    }

    @Test
    public void theKvkkLinkOpensTheClientsPageInTheWebView() throws Exception {
        openRegistration();
        TextView agreement = driver.current().findViewById(R.id.textView11);
        Spanned text = (Spanned) agreement.getText();
        // links[1] is the second clickable span. Its text is compared before the click, so a
        // change in span order fails here instead of silently opening another page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("KVKK aydınlatma metnini", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(agreement);
        driver.settle();

        assertEquals(WebViewActivity.class, driver.current().getClass());
        assertShows("KVKK Aydınlatma Metni");
        // Only the ending of the WebView's last loaded URL is compared, so the server host does
        // not matter.
        assertTrue(shadowOf((android.webkit.WebView) driver.current().findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/web/kvkk/2"));
    }

    /**
     * The Facebook button must open the Facebook SDK's activity, checked by class name, before the
     * driver completes the login with the given account token.
     */
    private void facebookLogin(String accountToken) throws Exception {
        useClient(2, "1", 11);
        driver.start(MembershipDashboardActivity.class);
        driver.tap("ibMembershipDashboardActivitySignUpFacebookBtn");
        assertEquals("com.facebook.FacebookActivity", driver.current().getClass().getName());
        driver.facebookLogin(accountToken);
    }

    @Test
    public void aKnownFacebookAccountSignsInAndLandsOnTheHome() throws Exception {
        facebookLogin("fb-demo-5");

        // A known account signs straight in with no dialog. An unknown one opens registration
        // prefilled with its email and leaves no token stored.
        assertEquals(CafeHomepageActivity.class, driver.current().getClass());
        assertEquals(String.valueOf(DEMO_USER), UserDefault.getInstance().getUserId());
        assertNull(driver.dialog());
    }

    @Test
    public void aNewFacebookAccountOpensTheRegistrationWithItsEmail() throws Exception {
        facebookLogin("fb-ayse-21");

        assertEquals(AccountRegistrationActivity.class, driver.current().getClass());
        assertShows("ayse.kaya@example.com");
        assertNull(UserDefault.getInstance().getToken());
    }

    /** The older sign-up's code screen, for the new phone, as the app's code would open it. */
    private void openOlderPath(String fbToken) throws Exception {
        useClient(2, "1", 11);
        MemberRegistrationData data = new MemberRegistrationData();
        data.userPhone = NEW_PHONE;
        data.userEmail = "eski@example.com";
        data.fbToken = fbToken;
        driver.start(new Intent(RuntimeEnvironment.getApplication(), SMSConfirmationActivity.class)
                .putExtra(SMSConfirmationActivity.MEMBER_REGISTRATION_DATA, data));
        // The code on the older path must be four characters long; this is checked before it is
        // typed.
        assertEquals(4, backend.lastSmsCode(NEW_PHONE).length());
        driver.type("smsCodeInput", backend.lastSmsCode(NEW_PHONE));
    }

    /**
     * Submits the code that openOlderPath typed, then fills in the profile creation screen, so it
     * works only after openOlderPath.
     */
    private void createProfile() {
        driver.tap("btnSmsConfirmationActivitySend");
        driver.type("etCreateProfileActivityNameSurname", "Eski Kullanıcı");
        driver.type("etCreateProfileActivityPassword", "gizli123");
        driver.tap("btnCreateProfileContinue");
    }

    @Test
    public void theOlderPathVerifiesTheFourDigitCodeThenCreatesTheProfile() throws Exception {
        openOlderPath(null);
        createProfile();

        assertEquals(CafeHomepageActivity.class, driver.current().getClass());
        assertNotNull(backend.userIdByPhone(NEW_PHONE));
        assertEquals("Eski Kullanıcı", profile().name);
        // The backend stores the password exactly as it was typed.
        assertEquals("gizli123", backend.passwordOf(backend.userIdByPhone(NEW_PHONE)));
    }

    @Test
    public void theOlderPathBegunWithFacebookCreatesTheProfileForThatFacebookAccount() throws Exception {
        openOlderPath("fb-token-ayse");
        createProfile();

        assertEquals(CafeHomepageActivity.class, driver.current().getClass());
        // With a Facebook token in the registration data, the backend's user for that token must
        // be the user now holding the new number.
        assertEquals(backend.userIdByPhone(NEW_PHONE), Integer.valueOf(ServiceBuilder.getEndpoints().checkFacebookUser("fb-token-ayse").execute().body().user.id));
    }

    @Test
    public void withoutAConnectionTheSignUpButtonsComeBackWithTheMessage() throws Exception {
        openRegistration();
        driver.type("etAccountRegistrationActivityEmail", "ayse@example.com");
        driver.type("etAccountRegistrationActivityPhone", "5301112233");
        // Going offline only after the fields are filled means the create-account tap is the only
        // call that can fail.
        goOffline();
        driver.tap("btnAccountRegistrationActivityCreateAccount");
        assertConnectionErrorAndRetry("btnAccountRegistrationActivityCreateAccount");

        // Back online before openOlderPath, which needs the backend to send a code. Each later
        // step goes offline just before its button and back online to reach the next screen.
        goOnline();
        openOlderPath(null);
        goOffline();
        driver.tap("btnSmsConfirmationActivitySend");
        assertConnectionErrorAndRetry("btnSmsConfirmationActivitySend");
        goOnline();
        driver.tap("btnSmsConfirmationActivitySend");
        driver.type("etCreateProfileActivityNameSurname", "Eski Kullanıcı");
        driver.type("etCreateProfileActivityPassword", "gizli123");
        goOffline();
        driver.tap("btnCreateProfileContinue");
        assertConnectionErrorAndRetry("btnCreateProfileContinue");
    }
}
