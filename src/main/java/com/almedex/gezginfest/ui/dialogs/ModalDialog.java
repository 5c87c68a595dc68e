/*
 * A themed yes/no dialog: onCreate inflates the layout into a full-width, centered, title-less
 * window with a transparent frame and finds its views, then chained setters fill in title, text,
 * button label, listener and one of three colour schemes. Because the views are only looked up in
 * onCreate, the setters need the dialog to have been created first (for example by show()), or
 * they hit null fields. A tap on either button tells the optional listener which one was pressed
 * and then dismisses the dialog.
 */
package com.almedex.gezginfest.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.util.DisplayUtils;

public class ModalDialog extends Dialog implements android.view.View.OnClickListener {
    public Context context;
    public Dialog d;
    public Button yesButton, noButton;
    public TextView titleText, descriptionText;
    public ImageView iconImageView;
    private ConstraintLayout backgroundLayout;

    /**
     * Chosen through setModalType to pick the icon, the colours and whether the no button shows;
     * ERROR and POSITIVE leave only the yes button visible.
     */
    public enum ModalType {
        ERROR,
        NORMAL,
        POSITIVE
    }

    public ModalDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_modal);
        // Clearing the decor view's background leaves the rounded drawable set on the inner layout
        // as the only visible frame.
        getWindow().getDecorView().setBackgroundColor(context.getResources().getColor(R.color.transparent));
        Window window = this.getWindow();
        // MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the screen width while
        // growing only as tall as its content.
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        yesButton = findViewById(R.id.yesButton);
        noButton = findViewById(R.id.noButton);
        titleText = findViewById(R.id.titleText);
        descriptionText = findViewById(R.id.descriptionText);
        iconImageView= findViewById(R.id.iconImageView);
        backgroundLayout= findViewById(R.id.dialogBackground);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }

    public interface ClickListener {
        void okeyClicked();
        void cancelClicked();
    }

    /**
     * Optional; when it is null, button taps still dismiss the dialog but report nothing.
     */
    ClickListener clickListener;

    public ModalDialog setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public ModalDialog setDescription(String description) {
        descriptionText.setText(description);
        return this;
    }

    public ModalDialog setYesButtonText(String yesButtonText) {
        yesButton.setText(yesButtonText);
        return this;
    }

    public ModalDialog setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Each branch sets the no button's visibility explicitly, so switching types on one dialog
     * shows or hides it correctly; a null type matches no branch and leaves the current look
     * unchanged.
     */
    public ModalDialog setModalType(ModalType modalType) {
        if (modalType == ModalType.ERROR) {
            iconImageView.setImageResource(R.drawable.ic_error_icon);
            noButton.setVisibility(View.GONE);
            backgroundLayout.setBackground(getRoundedBackground(R.color.rouge,13));
            yesButton.setBackground(getRoundedBackground(R.color.light_black,5));
            yesButton.setTextColor(context.getResources().getColor(R.color.white));
            titleText.setTextColor(context.getResources().getColor(R.color.orange_yellow));
            descriptionText.setTextColor(context.getResources().getColor(R.color.white));
            backgroundLayout.setBackground(getRoundedBackground(R.color.rouge,13));
        } else if (modalType == ModalType.NORMAL) {
            iconImageView.setImageResource(R.drawable.ic_info_icon);
            noButton.setVisibility(View.VISIBLE);
            noButton.setBackground(getRoundedBackground(R.color.very_light_pink3,5));
            noButton.setTextColor(context.getResources().getColor(R.color.black));
            yesButton.setBackground(getRoundedBackground(R.color.black,5));
            yesButton.setTextColor(context.getResources().getColor(R.color.white));
            titleText.setTextColor(context.getResources().getColor(R.color.black));
            descriptionText.setTextColor(context.getResources().getColor(R.color.black));
            backgroundLayout.setBackground(getRoundedBackground(R.color.white,13));
        } else if (modalType == ModalType.POSITIVE) {
            noButton.setVisibility(View.GONE);
            iconImageView.setImageResource(R.drawable.ic_check_beyaz);
            yesButton.setBackground(getRoundedBackground(R.color.light_black,5));
            yesButton.setTextColor(context.getResources().getColor(R.color.white));
            titleText.setTextColor(context.getResources().getColor(R.color.white));
            descriptionText.setTextColor(context.getResources().getColor(R.color.white));
            backgroundLayout.setBackground(getRoundedBackground(R.color.greenish_teal,13));
        }
        return this;
    }

    /**
     * Builds a fresh solid rounded shape: color is a colour resource id resolved through
     * ContextCompat, and corner is in dp, turned into pixels by DisplayUtils. A new drawable is
     * made on each call, so no two views share one instance.
     */
    public GradientDrawable getRoundedBackground(int color, int corner) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DisplayUtils.convertDpToPixel(corner,context));
        shape.setColor(ContextCompat.getColor(context, color));
        return shape;

    }

    @Override
    public void onClick(View v) {

        // Both buttons share this listener, so the view id tells them apart; a click from any
        // other id just dismisses.
        switch (v.getId()) {
            case R.id.noButton:
                if (clickListener != null) {
                    clickListener.cancelClicked();
                }
                dismiss();
                break;
            case R.id.yesButton:
                if (clickListener != null) {
                    clickListener.okeyClicked();

                }
                dismiss();
                break;
        }
        dismiss();
    }

}
