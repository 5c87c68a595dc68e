/*
 * Typed access to the item_transaction_detail layout's image, title and star count views. The
 * inflate factory and the subclass constructor are the two ways these fields get their values.
 */
package com.almedex.gezginfest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almedex.gezginfest.R;

public abstract class ItemTransactionDetailBinding extends ViewDataBinding {
    public final ImageView imageView18;
    public final TextView itemTitleTextView;
    public final TextView starCountTextView;

    /**
     * The fields are final, so the views handed in here stay bound to this instance for its
     * lifetime.
     */
    protected ItemTransactionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView18,
            TextView itemTitleTextView,
            TextView starCountTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView18 = imageView18;
        this.itemTitleTextView = itemTitleTextView;
        this.starCountTextView = starCountTextView;
    }

    /**
     * When attachToRoot is false, the returned root is not yet in root, and the caller must add
     * it.
     */
    public static ItemTransactionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemTransactionDetailBinding>inflateInternal(inflater, R.layout.item_transaction_detail, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
