/*
 * Connects AddressMapActivity's annotated fields and click handlers to its inflated layout. The
 * constructor looks up the address and phone views by id and wires the phone, cancel and
 * directions views to onNumberClick, onBackPressedEmptyBackStack and onViewClicked. It also fills
 * the three alert strings from resources. unbind reverses this once, clearing the view fields and
 * listeners so the views stop referencing the activity.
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

public class AddressMapActivity_ViewBinding implements Unbinder {
    private AddressMapActivity target;

    private View view7f09025d;
    private View view7f09012b;
    private View view7f09025c;

    @UiThread
    public AddressMapActivity_ViewBinding(AddressMapActivity target) {
        // This form binds against the window's decor view, so it only finds views after the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressMapActivity_ViewBinding(final AddressMapActivity target, View source) {
        this.target = target;

        View view;
        target.tvAddressMapAddress = Utils.findRequiredViewAsType(source, R.id.tvAddressMapAddress, "field 'tvAddressMapAddress'", TextView.class);
        // The description string goes into the error raised when the layout has no view with this
        // id, so a missing or renamed id fails at bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.tvAddressMapPhone, "field 'tvAddressMapPhone' and method 'onNumberClick'");
        target.tvAddressMapPhone = Utils.castView(view, R.id.tvAddressMapPhone, "field 'tvAddressMapPhone'", TextView.class);
        // The view is kept so unbind can detach its listener later.
        view7f09025d = view;
        // Debouncing listeners ignore further taps until the current one has been handled, so a
        // quick double tap does not start two calls or two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNumberClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAddressMapCancel, "method 'onBackPressedEmptyBackStack'");
        view7f09012b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressedEmptyBackStack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddressMapGetDirectionsBtn, "method 'onViewClicked'");
        view7f09025c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        // Strings are read through the source view's context, so they follow that context's locale
        // and configuration.
        Resources res = source.getContext().getResources();
        target.warning = res.getString(R.string.warning);
        target.strOkBtn = res.getString(R.string.btn_ok);
        target.permissionInfo = res.getString(R.string.permission_info);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressMapActivity target = this.target;
        if (target == null) {
            // target is nulled right after this check, so a second unbind always fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAddressMapAddress = null;
        target.tvAddressMapPhone = null;

        view7f09025d.setOnClickListener(null);
        view7f09025d = null;
        view7f09012b.setOnClickListener(null);
        view7f09012b = null;
        view7f09025c.setOnClickListener(null);
        view7f09025c = null;
    }
}
