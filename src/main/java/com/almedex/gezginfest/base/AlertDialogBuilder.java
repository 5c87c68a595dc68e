/*
 * Collects dialog settings through chained setters and turns them into an AppCompat AlertDialog
 * built on the custom alert_dialog layout. Setters only store values; the string resource
 * overloads resolve their text at once through the Activity. Views are inflated and filled in
 * create(), which makes a fresh view on each call. Every button click runs the caller's listener,
 * if any, and then dismisses the dialog.
 */
package com.almedex.gezginfest.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.almedex.gezginfest.R;

public class AlertDialogBuilder {

    private String title;
    private String message;
    /**
     * -1 marks that no icon was set, so create() leaves the layout's own image untouched.
     */
    private int icon = -1;

    private String primaryButtonText;
    private String secondaryButtonText;

    private View.OnClickListener primaryButtonListener;
    private View.OnClickListener secondaryButtonListener;


    private Activity context;

    /**
     * Defaults to false, so dialogs cannot be cancelled by the back key or an outside tap unless a
     * caller enables it.
     */
    private boolean cancellable;

    public AlertDialogBuilder(Activity context) {
        this.context = context;
    }

    /**
     * The text is resolved immediately, so the Activity must be able to load resources when this
     * setter is called.
     */
    public AlertDialogBuilder setTitle(int title) {
        this.title = context.getString(title);
        return this;
    }

    public AlertDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(int subtitle) {
        this.message = context.getString(subtitle);
        return this;
    }

    public AlertDialogBuilder setMessage(String subtitle) {
        this.message = subtitle;
        return this;
    }

    public AlertDialogBuilder setIcon(int resourceId) {
        this.icon = resourceId;
        return this;
    }

    /**
     * The listener may be null; the button still dismisses the dialog.
     */
    public AlertDialogBuilder setPrimaryButton(String title, View.OnClickListener listener) {
        this.primaryButtonListener = listener;
        this.primaryButtonText = title;

        return this;
    }

    public AlertDialogBuilder setSecondaryButton(String title, View.OnClickListener listener) {
        this.secondaryButtonListener = listener;
        this.secondaryButtonText = title;
        return this;
    }

    public AlertDialogBuilder setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }


    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
        builder.setView(view);
        builder.setCancelable(cancellable);
        ImageView ivAlertIcon = view.findViewById(R.id.ivAlertIcon);
        TextView tvAlertTitle = view.findViewById(R.id.tvAlertTitle);
        TextView tvAlertText = view.findViewById(R.id.tvAlertText);

        AppCompatButton btnAlertSecondary = view.findViewById(R.id.btnAlertSecondary);
        AppCompatButton btnAlertPrimary = view.findViewById(R.id.btnAlertPrimary);

        tvAlertTitle.setText(title);
        tvAlertText.setText(message);

        btnAlertPrimary.setText(primaryButtonText);
        btnAlertSecondary.setText(secondaryButtonText);

        if (icon != -1) {
            ivAlertIcon.setImageDrawable(ContextCompat.getDrawable(context, icon));
        }


        // The dialog is created before the click handlers so the lambdas can capture it and
        // dismiss it after the caller's listener runs.
        final AlertDialog dialog = builder.create();

        btnAlertPrimary.setOnClickListener(view1 -> {
            if (primaryButtonListener != null) {
                primaryButtonListener.onClick(view1);
            }
            dialog.dismiss();
        });

        // Visibility depends on the text, not the listener: without setSecondaryButton, or with a
        // null title, the second button is hidden.
        if (secondaryButtonText != null) {
            btnAlertSecondary.setOnClickListener(view1 -> {
                if (secondaryButtonListener != null) {
                    secondaryButtonListener.onClick(view1);
                }
                dialog.dismiss();
            });
        } else {
            btnAlertSecondary.setVisibility(View.GONE);
        }


        return dialog;
    }
}
