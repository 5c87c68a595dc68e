/*
 * Holds eight views of one layout as public final fields, including balanceTextView, dateTextView,
 * nameSurname, noDataLayout and two RecyclerViews. FragmentWalletBindingImpl locates the views and
 * passes them to the constructor, which stores each reference once.
 */
package com.almedex.gezginfest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentWalletBinding extends ViewDataBinding {
    public final TextView allTransactionsTextView;
    public final TextView balanceTextView;
    public final RecyclerView boxItemsRecyclerView;
    public final TextView dateTextView;
    public final ImageView imageView15;
    public final TextView nameSurname;
    public final LinearLayout noDataLayout;
    public final RecyclerView transactionsRecyclerView;

    /**
     * Parameter order matches the Impl's slots 1 to 8. The first three arguments go unchanged to
     * ViewDataBinding, whose constructor keeps the binding component and the root view.
     */
    protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView allTransactionsTextView,
            TextView balanceTextView,
            RecyclerView boxItemsRecyclerView,
            TextView dateTextView,
            ImageView imageView15,
            TextView nameSurname,
            LinearLayout noDataLayout,
            RecyclerView transactionsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allTransactionsTextView = allTransactionsTextView;
        this.balanceTextView = balanceTextView;
        this.boxItemsRecyclerView = boxItemsRecyclerView;
        this.dateTextView = dateTextView;
        this.imageView15 = imageView15;
        this.nameSurname = nameSurname;
        this.noDataLayout = noDataLayout;
        this.transactionsRecyclerView = transactionsRecyclerView;
    }
}
