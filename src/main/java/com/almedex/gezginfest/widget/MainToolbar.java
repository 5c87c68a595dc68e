/*
 * App bar that inflates main_toolbar into itself and reads a title, a left icon and a centre icon
 * from XML attributes. Each icon is made visible only when its attribute is given. Afterwards
 * callers can change the title, the icons and their visibility, attach a back-click listener and
 * animate the centre icon's rotation.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.almedex.gezginfest.R;

/**
 * The two-argument constructor is the one used for XML inflation, and both constructors run init.
 */
public class MainToolbar extends AppBarLayout {

    /**
     * Sentinel that getResourceId returns for a missing icon attribute; the checks in init skip
     * any icon still equal to it.
     */
    private final int NOT_SET = -1;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ivToolbarBackBtn)
    ImageView ivToolbarBackBtn;

    @BindView(R.id.ivToolbarCenterIcon)
    ImageView ivToolbarCenterIcon;

    private String title;
    private int leftIcon = NOT_SET;
    private int centerIcon = NOT_SET;

    public MainToolbar(Context context) {
        super(context);
        init(null);
    }

    public MainToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View view = inflate(getContext(), R.layout.main_toolbar, this);
        ButterKnife.bind(view);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MainToolbar);
            try {
                title = a.getString(R.styleable.MainToolbar_mainToolbarLabel);
                leftIcon = a.getResourceId(R.styleable.MainToolbar_mainToolbarLeftIcon, NOT_SET);
                centerIcon = a.getResourceId(R.styleable.MainToolbar_mainToolbarCenterIcon, NOT_SET);
            } finally {
                a.recycle();
            }
        }

        // When the attribute is absent the icon keeps the visibility and image that the layout
        // gives it.
        if (leftIcon != NOT_SET) {
            ivToolbarBackBtn.setVisibility(VISIBLE);
            ivToolbarBackBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), leftIcon));
        }

        if (centerIcon != NOT_SET) {
            ivToolbarCenterIcon.setVisibility(VISIBLE);
            ivToolbarCenterIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), centerIcon));
        }

        // title is still null when there were no attributes or no label, and setTitle then leaves
        // the layout's text in place.
        setTitle(title);
    }


    public void setTitle(String title) {
        // Null is ignored instead of clearing the text, so passing null keeps the previous title.
        if (title != null)
            tvToolbarTitle.setText(title);
    }

    public void setOnBackPressListener(OnClickListener listener) {
        ivToolbarBackBtn.setOnClickListener(listener);
    }

    public void setCenterIconVisibility(int visibility) {
        ivToolbarCenterIcon.setVisibility(visibility);
    }

    /**
     * Setting a drawable also forces the icon visible, so a separate visibility call is not
     * needed.
     */
    public void setCenterIconDrawable(Drawable drawable) {
        ivToolbarCenterIcon.setImageDrawable(drawable);
        setCenterIconVisibility(VISIBLE);
    }

    public void setLeftIconVisibility(int visibility) {
        ivToolbarBackBtn.setVisibility(visibility);
    }

    public void rotateCenterIcon(int angle) {
        // Animates to an absolute angle over 200 ms, not by an increment, so calling
        // rotateCenterIcon(180) twice leaves the icon at 180 degrees.
        ivToolbarCenterIcon.animate().setDuration(200).rotation(angle).start();
    }
}
