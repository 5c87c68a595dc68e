/*
 * Typed references to the four views of the item_transaction layout: company name, date, divider
 * line and price. Callers fill them directly, and inflate creates the layout through the default
 * binding component.
 */
package com.almedex.gezginfest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.R;

public abstract class ItemTransactionBinding extends ViewDataBinding {
    public final TextView companyNameTextView;
    public final TextView dateTextView;
    public final View lineView;
    public final TextView priceTextView;

    /**
     * The subclass passes the views already cast to their types. A plain View is enough for
     * lineView because nothing text-related is set on it.
     */
    protected ItemTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView companyNameTextView,
            TextView dateTextView,
            View lineView,
            TextView priceTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyNameTextView = companyNameTextView;
        this.dateTextView = dateTextView;
        this.lineView = lineView;
        this.priceTextView = priceTextView;
    }

    /**
     * With attachToRoot false, root only sizes the view, and the caller still has to add it to a
     * parent.
     */
    public static ItemTransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemTransactionBinding>inflateInternal(inflater, R.layout.item_transaction, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
