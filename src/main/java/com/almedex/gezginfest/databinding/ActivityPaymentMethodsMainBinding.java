/*
 * Gives callers direct, final references to six views of one layout, among them the loading
 * ProgressBar, recyclerView and three LinearLayout containers. The fields are filled once, in the
 * constructor that ActivityPaymentMethodsMainBindingImpl calls after locating each view.
 */
package com.almedex.gezginfest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPaymentMethodsMainBinding extends ViewDataBinding {
    public final LinearLayout addNewCardContainer;
    public final ImageView closeImageView;
    public final LinearLayout containerLayout;
    public final ProgressBar loading;
    public final LinearLayout noCardViewContainer;
    public final RecyclerView recyclerView;

    /**
     * The three values ahead of the views go straight to ViewDataBinding; the Impl passes 0 as the
     * observable-field count.
     */
    protected ActivityPaymentMethodsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout addNewCardContainer,
            ImageView closeImageView,
            LinearLayout containerLayout,
            ProgressBar loading,
            LinearLayout noCardViewContainer,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewCardContainer = addNewCardContainer;
        this.closeImageView = closeImageView;
        this.containerLayout = containerLayout;
        this.loading = loading;
        this.noCardViewContainer = noCardViewContainer;
        this.recyclerView = recyclerView;
    }
}
