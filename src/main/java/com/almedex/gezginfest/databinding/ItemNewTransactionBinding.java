/*
 * Exposes fifteen views of item_new_transaction as public final fields. Among them are text views
 * for title, date, price and descriptions, two ConstraintLayouts, transactionTypeImageView, a
 * ProgressBar and a nested RecyclerView. ItemNewTransactionBindingImpl finds the views and calls
 * the constructor once. No variables are declared, so content reaches the views only through these
 * references. The static inflate creates an instance from that layout.
 */
package com.almedex.gezginfest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;

public abstract class ItemNewTransactionBinding extends ViewDataBinding {
    public final TextView additionalDescriptionTextView;
    public final LinearLayout bottomLayout;
    public final TextView dateTextView;
    public final ConstraintLayout extraInformationCL;
    public final TextView genericDescriptionTextView;
    public final ImageView imageView17;
    public final ConstraintLayout priceContainerCL;
    public final TextView priceTextView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ImageView starImageView;
    public final TextView titleTextView;
    public final TextView transactionDescriptionNameTextView;
    public final ImageView transactionTypeImageView;
    public final TextView transactionTypeNameTextView;

    /**
     * Fifteen views follow the three ViewDataBinding arguments, in the same order as the fields.
     * The Impl passes slots 1 to 15 in this order, so adding or moving a view means changing this
     * parameter list, the Impl's casts and its id table together.
     */
    protected ItemNewTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView additionalDescriptionTextView,
            LinearLayout bottomLayout,
            TextView dateTextView,
            ConstraintLayout extraInformationCL,
            TextView genericDescriptionTextView,
            ImageView imageView17,
            ConstraintLayout priceContainerCL,
            TextView priceTextView,
            ProgressBar progressBar,
            RecyclerView recyclerView,
            ImageView starImageView,
            TextView titleTextView,
            TextView transactionDescriptionNameTextView,
            ImageView transactionTypeImageView,
            TextView transactionTypeNameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalDescriptionTextView = additionalDescriptionTextView;
        this.bottomLayout = bottomLayout;
        this.dateTextView = dateTextView;
        this.extraInformationCL = extraInformationCL;
        this.genericDescriptionTextView = genericDescriptionTextView;
        this.imageView17 = imageView17;
        this.priceContainerCL = priceContainerCL;
        this.priceTextView = priceTextView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.starImageView = starImageView;
        this.titleTextView = titleTextView;
        this.transactionDescriptionNameTextView = transactionDescriptionNameTextView;
        this.transactionTypeImageView = transactionTypeImageView;
        this.transactionTypeNameTextView = transactionTypeNameTextView;
    }

    /**
     * Inflates R.layout.item_new_transaction through ViewDataBinding.inflateInternal with
     * DataBindingUtil's default component. As with LayoutInflater, when attachToRoot is false the
     * view is not added to root, which then only supplies layout parameters.
     */
    public static ItemNewTransactionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemNewTransactionBinding>inflateInternal(inflater, R.layout.item_new_transaction, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
