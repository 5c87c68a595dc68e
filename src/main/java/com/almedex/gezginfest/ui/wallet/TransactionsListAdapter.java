/*
 * Lists wallet transactions in a RecyclerView, one item_transaction row per entry. The adapter
 * reads rows from the list it was given. Each holder formats the date and picks a label, sign and
 * color from the transaction type. It prints the amount without a trailing .0 when the amount is
 * whole, and the divider under the last row is hidden.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.databinding.ItemTransactionBinding;
import com.almedex.gezginfest.network.model.Transaction;
import com.almedex.gezginfest.util.DisplayUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionsListAdapter extends RecyclerView.Adapter<TransactionsListAdapter.OrderItemListViewHolder> {

    private List<Transaction> orderList;
    public int selectedPos = RecyclerView.NO_POSITION;
    private Context context;

    /**
     * Stores the caller's list itself, so a caller that changes it must notify the adapter.
     */
    public TransactionsListAdapter(List<Transaction> orderList, Context context) {
        this.orderList = orderList;
        this.context = context;
    }

    @Override
    public OrderItemListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OrderItemListViewHolder.create(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(OrderItemListViewHolder holder, final int position) {
        Transaction responseModel = orderList.get(position);
        holder.bindTo(responseModel);
        // Rows are recycled, so the else branch sets the line back to visible. Without it, a
        // holder that once showed the last row would keep its divider hidden.
        if (position == getItemCount() - 1) {
            holder.binding.lineView.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so its resource id serves as the single view type.
        return R.layout.item_transaction;
    }

    static class OrderItemListViewHolder extends RecyclerView.ViewHolder {
        private ItemTransactionBinding binding;

        static OrderItemListViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            ItemTransactionBinding binding = ItemTransactionBinding.inflate(inflater, parent, false);
            return new OrderItemListViewHolder(binding);
        }

        OrderItemListViewHolder(ItemTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindTo(Transaction model) {
            String date = parseDate(model.date);
            binding.dateTextView.setText(date);
            // The merchant name is set first, then overwritten for Payment and Refund, which show
            // fixed labels instead.
            binding.companyNameTextView.setText(model.merchant.name);
            binding.executePendingBindings();

            // type must not be null, and totalAmount must be a numeric string. Payment shows a
            // plus sign in teal, Refund a minus in dark green-blue, and Transaction a minus in
            // black with the merchant name. For example, a Refund of "12.50" shows -12.5 ₺.
            if (model.type.equals("Payment")) {
                binding.priceTextView.setText("+" + fmt(Double.parseDouble(model.totalAmount)) + " ₺");
                binding.priceTextView.setBackground(getRoundedBackground(R.color.greenish_teal, binding.getRoot().getContext()));
                binding.companyNameTextView.setText("Bakiye Yükleme");
                binding.companyNameTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.greenish_teal));
            } else if (model.type.equals("Refund")) {
                binding.priceTextView.setText("-" + fmt(Double.parseDouble(model.totalAmount)) + " ₺");
                binding.priceTextView.setBackground(getRoundedBackground(R.color.dark_green_blue, binding.getRoot().getContext()));
                binding.companyNameTextView.setText("Para İadesi");
                binding.companyNameTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.dark_green_blue));
            } else if (model.type.equals("Transaction")) {
                binding.priceTextView.setText("-" + fmt(Double.parseDouble(model.totalAmount)) + " ₺");
                binding.priceTextView.setBackground(getRoundedBackground(R.color.black, binding.getRoot().getContext()));
                binding.companyNameTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.black));
                binding.companyNameTextView.setText(model.merchant.name);
            }

        }

        /**
         * color is a color resource id resolved through the context, and the 13dp corner radius is
         * converted to pixels for the device density.
         */
        public GradientDrawable getRoundedBackground(int color, Context context) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(DisplayUtils.convertDpToPixel(13.0F, context));
            shape.setColor(ContextCompat.getColor(context, color));
            return shape;
        }

        /**
         * Converts timestamps in yyyy-MM-dd HH:mm:ss form to dd.MM.yyyy HH:mm for display. A
         * string that does not parse yields an empty string instead of an error.
         */
        public String parseDate(String dateValue) {
            SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date newDate;
            try {
                newDate = spf.parse(dateValue);
            } catch (ParseException e) {
                return "";
            }
            spf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
            return spf.format(newDate);
        }

        /**
         * Whole values print without decimals, so 25.0 gives 25, while fractional values use
         * Double's string form, so 25.5 gives 25.5. Values beyond the long range do not survive
         * the cast unchanged and take the second branch; for example, 1e20 gives 1.0E20.
         */
        public static String fmt(double d) {
            long l = (long) d;
            if (d == l) {
                return String.format("%d", l);
            } else {
                return String.format("%s", d);
            }
        }

    }
}
