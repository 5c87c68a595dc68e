/*
 * A one-button notice dialog: onCreate sets up the same full-width, centered, title-less window as
 * ModalDialog, finds the button, description and icon, and styles the button black with white
 * text. setDescription writes into the TextView found there, so it only works once the dialog has
 * been created, for example by show(). Tapping the button dismisses the dialog, and no callback is
 * reported.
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

import androidx.core.content.ContextCompat;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.util.DisplayUtils;

public class StarEarnedModalDialog extends Dialog implements android.view.View.OnClickListener {
    public Context context;
    public Dialog d;
    public Button yesButton;
    public TextView descriptionText;
    public ImageView iconImageView;

    public StarEarnedModalDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_star_earned_modal);
        getWindow().getDecorView().setBackgroundColor(context.getResources().getColor(R.color.transparent));
        Window window = this.getWindow();
        window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        yesButton = findViewById(R.id.yesButton);
        descriptionText = findViewById(R.id.descriptionText);
        iconImageView= findViewById(R.id.iconImageView);
        yesButton.setOnClickListener(this);

            // The button gets its look here once, with a 5 dp corner radius, and nothing later
            // changes it.
            yesButton.setBackground(getRoundedBackground(R.color.black,5));
            yesButton.setTextColor(context.getResources().getColor(R.color.white));
    }

    public StarEarnedModalDialog setDescription(String description) {
        descriptionText.setText(description);
        return this;
    }


    /**
     * Returns a new rounded shape filled with the colour resource color, with corner given in dp
     * and turned into pixels by DisplayUtils.
     */
    public GradientDrawable getRoundedBackground(int color, int corner) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DisplayUtils.convertDpToPixel(corner,context));
        shape.setColor(ContextCompat.getColor(context, color));
        return shape;

    }

    @Override
    public void onClick(View v) {
        // yesButton is the only view this listener is set on in onCreate.
        if(v.getId() == R.id.yesButton)
                dismiss();
        dismiss();
    }

}
