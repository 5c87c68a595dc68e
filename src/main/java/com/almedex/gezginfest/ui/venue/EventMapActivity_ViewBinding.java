/*
 * Connects EventMapActivity's zoomable image field and close button to its layout. The constructor
 * resolves the image view by id and routes close-button taps to onBackPressedEmptyBackStack.
 * unbind clears both once, so neither keeps the activity reachable.
 */
package com.almedex.gezginfest.ui.venue;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jsibbold.zoomage.ZoomageView;
import com.almedex.gezginfest.R;

public class EventMapActivity_ViewBinding implements Unbinder {
    private EventMapActivity target;

    private View view7f090084;

    @UiThread
    public EventMapActivity_ViewBinding(EventMapActivity target) {
        // Binds against the window's decor view, so it needs the content view already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventMapActivity_ViewBinding(final EventMapActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time, naming imageViewZoom, if the layout lacks the id or the view is not
        // a ZoomageView.
        target.imageViewZoom = Utils.findRequiredViewAsType(source, R.id.imageViewZoom, "field 'imageViewZoom'", ZoomageView.class);
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onBackPressedEmptyBackStack'");
        view7f090084 = view;
        // The debounced listener ignores extra taps until the first is handled, so a double tap
        // does not close twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressedEmptyBackStack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EventMapActivity target = this.target;
        if (target == null) {
            // target is nulled just below, so a repeated unbind always ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageViewZoom = null;

        view7f090084.setOnClickListener(null);
        view7f090084 = null;
    }
}
