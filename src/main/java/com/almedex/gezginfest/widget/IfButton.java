/*
 * Compound button view that inflates view_if_button into itself and reads its text, rounded
 * background colour, valid and invalid text colours and initial validity from XML attributes. It
 * draws one of three states. INVALID and VALID show the text and icon and differ only in text
 * colour, while PROGRESS hides both behind a spinner. setButtonState is the only method that
 * changes the state, and isValid reports that current state rather than the XML flag.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.gezginfest.R;

public class IfButton extends FrameLayout {

    @BindView(R.id.tvViewIfButtonText)
    TextView tvViewIfButtonText;

    @BindView(R.id.loading)
    ProgressBar progressBar;

    @BindView(R.id.ctaIcon)
    ImageView ctaIcon;

    /**
     * Sentinel for an attribute that was not given; getResourceId returns it as the default, and
     * every colour use checks against it before resolving a resource.
     */
    private int NOT_SET = -1;

    private String buttonText;
    private int buttonBackgroundColor = NOT_SET;

    private int textValidColor = NOT_SET;
    private int textInValidColor = NOT_SET;

    /**
     * Holds only the XML starting value; after init the live state is buttonState, which isValid
     * reads.
     */
    private boolean isValid;
    private ButtonState buttonState = ButtonState.INVALID;

    public enum ButtonState{
        INVALID,
        VALID,
        PROGRESS
    }

    public boolean isValid(){
        return buttonState == ButtonState.VALID;
    }

    public IfButton(Context context) {
        super(context);
        init(null);
    }

    public IfButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IfButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.view_if_button, this);
        // Binding has to happen before setText and setButtonState below, because both write to the
        // bound child views.
        ButterKnife.bind(view);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IfButton);
            try {
                buttonText = a.getString(R.styleable.IfButton_ifbText);
                buttonBackgroundColor = a.getResourceId(R.styleable.IfButton_ifbBackgroundColor, NOT_SET);

                textValidColor = a.getResourceId(R.styleable.IfButton_ifbTextValidColor, NOT_SET);
                textInValidColor = a.getResourceId(R.styleable.IfButton_ifbTextInvalidColor, NOT_SET);

                isValid = a.getBoolean(R.styleable.IfButton_ifbIsValid, false);

            } finally {
                // In finally so the TypedArray is returned even if reading an attribute throws.
                a.recycle();
            }
        }

        // Without a background colour attribute no drawable is built, and the view keeps whatever
        // background it already had; with one, it gets a fill of that colour and corners of radius
        // 15 pixels.
        if (buttonBackgroundColor != NOT_SET) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(15);
            drawable.setColor(ContextCompat.getColor(getContext(), buttonBackgroundColor));
            setBackground(drawable);
        }

        if (buttonText != null) {
            setText(buttonText);
        }

        // Missing ifbIsValid defaults to false, so a button declared without it starts INVALID.
        setButtonState(isValid ? ButtonState.VALID : ButtonState.INVALID);

    }

    public void setText(String text) {
        tvViewIfButtonText.setText(text);
    }

    /**
     * Takes a colour value, not a resource id, unlike the XML colour attributes; SRC_IN makes the
     * spinner's drawn pixels take exactly this colour.
     */
    public void setColor(int color) {
        progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_IN);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void setButtonState(ButtonState buttonState) {
        this.buttonState = buttonState;
        switch (this.buttonState) {
            case INVALID:
                // When the matching colour is unset the text colour is left untouched, so going
                // from VALID to INVALID with only a valid colour set keeps the valid colour.
                if (textInValidColor != NOT_SET) {
                    tvViewIfButtonText.setTextColor(ContextCompat.getColor(getContext(), textInValidColor));
                }

                progressBar.setVisibility(GONE);
                tvViewIfButtonText.setVisibility(VISIBLE);
                ctaIcon.setVisibility(VISIBLE);
                break;

            case VALID:
                if (textValidColor != NOT_SET) {
                    tvViewIfButtonText.setTextColor(ContextCompat.getColor(getContext(), textValidColor));
                }

                progressBar.setVisibility(GONE);
                tvViewIfButtonText.setVisibility(VISIBLE);
                ctaIcon.setVisibility(VISIBLE);
                break;

            case PROGRESS:
                // INVISIBLE instead of GONE keeps the text and icon in layout, so the button keeps
                // its measured size while the spinner shows.
                tvViewIfButtonText.setVisibility(INVISIBLE);
                ctaIcon.setVisibility(INVISIBLE);
                progressBar.setVisibility(VISIBLE);
                break;
        }
    }

}
