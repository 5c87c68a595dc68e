/*
 * Base for dialog fragments: it inflates the subclass layout, binds ButterKnife to it and unbinds
 * when the view is destroyed. Its dialog has no title and sends the back key to onBackPress when
 * isListenBackPressed is true, otherwise to the default dismissal.
 */
package com.almedex.gezginfest.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment implements FragmentTagInterface {
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(getLayoutId(), container);
        injectViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    private void injectViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Built with the fragment's theme; this override is what routes the back key.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (isListenBackPressed()) {
                    BaseDialogFragment.this.onBackPress();
                } else {
                    super.onBackPressed();
                }
            }
        };
        // Requested here because window features must be set before the dialog's content view is
        // added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    protected abstract int getLayoutId();

    protected abstract boolean isListenBackPressed();

    protected abstract void onBackPress();
}
