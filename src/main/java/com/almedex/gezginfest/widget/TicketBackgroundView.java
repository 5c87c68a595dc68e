/*
 * Constraint layout that inflates ticket_background_view into itself and keeps the Resources
 * object for converting density-independent pixels into screen pixels.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.almedex.gezginfest.R;

public class TicketBackgroundView extends ConstraintLayout {

    Path path;
    Resources resources;

    public TicketBackgroundView(Context context) {
        super(context);
        init();
    }

    public TicketBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Cached before any conversion, because convertDpToPixel reads display metrics from this
        // field.
        resources = getResources();
        View view = inflate(getContext(), R.layout.ticket_background_view, this);
        ButterKnife.bind(view);
    }

    public float convertDpToPixel(float dp){
        // Multiplies by the screen density; at density 2.0, 8 dp comes out as 16 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
