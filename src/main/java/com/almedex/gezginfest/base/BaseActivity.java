/*
 * Gives each screen a common setup. onCreate optionally removes the title bar and status bar, sets
 * the subclass layout and locks the screen to sensor portrait; every setContentView overload binds
 * ButterKnife, and onDestroy unbinds it. Back presses go to a registered OnBackPressListener if
 * one exists, otherwise pop the fragment back stack, and call onBackPressedEmptyBackStack when
 * that stack is empty. showFragment turns a FragmentBuilder into either a shown dialog or an add
 * or replace transaction with animations and optional back stack handling. A loading dialog is
 * created lazily and can be shown from any thread.
 */
package com.almedex.gezginfest.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.almedex.gezginfest.viewtransaction.FragmentBuilder;
import com.almedex.gezginfest.viewtransaction.TransactionAnimation;
import com.almedex.gezginfest.widget.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Package-private so BaseFragment can check it before clearing; only one listener is held at a
     * time, and the latest registration wins.
     */
    OnBackPressListener onBackPressedListener;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features can only be requested before
        // content is added.
        if (isFullScreenActivity()) {
            removeStatusBar();
        }
        setContentView(getLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    protected abstract boolean isFullScreenActivity();

    protected abstract int getLayoutId();

    public void disableAutoFill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }


    private void removeStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binds after super so the views it looks up already exist.
        injectView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectView();
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectView();
    }

    private void injectView() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog before the window goes away.
        dismissFullScreenProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void setOnBackPressedListener(OnBackPressListener backPressedListener) {
        this.onBackPressedListener = backPressedListener;
    }


    private synchronized void createAndShowProgressDialog(boolean cancelable) {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);

        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();

    }

    public void showFullScreenProgressDialog(boolean cancelable) {
        // Dialogs are touched only on the main thread; calls from other threads are posted there.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            //call directly the method
            createAndShowProgressDialog(cancelable);

        } else {
            //post to the ui thread
            new Handler(Looper.getMainLooper()).post(() -> createAndShowProgressDialog(cancelable));
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public synchronized void dismissFullScreenProgressDialog() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

    }

    /**
     * No secondary button is set, so AlertDialogBuilder hides it and only one button shows.
     */
    public void showAlert(String title, String message, String primaryButtonText, View.OnClickListener primaryButtonListener) {
        new AlertDialogBuilder(this)
                .setCancellable(true)
                .setTitle(title)
                .setMessage(message)
                .setPrimaryButton(primaryButtonText, primaryButtonListener)
                .create()
                .show();
    }

    @Override
    public void onBackPressed() {
        // A registered listener replaces the default handling entirely, including the back stack
        // pop.
        if (onBackPressedListener != null) {
            onBackPressedListener.onBackPressed();
        } else {
            popFragment();
        }
    }

    protected abstract void onBackPressedEmptyBackStack();

    /**
     * Lets subclasses reach the platform back handling, skipping the listener and back stack logic
     * above.
     */
    protected void superOnBackPressed() {
        super.onBackPressed();
    }

    public void popFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            onBackPressedEmptyBackStack();
        }
    }

    public void showFragment(FragmentBuilder fragmentBuilder) {
        String fragmentTag = fragmentBuilder.getFragment().getFragmentTag();
        int containerId = fragmentBuilder.getContainerId();

        FragmentManager fragmentManager = (fragmentBuilder.getFragmentManager() != null) ? fragmentBuilder.getFragmentManager() : getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();

        // Dialog path: the fragment must be a BaseDialogFragment, and the transaction begun above
        // is left uncommitted.
        if (fragmentBuilder.getFragmentType() == FragmentBuilder.FragmentType.DIALOG) {
            // Dialog Show

            ((BaseDialogFragment) fragmentBuilder.getFragment()).show(fragmentManager, fragmentTag);
        } else {
            // Other's Fragment
            if (fragmentBuilder.isSetFragment()) {
                TransactionAnimation animation = fragmentBuilder.getTransactionAnimation();
                fragmentTransaction.setCustomAnimations(animation.getEnter(), animation.getExit(), animation.getPopEnter(), animation.getPopExit());

                if (fragmentBuilder.isClearBackStack()) {
                    // goToPage(null) pops the whole back stack of the activity's own manager, even
                    // when the builder supplied another manager.
                    goToPage(null);
                }

                if (fragmentBuilder.getTransactionType() == FragmentBuilder.FragmentTransactionType.REPLACE) {
                    fragmentTransaction.replace(containerId, (BaseFragment) fragmentBuilder.getFragment(), fragmentTag);
                } else {
                    fragmentTransaction.add(containerId, (BaseFragment) fragmentBuilder.getFragment(), fragmentTag);
                }

                if (fragmentBuilder.isAddToBackStack()) {
                    // The tag doubles as the back stack name, so goToPage(tag) can later pop back
                    // to this entry.
                    fragmentTransaction.addToBackStack(fragmentTag);
                }

                // Commits even after state is saved; such a transaction may be lost if the
                // activity is restored.
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                // Exception
                throw new RuntimeException("Fragment did not set");
            }
        }
    }

    public void goToPage(String nextTag) {
        // Pops the named entry and everything above it; a null name pops every entry. The pop runs
        // asynchronously.
        getSupportFragmentManager().popBackStack(nextTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void goToRoot() {
    }

}
