/*
 * Bundles the four animation resources of a fragment transition in the order
 * FragmentTransaction.setCustomAnimations takes them: enter, exit, popEnter, popExit. Its one
 * constant uses the app's own animations going forward and the platform's slides going back.
 */
package com.almedex.gezginfest.viewtransaction;

import com.almedex.gezginfest.R;

public enum TransactionAnimation {
    ENTER_FROM_RIGHT(R.anim.enter_from_right, R.anim.exit_to_left, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

    private final int enter;
    private final int exit;
    private final int popEnter;
    private final int popExit;

    TransactionAnimation(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}
