/*
 * Adapter for a RecyclerView of TransactionProduct rows, each drawn with the online payment
 * product list item layout. onCreateViewHolder inflates the binding and hands it, with the
 * adapter's click listener, to a DialogProductListItemHolder. onBind then writes the quantity,
 * product name and star total into that binding.
 */
package com.almedex.gezginfest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.leodroidcoder.genericadapter.BaseViewHolder;
import com.leodroidcoder.genericadapter.GenericRecyclerViewAdapter;
import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.databinding.ItemOnlinePaymentProductListBinding;
import com.almedex.gezginfest.network.model.TransactionProduct;

public class DialogProductListAdapter extends GenericRecyclerViewAdapter<TransactionProduct, OnRecyclerItemClickListener, DialogProductListAdapter.DialogProductListItemHolder> {
    /**
     * Stored from the constructor; the rows themselves inflate with the parent's context instead.
     */
    Context context;

    public DialogProductListAdapter(Context context, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(context, onRecyclerItemClickListener);
        this.context = context;

    }

    @NonNull
    @Override
    public DialogProductListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        ItemOnlinePaymentProductListBinding binding = ItemOnlinePaymentProductListBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new DialogProductListItemHolder(binding, getListener());
    }

    @Override
    public void onBindViewHolder(@NonNull DialogProductListItemHolder holder, int position) {
        // Adds nothing to the base implementation.
        super.onBindViewHolder(holder, position);

    }

    /**
     * Inner non-static class, so it keeps a reference to the enclosing adapter; it holds the row
     * binding that onBind writes to.
     */
    public class DialogProductListItemHolder extends BaseViewHolder<TransactionProduct, OnRecyclerItemClickListener> {
        ItemOnlinePaymentProductListBinding binding;

        public DialogProductListItemHolder(ItemOnlinePaymentProductListBinding binding, OnRecyclerItemClickListener onRecyclerItemClickListener) {
            super(binding.getRoot(), onRecyclerItemClickListener);
            this.binding = binding;
            // With a null listener the row gets no click handler.
            if (onRecyclerItemClickListener != null) {
                itemView.setOnClickListener(v -> {
                    // The position is read at click time, so it reflects the row's current place
                    // in the list rather than its place at bind time.
                    onRecyclerItemClickListener.onItemClick(getAdapterPosition());
                });
            }
        }

        @Override
        public void onBind(TransactionProduct transactionProduct) {


            // Quantity 2 and product name "Tea" show as "2 x Tea".
            binding.productNameTextView.setText(transactionProduct.quantity +" x "+transactionProduct.product.name);
            // starTotal is a numeric string: "5" shows "+5" with its container visible, while null
            // or "0" hides the container. Non-numeric text makes parseInt throw
            // NumberFormatException.
            if(transactionProduct.starTotal!=null && Integer.parseInt(transactionProduct.starTotal)!=0){
                binding.totalStarTextView.setText("+"+transactionProduct.starTotal);
                binding.totalStarContainer.setVisibility(View.VISIBLE);
            }else {
                binding.totalStarTextView.setText(transactionProduct.starTotal);
                binding.totalStarContainer.setVisibility(View.GONE);
            }

        }


    }

}
