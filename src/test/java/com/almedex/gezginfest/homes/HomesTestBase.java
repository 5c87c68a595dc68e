/*
 * Shared helpers for the homes of client types 2 to 4. They sign in through the login screens,
 * read the pager's page and the address the home's WebView loaded, and build web addresses from
 * the backend's base URL. A depth-first search over the window's view tree finds the WebView.
 */
package com.almedex.gezginfest.homes;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.almedex.gezginfest.AppTestBase;
import com.almedex.gezginfest.R;

import java.util.function.Predicate;

/** Helpers for the homes of client types 2, 3 and 4. */
abstract class HomesTestBase extends AppTestBase {

    /** The login screens, from the membership screen, as the demo user. */
    void signInOnScreens() {
        driver.tap("Giriş Yap");
        // The typed number must be the one DEMO_PHONE names, since the SMS code is read for
        // DEMO_PHONE.
        driver.type("etAccountRegistrationActivityPhone", "5321234567");
        driver.tap("btnLoginActivityLogin");
        // The code is the backend's last SMS to that phone, so this step must come after the login
        // tap that sent it.
        driver.type("smsCodeInput", backend.lastSmsCode(DEMO_PHONE));
        driver.tap("btnSmsConfirmationActivitySend");
    }

    int page() {
        return ((ViewPager) driver.current().findViewById(R.id.vpDashboardViewPager)).getCurrentItem();
    }

    /** The address the home's discover page loaded (WebView loads nothing here). */
    String discoverUrl() {
        return shadowOf((WebView) find(v -> v instanceof WebView)).getLastLoadedUrl();
    }

    String page(String path) {
        // Swaps the API path for a web path: a base ending in /api/v1/ with "/web/discover/1"
        // gives the same host followed by /web/discover/1.
        return backend.baseUrl().replace("/api/v1/", path);
    }

    private View find(Predicate<View> match) {
        return find(driver.current().getWindow().getDecorView(), match);
    }

    /**
     * Pre-order and depth-first: a view is tested before its children, the first match in child
     * order wins, and null comes back when nothing matches.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }
}
