package com.almedex.gezginfest.wallet;

import android.graphics.Rect;
import android.view.View;

import com.almedex.gezginfest.AppTestBase;
import com.almedex.gezginfest.ui.SplashActivity;

/** Opens the wallet tab as a signed-in festival user and reaches views a user would scroll to. */
abstract class WalletTestBase extends AppTestBase {

    void openWallet(String phone) throws Exception {
        signIn(phone);
        driver.start(SplashActivity.class);
        driver.tap("Gezgin Fest İstanbul");
        driver.tap("Cüzdan");
    }

    /** A view of the current screen by id name, shown or not. */
    <T extends View> T view(String idName) {
        return driver.current().findViewById(driver.current().getResources().getIdentifier(idName, "id", driver.current().getPackageName()));
    }

    /** Scrolls the screen until the view is on it, as a user's swipe would. */
    void reveal(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        driver.settle();
    }
}
