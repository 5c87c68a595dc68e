/*
 * Adapter for a list of Transaction rows that can expand to show their products in a nested list.
 * Each TransactionItemHolder inflates the new transaction item layout and sets up its own
 * LinearLayoutManager and TransactionDetailAdapter once, in the constructor. It then reuses them
 * for every transaction bound to it. onBind shows the time of day, the merchant name, an optional
 * star badge colored by sign and an optional description. The Transaction's isExpanded flag
 * decides which way the arrow points and whether the nested product list or a progress bar is
 * shown.
 */
package com.almedex.gezginfest.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.leodroidcoder.genericadapter.BaseViewHolder;
import com.leodroidcoder.genericadapter.GenericRecyclerViewAdapter;
import com.leodroidcoder.genericadapter.OnRecyclerItemClickListener;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.databinding.ItemNewTransactionBinding;
import com.almedex.gezginfest.network.model.Transaction;
import com.almedex.gezginfest.util.DisplayUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StarTransactionsAdapter extends GenericRecyclerViewAdapter<Transaction, OnRecyclerItemClickListener, StarTransactionsAdapter.TransactionItemHolder> {
    /**
     * Passed on to every holder, which uses it for the nested list's layout manager and detail
     * adapter.
     */
    Context context;

    public StarTransactionsAdapter(Context context, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(context, onRecyclerItemClickListener);
        this.context = context;

    }

    @NonNull
    @Override
    public TransactionItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return TransactionItemHolder.create(LayoutInflater.from(parent.getContext()),
                parent, getListener(), context);
    }

    /**
     * Static nested class, so it keeps no reference to the adapter; the context it needs comes in
     * through create.
     */
    public static class TransactionItemHolder extends BaseViewHolder<Transaction, OnRecyclerItemClickListener> {
        private ItemNewTransactionBinding binding;
        /**
         * One detail adapter per holder; onBind replaces its items each time the holder shows an
         * expanded transaction.
         */
        private TransactionDetailAdapter transactionDetailAdapter;

        static TransactionItemHolder create(LayoutInflater inflater, ViewGroup parent,
                                            OnRecyclerItemClickListener onRecyclerItemClickListener, Context context) {
            ItemNewTransactionBinding itemBinding = ItemNewTransactionBinding.inflate(inflater, parent, false);
            return new TransactionItemHolder(itemBinding, onRecyclerItemClickListener, context);

        }

        public TransactionItemHolder(ItemNewTransactionBinding itemBinding, OnRecyclerItemClickListener onRecyclerItemClickListener, Context context) {
            super(itemBinding.getRoot(), onRecyclerItemClickListener);
            this.binding = itemBinding;
            if (onRecyclerItemClickListener != null) {
                itemView.setOnClickListener(v -> {
                    onRecyclerItemClickListener.onItemClick(getAdapterPosition());
                });
            }


            // The nested list is set up here rather than in onBind, so a recycled holder does not
            // build a new layout manager and adapter on each bind.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            itemBinding.recyclerView.setLayoutManager(linearLayoutManager);
            // Taps on product rows get a listener that does nothing.
            transactionDetailAdapter = new TransactionDetailAdapter(context, new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });

            itemBinding.recyclerView.setAdapter(transactionDetailAdapter);


        }


        /**
         * Visibility is set on both branches of each check because a recycled holder may still
         * show the state of the previous transaction.
         */
        public void onBind(Transaction transaction) {
            String parsedDate = parseDate(transaction.date);
            binding.dateTextView.setText(parsedDate);

            // Runs any pending data binding updates on the layout immediately, before the views
            // below are set by hand.
            binding.executePendingBindings();
            // A null totalStar hides the badge. Otherwise totalStar must be a numeric string,
            // since parseInt throws NumberFormatException on other text.
            if(transaction.totalStar!=null) {
                int starCount = Integer.parseInt(transaction.totalStar);
                binding.titleTextView.setText(transaction.merchant.name);
                binding.titleTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.black));

                // Positive counts get a marigold badge and zero or negative counts a black one,
                // with the number shown as is: "12" shows 12 on marigold, and "-3" shows -3 on
                // black.
                if (starCount > 0) {
                    binding.priceContainerCL.setBackground(getRoundedBackground(R.color.marigold, binding.getRoot().getContext()));
                    binding.priceTextView.setText("" + starCount);
                } else {
                    binding.priceContainerCL.setBackground(getRoundedBackground(R.color.black, binding.getRoot().getContext()));
                    binding.priceTextView.setText("" + starCount);
                }
                binding.priceContainerCL.setVisibility(View.VISIBLE);
            } else {
                binding.titleTextView.setText(transaction.merchant.name);
                binding.priceContainerCL.setVisibility(View.GONE);
            }



            if(transaction.description !=null) {
                binding.additionalDescriptionTextView.setText(transaction.description);
                binding.additionalDescriptionTextView.setVisibility((View.VISIBLE));

            }else {
                binding.additionalDescriptionTextView.setVisibility((View.GONE));
            }
            // Collapsed rows also hide the progress bar, so a spinner left over from an earlier
            // expanded bind does not remain.
            if (transaction.isExpanded) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.imageView17.setImageResource(R.drawable.ic_up_arrow);
            } else {
                binding.bottomLayout.setVisibility(View.GONE);
                binding.imageView17.setImageResource(R.drawable.ic_down_arrow);
                binding.progressBar.setVisibility(View.GONE);
            }



            // Hidden on every bind, and nothing in this adapter shows it.
            binding.extraInformationCL.setVisibility(View.GONE);
            if (transaction.isExpanded) {

                // Show the progress bar until the transaction's products are available
                transactionDetailAdapter.setItems(transaction.transactionProducts);
                // This overrides the VISIBLE set above. An expanded row starts with the product
                // list hidden and the progress bar shown, and only a non-null, non-empty product
                // list swaps them back.
                binding.bottomLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
                if (transaction.transactionProducts != null && transaction.transactionProducts.size() > 0) {
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        }

        /**
         * color is a color resource id resolved through ContextCompat; the corners are 13dp
         * converted to pixels for the given context.
         */
        public GradientDrawable getRoundedBackground(int color, Context context) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(DisplayUtils.convertDpToPixel(13, context));
            shape.setColor(ContextCompat.getColor(context, color));
            return shape;
        }

        /**
         * Keeps only hours and minutes: an input in the yyyy-MM-dd HH:mm:ss form ending in
         * "14:05:30" gives "14:05", and text that does not parse gives an empty string. Both the
         * input and output formats use the default locale.
         */
        public String parseDate(String strdate) {

            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            Date dateObj = null;
            try {
                dateObj = inputFormat.parse(strdate);
                SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
                return outputFormat.format(dateObj);

            } catch (ParseException e) {
                return "";
            }
        }
        /**
         * Prints whole values without a decimal part and others in Java's default double form, so
         * 3.0 gives "3" and 2.5 gives "2.5".
         */
        public String fmt(double d)
        {
            if(d == (long) d)
                return String.format("%d",(long)d);
            else
                return String.format("%s",d);
        }


    }

}
