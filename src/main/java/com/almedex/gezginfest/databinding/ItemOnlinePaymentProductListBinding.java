/*
 * Typed references to the views of the item_online_payment_product_list layout, so callers set the
 * product name and star total without finding views by id. inflate builds the layout, and a
 * subclass constructor receives the three views already located.
 */
package com.almedex.gezginfest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.R;

public abstract class ItemOnlinePaymentProductListBinding extends ViewDataBinding {
    public final TextView productNameTextView;
    public final LinearLayout totalStarContainer;
    public final TextView totalStarTextView;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view fields are final, so each
     * binding keeps the views it was built with for its whole life.
     */
    protected ItemOnlinePaymentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView productNameTextView,
            LinearLayout totalStarContainer,
            TextView totalStarTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productNameTextView = productNameTextView;
        this.totalStarContainer = totalStarContainer;
        this.totalStarTextView = totalStarTextView;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view
     * itself. The default binding component is used because none is passed in.
     */
    public static ItemOnlinePaymentProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemOnlinePaymentProductListBinding>inflateInternal(inflater, R.layout.item_online_payment_product_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
