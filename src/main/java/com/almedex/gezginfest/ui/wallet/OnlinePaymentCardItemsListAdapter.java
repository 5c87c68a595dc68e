/*
 * Supplies the payment-source rows for the online payment screen: position 0 is shown as the
 * wallet balance row and every later position as a saved card. Selection is held in selectedPos,
 * which the activity's click listener updates. Before calling bindTo, onBindViewHolder writes
 * isSelected into each CardModel, and bindTo then reads that flag to choose the highlighted
 * background. Taps are only passed on to OnlinePaymentClickListener, and the adapter does not
 * change the selection itself. The balance text is kept in myBalance and copied into the balance
 * holder each time it is bound.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.BR;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.databinding.ItemCreditCardBinding;
import com.almedex.gezginfest.databinding.ItemMyBalanceBinding;
import com.almedex.gezginfest.network.model.response.CardModel;
import com.almedex.gezginfest.util.DisplayUtils;

import java.util.List;

public class OnlinePaymentCardItemsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type values returned by getItemViewType. Position 0 maps to MY_BALANCE_ITEM and every
     * other position maps to NORMAL_ITEM.
     */
    private final int NORMAL_ITEM = 0;
    private final int MY_BALANCE_ITEM = 1;
    /**
     * The list is kept by reference, not copied, so changes the activity makes to its list show up
     * here after a notify call.
     */
    private List<CardModel> orderList;
    private Context context;
    public OnlinePaymentClickListener onlinePaymentClickListener;
    /**
     * -1 matches no position, so every row is unselected until the activity stores a tapped index
     * here.
     */
    public int selectedPos = -1;
    /**
     * This default is shown until setMyBalance supplies a value from the server.
     */
    public String myBalance="₺ 0.00";


    /**
     * This only stores the text. The caller must notify the adapter before the balance row shows
     * it.
     */
    public void setMyBalance(String myBalance) {
        this.myBalance = myBalance;
    }


    public OnlinePaymentCardItemsListAdapter(List<CardModel> orderList, Context context, OnlinePaymentClickListener onlinePaymentClickListener) {
        this.orderList = orderList;
        this.context = context;
        this.onlinePaymentClickListener = onlinePaymentClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than NORMAL_ITEM gets the balance holder.
        if (viewType == NORMAL_ITEM) {
            return CardItemListViewHolder.create(LayoutInflater.from(parent.getContext()), parent, onlinePaymentClickListener);
        }
        // The balance passed here is only the value at creation time. onBindViewHolder overwrites
        // it on each bind.
        return MyBalanceCardItemListViewHolder.create(LayoutInflater.from(parent.getContext()), parent, myBalance, onlinePaymentClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardItemListViewHolder) {
            ((CardItemListViewHolder) holder).binding.lineView.setVisibility(View.VISIBLE);
            // The selected card hides its divider and shows the visible indicator. The flag is
            // written into the model because bindTo reads isSelected to choose the background.
            if (selectedPos == position) {
                ((CardItemListViewHolder) holder).binding.lineView.setVisibility(View.INVISIBLE);

                ((CardItemListViewHolder) holder).binding.setVariable(BR.visible, true);
                orderList.get(position).isSelected = true;

            } else {
                if (position != 0) {
                    ((CardItemListViewHolder) holder).binding.lineView.setVisibility(View.VISIBLE);
                }

                ((CardItemListViewHolder) holder).binding.setVariable(BR.visible, false);
                // Clearing the flag on rows that are not selected is what removes the old
                // highlight when the activity redraws the previous position.
                orderList.get(position).isSelected = false;
            }
            ((CardItemListViewHolder) holder).bindTo(orderList.get(position));
        } else if (holder instanceof MyBalanceCardItemListViewHolder) {
            // The balance row gets the same selection marking as the card rows, and bindTo reads
            // it back from item.isSelected.
            if (selectedPos == position) {
                ((MyBalanceCardItemListViewHolder) holder).binding.setVariable(BR.visible, true);
                orderList.get(position).isSelected = true;

            } else {
                ((MyBalanceCardItemListViewHolder) holder).binding.setVariable(BR.visible, false);
                orderList.get(position).isSelected = false;
            }
            ((MyBalanceCardItemListViewHolder) holder).binding.lineView.setVisibility(View.INVISIBLE);
            ((MyBalanceCardItemListViewHolder) holder).myBalance = myBalance;
            ((MyBalanceCardItemListViewHolder) holder).bindTo(orderList.get(position));
        }
    }


    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the balance row, which matches the activity adding the balance
        // entry first.
        if (position == 0) {
            return MY_BALANCE_ITEM;
        } else {
            return NORMAL_ITEM;
        }
    }


    static class CardItemListViewHolder extends RecyclerView.ViewHolder {
        private ItemCreditCardBinding binding;
        OnlinePaymentCardItemsListAdapter.OnlinePaymentClickListener onlinePaymentClickListener;

        static OnlinePaymentCardItemsListAdapter.CardItemListViewHolder create(LayoutInflater layoutInflater,
                                                                          ViewGroup parent, OnlinePaymentCardItemsListAdapter.OnlinePaymentClickListener onlinePaymentClickListener) {
            ItemCreditCardBinding binding = ItemCreditCardBinding.inflate(layoutInflater, parent, false);
            return new OnlinePaymentCardItemsListAdapter.CardItemListViewHolder(binding, onlinePaymentClickListener);
        }

        CardItemListViewHolder(ItemCreditCardBinding binding, OnlinePaymentCardItemsListAdapter.OnlinePaymentClickListener onlinePaymentClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.onlinePaymentClickListener = onlinePaymentClickListener;
        }

        /**
         * Binds one saved card: it sets the tap handler, name, number, brand icon and background.
         */
        void bindTo(final CardModel item) {
            System.out.println("item name:"+item.name);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped model is passed back as is, and the activity finds its position
                    // with indexOf.
                    onlinePaymentClickListener.onClick(item);
                }
            });
            binding.setVariable(BR.cardName, item.name);
            binding.setVariable(BR.cardNumber, item.card_number);
            // Association is compared as an exact lowercase string. Any value not matched here
            // gets the visa icon.
            if (item.association.equals("visa")) {
                binding.cardTypeImageView.setImageResource(R.drawable.visa);
            } else if (item.association.equals("master_card")) {
                binding.cardTypeImageView.setImageResource(R.drawable.mastercard);
            } else if (item.association.equals("amex")) {
                binding.cardTypeImageView.setImageResource(R.drawable.amex);
            } else if (item.association.equals("troy")) {
                binding.cardTypeImageView.setImageResource(R.drawable.troy);
            } else {
                binding.cardTypeImageView.setImageResource(R.drawable.visa);
            }
            // isSelected was set by onBindViewHolder just before this call, so the background
            // follows selectedPos.
            if (item.isSelected) {
                binding.containerView.setBackgroundResource(R.drawable.item_credit_card_background);
            } else {
                binding.containerView.setBackgroundResource(R.drawable.item_credit_card_background_empty);
            }


            // Applies the pending binding variables right away, so the row shows the new name,
            // number and selection state before it is drawn.
            binding.executePendingBindings();
        }

    }

    static class MyBalanceCardItemListViewHolder extends RecyclerView.ViewHolder {
        private ItemMyBalanceBinding binding;
        OnlinePaymentCardItemsListAdapter.OnlinePaymentClickListener onlinePaymentClickListener;
        private String myBalance;

        static OnlinePaymentCardItemsListAdapter.MyBalanceCardItemListViewHolder create(LayoutInflater layoutInflater,
                                                                                   ViewGroup parent,
                                                                                   String myBalance, OnlinePaymentCardItemsListAdapter.OnlinePaymentClickListener onlinePaymentClickListener) {
            ItemMyBalanceBinding binding = ItemMyBalanceBinding.inflate(layoutInflater, parent, false);
            return new OnlinePaymentCardItemsListAdapter.MyBalanceCardItemListViewHolder(binding, myBalance, onlinePaymentClickListener);
        }

        MyBalanceCardItemListViewHolder(ItemMyBalanceBinding binding, String myBalance, OnlinePaymentCardItemsListAdapter.OnlinePaymentClickListener onlinePaymentClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.myBalance = myBalance;
            this.onlinePaymentClickListener = onlinePaymentClickListener;
        }

        /**
         * Binds the balance row: the tap handler, the balance text it was given, the visible flag
         * taken from item.isSelected, the background and a rounded badge.
         */
        void bindTo(final CardModel item) {
            System.out.println("item name:"+item.name);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onlinePaymentClickListener.onClick(item);
                }
            });
            binding.setVariable(BR.myBalance, myBalance);
            binding.setVariable(BR.visible, item.isSelected);
            if (item.isSelected) {
                binding.containerView.setBackgroundResource(R.drawable.item_credit_card_background);
            } else {
                binding.containerView.setBackgroundResource(R.drawable.item_credit_card_background_empty);
            }
            // The badge drawable is rebuilt on every bind, using the context of the row's own
            // view.
            binding.myBalanceTV.setBackground(getRoundedBackground(R.color.pink_red, binding.getRoot().getContext()));
            binding.executePendingBindings();
        }
        /**
         * Builds a solid-fill drawable with a fixed 15dp corner radius, converted to pixels for
         * the given context.
         */
        public GradientDrawable getRoundedBackground(int colorResourceId, Context context) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(DisplayUtils.convertDpToPixel(15, context));
            int color = ContextCompat.getColor(context, colorResourceId);
            gradientDrawable.setColor(color);
            return gradientDrawable;
        }


    }
    /**
     * Implemented by the activity, which moves selectedPos, redraws the old and new rows and
     * remembers the chosen card.
     */
    public interface OnlinePaymentClickListener {
        void onClick(CardModel item);
    }
}
