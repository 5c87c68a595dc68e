/*
 * Fills OrderRow's name, price and quantity text views and its bottom line layout by id from a
 * source view, and nulls all four on unbind. A missing or wrongly typed view makes the lookup fail
 * with the field name in the message. Calling unbind a second time throws IllegalStateException
 * because target is already null.
 */
package com.almedex.gezginfest.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almedex.gezginfest.R;

public class OrderRow_ViewBinding implements Unbinder {

    private OrderRow target;

    /**
     * Uses the row itself as the lookup root, matching init, which inflates order_row into it.
     */
    public OrderRow_ViewBinding(OrderRow target) {
        this(target, target);
    }

    public OrderRow_ViewBinding(OrderRow target, View source) {
        this.target = target;
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
        target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.quantityTextView, "field 'quantityTextView'", TextView.class);
        target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderRow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.nameTextView = null;
        target.priceTextView = null;
        target.quantityTextView = null;
        target.bottomLine = null;
    }
}
