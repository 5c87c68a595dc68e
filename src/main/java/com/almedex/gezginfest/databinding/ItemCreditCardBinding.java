/*
 * Declares the view fields and the cardName, cardNumber and visible variables for
 * item_credit_card. The setters are left to ItemCreditCardBindingImpl, which stores the values and
 * schedules a rebind. The static inflate builds an instance from that layout resource with the
 * default binding component.
 */
package com.almedex.gezginfest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.R;

public abstract class ItemCreditCardBinding extends ViewDataBinding {
    public final ImageView cardTypeImageView;
    public final ImageView checkIconImageView;
    public final LinearLayout containerView;
    public final View lineView;

    /**
     * Last values given to the setters, read by the Impl's executeBindings; mVisible is false
     * until set.
     */
    protected String mCardName;
    protected String mCardNumber;
    protected boolean mVisible;

    protected ItemCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView cardTypeImageView,
            ImageView checkIconImageView,
            LinearLayout containerView,
            View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTypeImageView = cardTypeImageView;
        this.checkIconImageView = checkIconImageView;
        this.containerView = containerView;
        this.lineView = lineView;
    }

    public abstract void setCardName(String cardName);

    public abstract void setCardNumber(String cardNumber);

    public abstract void setVisible(boolean visible);

    /**
     * Delegates to inflateInternal with R.layout.item_credit_card and DataBindingUtil's default
     * component; root and attachToRoot keep their LayoutInflater meaning.
     */
    public static ItemCreditCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemCreditCardBinding>inflateInternal(inflater, R.layout.item_credit_card, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
