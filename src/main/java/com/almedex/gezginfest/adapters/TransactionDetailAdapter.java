/*
 * Adapter for the product lines of one transaction, used as the nested list inside each
 * StarTransactionsAdapter row. Each holder inflates the transaction detail item layout. onBind
 * writes the quantity and product name, then a star count whose icon and text color depend on the
 * sign of starTotal.
 */
package com.almedex.gezginfest.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.leodroidcoder.genericadapter.BaseViewHolder;
import com.leodroidcoder.genericadapter.GenericRecyclerViewAdapter;
import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.databinding.ItemTransactionDetailBinding;
import com.almedex.gezginfest.network.model.TransactionProduct;

public class TransactionDetailAdapter extends GenericRecyclerViewAdapter<TransactionProduct, OnRecyclerItemClickListener, TransactionDetailAdapter.TransactionItemHolder> {
    Context context;

    public TransactionDetailAdapter(Context context, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(context, onRecyclerItemClickListener);
        this.context = context;

    }

    @NonNull
    @Override
    public TransactionItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Rows inflate with the parent's context, and attachToRoot is false because the
        // RecyclerView attaches rows itself.
        return TransactionItemHolder.create(LayoutInflater.from(parent.getContext()),
                parent, getListener());
    }

    /**
     * Static nested class holding the row binding; it is unrelated to the same-named holder in
     * StarTransactionsAdapter.
     */
    public static class TransactionItemHolder extends BaseViewHolder<TransactionProduct, OnRecyclerItemClickListener> {
        private ItemTransactionDetailBinding binding;

        static TransactionItemHolder create(LayoutInflater inflater, ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
            ItemTransactionDetailBinding itemBinding = ItemTransactionDetailBinding.inflate(inflater, parent, false);

            return new TransactionItemHolder(itemBinding, onRecyclerItemClickListener);


        }

        public TransactionItemHolder(ItemTransactionDetailBinding itemBinding, OnRecyclerItemClickListener onRecyclerItemClickListener) {
            super(itemBinding.getRoot(), onRecyclerItemClickListener);
            this.binding = itemBinding;
            // Rows get a click handler only when a listener is supplied; StarTransactionsAdapter
            // supplies one that does nothing.
            if (onRecyclerItemClickListener != null) {
                itemView.setOnClickListener(v -> {
                    onRecyclerItemClickListener.onItemClick(getAdapterPosition());
                });
            }
        }


        /**
         * Both visibility branches are set, so a recycled row never keeps the star views of a
         * previous product.
         */
        public void onBind(TransactionProduct transactionProduct) {

            // Quantity 3 and name "Juice" show as "3 x Juice".
            binding.itemTitleTextView.setText(transactionProduct.quantity + " x " + transactionProduct.product.name);
            if(transactionProduct.starTotal!=null) {
                binding.imageView18.setVisibility(View.VISIBLE);
                binding.starCountTextView.setVisibility(View.VISIBLE);
                // The raw text is set first, and positive values then overwrite it with a leading
                // plus sign.
                binding.starCountTextView.setText(transactionProduct.starTotal);
                // "4" becomes "+4" with orange_yellow text and icon tint, while "0" or "-2" keep
                // their raw text in black. Non-numeric text makes parseInt throw
                // NumberFormatException.
                if (Integer.parseInt(transactionProduct.starTotal) > 0) {
                    binding.starCountTextView.setText("+" + transactionProduct.starTotal);
                    binding.starCountTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.orange_yellow));
                    ImageViewCompat.setImageTintList(binding.imageView18,
                            ColorStateList.valueOf(ContextCompat.getColor(binding.getRoot().getContext(), R.color.orange_yellow)));
                } else {
                    binding.starCountTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.black));
                    ImageViewCompat.setImageTintList(binding.imageView18,
                            ColorStateList.valueOf(ContextCompat.getColor(binding.getRoot().getContext(), R.color.black)));

                }
            }else {
                // Without a star total, the icon and the count are both hidden.
                binding.imageView18.setVisibility(View.GONE);
                binding.starCountTextView.setVisibility(View.GONE);

            }

        }
    }


}
