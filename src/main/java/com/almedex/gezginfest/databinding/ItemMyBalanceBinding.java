/*
 * Declares three view fields and the myBalance and visible variables of item_my_balance.
 * ItemMyBalanceBindingImpl implements the setters, which store a value and schedule a rebind. The
 * static inflate builds an instance from that layout with DataBindingUtil's default component.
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

public abstract class ItemMyBalanceBinding extends ViewDataBinding {
    public final LinearLayout containerView;
    public final View lineView;
    public final TextView myBalanceTV;

    /**
     * Values last given to the setters, read by the Impl's executeBindings; mVisible starts false.
     */
    protected String mMyBalance;
    protected boolean mVisible;

    protected ItemMyBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout containerView,
            View lineView,
            TextView myBalanceTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerView = containerView;
        this.lineView = lineView;
        this.myBalanceTV = myBalanceTV;
    }

    public abstract void setMyBalance(String myBalance);

    public abstract void setVisible(boolean visible);

    /**
     * Same parameters as LayoutInflater.inflate, with the layout fixed to
     * R.layout.item_my_balance.
     */
    public static ItemMyBalanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemMyBalanceBinding>inflateInternal(inflater, R.layout.item_my_balance, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
