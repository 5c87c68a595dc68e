package com.almedex.gezginfest.wallet;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.almedex.gezginfest.AppTestBase;
import com.almedex.gezginfest.ui.SplashActivity;

/** Opens the wallet tab as a signed-in festival user and reaches views a user would scroll to or touch. */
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

    /** A finger's tap on the middle of the view (for lists that read touches, not clicks). */
    void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        driver.settle();
    }
}
