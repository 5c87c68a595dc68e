/*
 * Binds a list of wallet transaction records to expandable rows that show a time, a signed amount,
 * a title, a payment-source line with an icon, and optional labels. The adapter makes one holder
 * per row and gives it the adapter's context and click listener. Each holder owns a nested list
 * that shows the transaction's products when the row is expanded. onBind runs a fixed order of
 * blocks, so later blocks overwrite what earlier ones set. The star block overrides the price and
 * title, and the expanded state decides which of the bottom layout and spinner stay visible.
 */
package com.almedex.gezginfest.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class TransactionsAdapter extends GenericRecyclerViewAdapter<Transaction, OnRecyclerItemClickListener, TransactionsAdapter.TransactionItemHolder> {

    /**
     * Kept so each holder gets the context the adapter was built with, not only the parent view's
     * context.
     */
    Context context;

    public TransactionsAdapter(Context context, OnRecyclerItemClickListener listener) {
        super(context, listener);
        this.context = context;
    }

    @Override
    public TransactionItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater uses the parent's context, but the holder receives the adapter's context
        // for its nested list's layout manager and adapter.
        return TransactionItemHolder.create(LayoutInflater.from(parent.getContext()), parent, getListener(), context);
    }

    /**
     * Static, so it reaches no adapter state; anything it needs, including the context, is passed
     * through create.
     */
    public static class TransactionItemHolder extends BaseViewHolder<Transaction, OnRecyclerItemClickListener> {

        private ItemNewTransactionBinding binding;
        /**
         * Made once per holder and reused on every rebind; onBind only swaps its items with
         * setItems.
         */
        private TransactionDetailAdapter transactionDetailAdapter;
        Context context;

        static TransactionItemHolder create(
                LayoutInflater inflater,
                ViewGroup parent,
                OnRecyclerItemClickListener listener,
                Context context
        ) {
            ItemNewTransactionBinding binding = ItemNewTransactionBinding.inflate(inflater, parent, false);
            return new TransactionItemHolder(binding, listener, context);
        }

        public TransactionItemHolder(
                ItemNewTransactionBinding binding,
                OnRecyclerItemClickListener listener,
                Context context
        ) {
            super(binding.getRoot(), listener);
            this.binding = binding;

            if (listener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no
                // longer bound, so the listener may receive -1.
                itemView.setOnClickListener(v -> listener.onItemClick(getAdapterPosition()));
            }

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            // The nested listener's body is empty, so tapping a product row does nothing.
            transactionDetailAdapter = new TransactionDetailAdapter(context, new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(int pos) {

                }
            });
            binding.recyclerView.setAdapter(transactionDetailAdapter);
            this.context = context;
        }

        @Override
        public void onBind(Transaction object) {
            // Only the hour and minute reach the view; a date that fails to parse shows an empty
            // string.
            String time = parseDate(object.date);
            binding.dateTextView.setText(time);
            binding.executePendingBindings();

            // type must be non-null here and in the later equals checks. "Payment" is a top-up
            // shown with a plus sign, while "Refund" and "Transaction" get a minus. For example,
            // type "Payment" with totalAmount "50.0" shows "+50 ₺". Any other type skips all three
            // branches, so a recycled row keeps the texts and colors of the item it last showed.
            if (object.type.equals("Payment")) // top up
            {
                // totalAmount must hold a number; a non-numeric value makes parseDouble throw
                // NumberFormatException and binding fails.
                binding.priceTextView.setText("+" + fmt(Double.parseDouble(object.totalAmount)) + " ₺");
                binding.priceContainerCL.setBackground(getRoundedBackground(R.color.greenish_teal, binding.getRoot().getContext()));
                binding.titleTextView.setText("Bakiye Yükleme");
                binding.titleTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.greenish_teal));
                binding.recyclerView.setVisibility(View.GONE);
            } else if (object.type.equals("Refund")) // refund
            {
                binding.priceTextView.setText("-" + fmt(Double.parseDouble(object.totalAmount)) + " ₺");
                binding.priceContainerCL.setBackground(getRoundedBackground(R.color.dark_green_blue, binding.getRoot().getContext()));
                binding.titleTextView.setText("Para İadesi");
                binding.titleTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.dark_green_blue));

                binding.recyclerView.setVisibility(View.GONE);
            } else if (object.type.equals("Transaction"))// payment
            {
                binding.priceTextView.setText("-" + fmt(Double.parseDouble(object.totalAmount)) + " ₺");
                binding.priceContainerCL.setBackground(getRoundedBackground(R.color.black, binding.getRoot().getContext()));
                binding.titleTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.black));
                // Only the "Transaction" type reads merchant, so merchant must be non-null for it.
                binding.titleTextView.setText(object.merchant.name);

                binding.recyclerView.setVisibility(View.VISIBLE);
            }

            // star payments show the spent star amount instead of the price
            if (object.totalStar != null) {
                // Runs after the type block, so for star payments it replaces the price already
                // set. For example, paymentType 3 with totalStar "-20" shows "-20" with no
                // currency sign and makes the star icon visible. totalStar must parse as an int.
                int starTotalAmount = Integer.parseInt(object.totalStar);
                if (object.paymentType == 3 && starTotalAmount < 0) {
                    binding.priceTextView.setText("" + starTotalAmount);
                    binding.titleTextView.setTextColor(binding.getRoot().getResources().getColor(R.color.black));
                    binding.titleTextView.setText(object.merchant.name);
                    binding.starImageView.setVisibility(View.VISIBLE);

                } else {
                    // Zero or positive star totals, or other payment types, keep the price from
                    // the type block and hide the star icon.
                    binding.starImageView.setVisibility(View.GONE);
                }

            } else {
                binding.starImageView.setVisibility(View.GONE);
            }

            // Chooses the source line by type, then by paymentType or transactionSourceId. Values
            // outside the listed cases leave the text and icon from the previous binding.
            if (object.type.equals("Transaction")) {
                if (object.paymentType == 1) {
                    binding.transactionTypeNameTextView.setText("Mobil Cüzdan Bakiyesi");
                    binding.transactionDescriptionNameTextView.setText("");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_mobile_wallet);
                } else if (object.paymentType == 2) {
                    binding.transactionTypeNameTextView.setText(object.online_payment_card_name);
                    binding.transactionDescriptionNameTextView.setText(object.online_payment_card);
                    if (object.online_payment_card != null && object.online_payment_card.length() > 0) {
                        // The icon follows the card number's first character: 4 Visa, 5
                        // Mastercard, 3 Amex, 9 Troy. Any other first character keeps whatever
                        // image was set before.
                        if (object.online_payment_card.substring(0, 1).equals("4")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.visa);
                        } else if (object.online_payment_card.substring(0, 1).equals("5")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.mastercard);
                        } else if (object.online_payment_card.substring(0, 1).equals("3")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.amex);
                        } else if (object.online_payment_card.substring(0, 1).equals("9")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.troy);
                        }
                    }
                } else if (object.paymentType == 3) {
                    binding.transactionTypeNameTextView.setText("Yıldız İle Ödeme");
                    binding.transactionDescriptionNameTextView.setText("");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_transaction_star);
                } else if (object.paymentType == 4) {
                    binding.transactionTypeNameTextView.setText("Üye İşyerinde Ödeme");
                    binding.transactionDescriptionNameTextView.setText("Nakit");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_transaction_store);
                } else if (object.paymentType == 5) {
                    binding.transactionTypeNameTextView.setText("Üye İşyerinde Ödeme");
                    binding.transactionDescriptionNameTextView.setText("Fiziksel Kredi Kartı");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_transaction_store);
                }
            } else if (object.type.equals("Payment")) {
                // The Payment and Refund branches share card handling when transactionSourceId is
                // 0. They differ only in the text for sources 1 and 2.
                if (object.transactionSourceId == 0) {
                    binding.transactionTypeNameTextView.setText(object.card_name);
                    binding.transactionDescriptionNameTextView.setText(object.card_masked);

                    if (object.card_masked != null && object.card_masked.length() > 0) {
                        if (object.card_masked.substring(0, 1).equals("4")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.visa);
                        } else if (object.card_masked.substring(0, 1).equals("5")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.mastercard);
                        } else if (object.card_masked.substring(0, 1).equals("3")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.amex);
                        } else if (object.card_masked.substring(0, 1).equals("9")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.troy);
                        }
                    }

                } else if (object.transactionSourceId == 1) {
                    binding.transactionTypeNameTextView.setText("Yükleme Noktasında Hesaba Yükleme");
                    binding.transactionDescriptionNameTextView.setText("Nakit");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_transaction_cash);
                } else if (object.transactionSourceId == 2) {
                    binding.transactionTypeNameTextView.setText("Yükleme Noktasında Hesaba Yükleme");
                    binding.transactionDescriptionNameTextView.setText("Fiziksel Kart");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_transaction_cash);
                }
            } else if (object.type.equals("Refund")) {
                if (object.transactionSourceId == 0) {
                    binding.transactionTypeNameTextView.setText(object.card_name);
                    binding.transactionDescriptionNameTextView.setText(object.card_masked);

                    if (object.card_masked != null && object.card_masked.length() > 0) {
                        if (object.card_masked.substring(0, 1).equals("4")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.visa);
                        } else if (object.card_masked.substring(0, 1).equals("5")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.mastercard);
                        } else if (object.card_masked.substring(0, 1).equals("3")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.amex);
                        } else if (object.card_masked.substring(0, 1).equals("9")) {
                            binding.transactionTypeImageView.setImageResource(R.drawable.troy);
                        }
                    }

                } else if (object.transactionSourceId == 1) {
                    binding.transactionTypeNameTextView.setText("Nakit veya Hesaba Havale");
                    binding.transactionDescriptionNameTextView.setText("");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_transaction_cash);
                } else if (object.transactionSourceId == 2) {
                    binding.transactionTypeNameTextView.setText("Nakit veya Hesaba Havale");
                    binding.transactionDescriptionNameTextView.setText("Fiziksel Kart");
                    binding.transactionTypeImageView.setImageResource(R.drawable.ic_transaction_cash);
                }
            }

            // transaction_type 2 adds a "Genel Ödeme" label. The same value also forces the
            // product area open further down.
            if (object.transaction_type == 2) {
                binding.genericDescriptionTextView.setText("Genel Ödeme");
                binding.genericDescriptionTextView.setVisibility(View.VISIBLE);
            } else {
                binding.genericDescriptionTextView.setVisibility(View.GONE);
            }

            //additional description of transaction
            if (object.description != null) {
                binding.additionalDescriptionTextView.setText(object.description);
                binding.additionalDescriptionTextView.setVisibility(View.VISIBLE);
            } else {
                binding.additionalDescriptionTextView.setVisibility(View.GONE);
            }

            // Sets the arrow direction and the default visibility of the product area for every
            // type. The spinner starts hidden in both states.
            if (object.isExpanded) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.imageView17.setImageResource(R.drawable.ic_up_arrow);
                binding.progressBar.setVisibility(View.GONE);

            } else {
                binding.bottomLayout.setVisibility(View.GONE);
                binding.imageView17.setImageResource(R.drawable.ic_down_arrow);
                binding.progressBar.setVisibility(View.GONE);
            }

            // For expanded "Transaction" rows, this replaces the defaults above. The spinner shows
            // until products exist. A non-empty transactionProducts list, or transaction_type 2,
            // shows the bottom layout and hides the spinner. A null or empty list that is not type
            // 2 leaves only the spinner visible.
            if (object.type.equals("Transaction") && object.isExpanded) {
                transactionDetailAdapter.setItems(object.transactionProducts);

                binding.bottomLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);

                if (object.transactionProducts != null && object.transactionProducts.size() > 0) {
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                }

                if (object.transaction_type == 2) {
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Builds a fresh drawable on every bind with a 13 dp corner radius, converted to pixels
         * for this context, filled with the given color resource.
         */
        public GradientDrawable getRoundedBackground(int colorId, Context context) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(DisplayUtils.convertDpToPixel(13, context));
            shape.setColor(ContextCompat.getColor(context, colorId));
            return shape;
        }

        public String parseDate(String input) {
            // Input must match "yyyy-MM-dd HH:mm:ss". For example, a time part of 14:05:30 yields
            // "14:05". On ParseException the method returns "" before reaching the formatter.
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = null;
            try {
                date = parser.parse(input);
            } catch (ParseException e) {
                return "";
            }
            SimpleDateFormat formatterTime = new SimpleDateFormat("HH:mm");
            return formatterTime.format(date);
        }

        /**
         * Whole values print with no decimals, for example 50.0 gives "50". Other values use
         * Double's own text, for example 12.5 gives "12.5", and very small values such as 0.0001
         * give "1.0E-4".
         */
        public String fmt(double d) {
            if (d == (long) d)
                return String.format("%d", (long) d);
            else
                return String.format("%s", d);
        }
    }
}
