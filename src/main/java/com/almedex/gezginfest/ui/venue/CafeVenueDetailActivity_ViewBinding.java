/*
 * Connects CafeVenueDetailActivity's annotated views, click handlers and alert strings to its
 * inflated layout. The constructor resolves the title, address and phone views by id. It wires the
 * phone, cancel and directions views to onNumberClick, onBackPressedEmptyBackStack and
 * onViewClicked, then copies three strings from resources into the activity. unbind clears those
 * fields and listeners once, so the views no longer point back at the activity; a second call is
 * rejected.
 */
package com.almedex.gezginfest.ui.venue;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class CafeVenueDetailActivity_ViewBinding implements Unbinder {
    private CafeVenueDetailActivity target;

    private View view7f090292;
    private View view7f09012b;
    private View view7f090290;

    @UiThread
    public CafeVenueDetailActivity_ViewBinding(CafeVenueDetailActivity target) {
        // Uses the window's decor view as the lookup root, which only works after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CafeVenueDetailActivity_ViewBinding(final CafeVenueDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails immediately, naming the field, if the id is absent or the
        // view is not a TextView.
        target.venueTitleTextView = Utils.findRequiredViewAsType(source, R.id.venueTitleTextView, "field 'venueTitleTextView'", TextView.class);
        target.venueAddressTextView = Utils.findRequiredViewAsType(source, R.id.venueAddressTextView, "field 'venueAddressTextView'", TextView.class);
        // The phone view is both a field and a click target, so it is found once and then cast,
        // and the same instance is kept for unbind.
        view = Utils.findRequiredView(source, R.id.venuePhoneTextView, "field 'venuePhoneTextView' and method 'onNumberClick'");
        target.venuePhoneTextView = Utils.castView(view, R.id.venuePhoneTextView, "field 'venuePhoneTextView'", TextView.class);
        view7f090292 = view;
        // Debouncing ignores extra taps until the current one is processed, so a double tap does
        // not request the permission or start a call twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNumberClick();
            }
        });
        // The cancel view has no field, only a click binding, so it is kept just to detach its
        // listener in unbind.
        view = Utils.findRequiredView(source, R.id.ivAddressMapCancel, "method 'onBackPressedEmptyBackStack'");
        view7f09012b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressedEmptyBackStack();
            }
        });
        view = Utils.findRequiredView(source, R.id.venueDirectionsTextView, "method 'onViewClicked'");
        view7f090290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        // Resource strings are resolved with the source view's context, giving that context's
        // locale.
        Resources res = source.getContext().getResources();
        target.warning = res.getString(R.string.warning);
        target.strOkBtn = res.getString(R.string.btn_ok);
        target.permissionInfo = res.getString(R.string.permission_info);
    }

    @Override
    @CallSuper
    public void unbind() {
        CafeVenueDetailActivity target = this.target;
        // Clearing target before the cleanup makes any second unbind reach this exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.venueTitleTextView = null;
        target.venueAddressTextView = null;
        target.venuePhoneTextView = null;

        // Removing each listener drops the anonymous listener's reference to the activity.
        view7f090292.setOnClickListener(null);
        view7f090292 = null;
        view7f09012b.setOnClickListener(null);
        view7f09012b = null;
        view7f090290.setOnClickListener(null);
        view7f090290 = null;
    }
}
