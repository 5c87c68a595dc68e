/*
 * Connects VenueFragment's address text field and its four tappable containers to the fragment's
 * inflated view. The constructor wires address, web, map and help to onClickAddress, onClickWeb,
 * onClickMap and onClickHelp, keeping each container view so it can be detached later. unbind
 * nulls the field and removes all four listeners once, so the views no longer reference the
 * fragment.
 */
package com.almedex.gezginfest.ui.venue;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class VenueFragment_ViewBinding implements Unbinder {
    private VenueFragment target;

    private View view7f0900ab;
    private View view7f09029d;
    private View view7f09015e;
    private View view7f0900f9;

    /**
     * There is no single-argument form here; the caller supplies the fragment's root view as
     * source.
     */
    @UiThread
    public VenueFragment_ViewBinding(final VenueFragment target, View source) {
        this.target = target;

        View view;
        // Fails at bind time, naming the field, if the layout lacks the id or the view is not a
        // TextView.
        target.tvVenueFragmentAddress = Utils.findRequiredViewAsType(source, R.id.tvVenueFragmentAddress, "field 'tvVenueFragmentAddress'", TextView.class);
        // Click-only targets have no field in the fragment, so the view is kept here just for
        // unbind.
        view = Utils.findRequiredView(source, R.id.cvVenueFragmentAddressContainer, "method 'onClickAddress'");
        view7f0900ab = view;
        // Debouncing ignores further taps until this one is handled, so a double tap on a
        // container starts only one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.webContainer, "method 'onClickWeb'");
        view7f09029d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWeb();
            }
        });
        view = Utils.findRequiredView(source, R.id.mapContainer, "method 'onClickMap'");
        view7f09015e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMap();
            }
        });
        view = Utils.findRequiredView(source, R.id.helpContainer, "method 'onClickHelp'");
        view7f0900f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHelp();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VenueFragment target = this.target;
        if (target == null) {
            // target is cleared right after this check, so a second unbind always throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvVenueFragmentAddress = null;

        // Detaching each listener breaks the view-to-fragment reference held by the anonymous
        // listener.
        view7f0900ab.setOnClickListener(null);
        view7f0900ab = null;
        view7f09029d.setOnClickListener(null);
        view7f09029d = null;
        view7f09015e.setOnClickListener(null);
        view7f09015e = null;
        view7f0900f9.setOnClickListener(null);
        view7f0900f9 = null;
    }
}
