/*
 * Holds eight views of one layout as public final fields, among them two RecyclerViews
 * (creditCardsList, transactionProductsRV), payButton and progressBar, so callers reach them
 * without findViewById. ActivityOnlinePaymentBindingImpl locates the views and calls the
 * constructor once, and the references never change afterwards.
 */
package com.almedex.gezginfest.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityOnlinePaymentBinding extends ViewDataBinding {
    public final RecyclerView creditCardsList;
    public final LinearLayout creditCardsListContainer;
    public final ImageView ivCreateProfileActivityBack;
    public final TextView merchantNameTextView;
    public final Button payButton;
    public final ProgressBar progressBar;
    public final TextView totalAmountTV;
    public final RecyclerView transactionProductsRV;

    /**
     * Arguments arrive in the same order as the fields. The Impl casts each one from a fixed slot
     * of the mapped array, so reordering parameters here means reordering the casts there too.
     */
    protected ActivityOnlinePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView creditCardsList,
            LinearLayout creditCardsListContainer,
            ImageView ivCreateProfileActivityBack,
            TextView merchantNameTextView,
            Button payButton,
            ProgressBar progressBar,
            TextView totalAmountTV,
            RecyclerView transactionProductsRV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creditCardsList = creditCardsList;
        this.creditCardsListContainer = creditCardsListContainer;
        this.ivCreateProfileActivityBack = ivCreateProfileActivityBack;
        this.merchantNameTextView = merchantNameTextView;
        this.payButton = payButton;
        this.progressBar = progressBar;
        this.totalAmountTV = totalAmountTV;
        this.transactionProductsRV = transactionProductsRV;
    }
}
