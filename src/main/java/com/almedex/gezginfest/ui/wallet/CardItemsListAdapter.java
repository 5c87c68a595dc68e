/*
 * Shows saved cards in one of two modes chosen by isPaymentMethods: a selectable list that
 * highlights the row at selectedPos, or a removal list whose icon reports the tapped position
 * through OnRemoveItemClickListener. The adapter and its callers share the CardModel list and
 * selectedPos. Binding writes each model's isSelected flag from selectedPos before the holder
 * reads it to pick a background. Both holder classes inflate the same ItemCreditCardBinding layout
 * and map the card's association string to a brand logo. The mode and the listener should be set
 * before rows are created, because the mode decides the holder class and the listener is copied
 * into each removal holder when it is built.
 */
package com.almedex.gezginfest.ui.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.gezginfest.BR;
import com.almedex.gezginfest.R;
import com.almedex.gezginfest.databinding.ItemCreditCardBinding;
import com.almedex.gezginfest.network.model.response.CardModel;

import java.util.List;

public class CardItemsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so callers that change this list must follow with a notify call;
     * onBindViewHolder also writes isSelected back into its elements.
     */
    private List<CardModel> orderList;
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private final int NORMAL_ITEM = 0, REMOVE_CARD_ITEM = 1;
    private OnRemoveItemClickListener onRemoveItemClickListener;

    public CardItemsListAdapter(List<CardModel> orderList, Context context) {
        this.orderList = orderList;
        this.context = context;
    }

    /**
     * Position of the highlighted row in the selectable mode; -1 matches no position, so nothing
     * is selected. Callers set it directly and must rebind rows for the change to show.
     */
    public int selectedPos = -1;
    boolean isPaymentMethods = false;

    public void setPaymentMethods(boolean paymentMethods) {
        isPaymentMethods = paymentMethods;
    }

    public void setOnRemoveItemClickListener(OnRemoveItemClickListener onRemoveItemClickListener) {
        this.onRemoveItemClickListener = onRemoveItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, decided only by the flag, so one list never mixes the two
        // holder kinds.
        if (isPaymentMethods) {
            return REMOVE_CARD_ITEM;
        } else {
            return NORMAL_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == NORMAL_ITEM) {
            return CardItemListViewHolder.create(LayoutInflater.from(parent.getContext()), parent);
        } else {
            // The listener is handed over at creation, so one set later does not reach holders
            // that already exist.
            return RemoveCardItemListViewHolder.create(LayoutInflater.from(parent.getContext()), parent, onRemoveItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof CardItemListViewHolder) {
            // The top row hides its divider line and all others show it.
            if (position == 0) {
                ((CardItemListViewHolder) viewHolder).binding.lineView.setVisibility(View.INVISIBLE);
            } else {
                ((CardItemListViewHolder) viewHolder).binding.lineView.setVisibility(View.VISIBLE);
            }
            // The selected row also hides its divider, overriding the step above. Example: with
            // selectedPos 2, row 2 hides its line and gets isSelected true, while row 3 shows its
            // line and gets false.
            if (selectedPos == position) {
                ((CardItemListViewHolder) viewHolder).binding.lineView.setVisibility(View.INVISIBLE);
                ((CardItemListViewHolder) viewHolder).binding.setVariable(BR.visible, true);
                // Written before bindTo, which reads isSelected to choose the filled background;
                // reversing the order would paint the state left from the previous bind.
                orderList.get(position).isSelected = true;

            } else {
                // Keeps the top row's divider hidden when that row is not selected.
                if (position != 0) {
                    ((CardItemListViewHolder) viewHolder).binding.lineView.setVisibility(View.VISIBLE);
                }
                ((CardItemListViewHolder) viewHolder).binding.setVariable(BR.visible, false);
                orderList.get(position).isSelected = false;

            }

            ((CardItemListViewHolder) viewHolder).bindTo(orderList.get(position));
        } else if (viewHolder instanceof RemoveCardItemListViewHolder) {
            if (position == 0) {
                ((RemoveCardItemListViewHolder) viewHolder).binding.lineView.setVisibility(View.INVISIBLE);
            } else {
                ((RemoveCardItemListViewHolder) viewHolder).binding.lineView.setVisibility(View.VISIBLE);
            }
            ((RemoveCardItemListViewHolder) viewHolder).bindTo(orderList.get(position));

        }

    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    static class CardItemListViewHolder extends RecyclerView.ViewHolder {
        private ItemCreditCardBinding binding;

        static CardItemListViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            ItemCreditCardBinding binding = ItemCreditCardBinding.inflate(inflater, parent, false);
            return new CardItemListViewHolder(binding);
        }

        CardItemListViewHolder(ItemCreditCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        void bindTo(CardModel cardModel) {
            System.out.println("item name:" + cardModel.name);
            binding.setVariable(BR.cardName, cardModel.name);
            binding.setVariable(BR.cardNumber, cardModel.card_number);


            // Exact, case-sensitive match on the association string; any other value, such as
            // "discover" or "VISA", falls back to the Visa logo.
            if (cardModel.association.equals("visa")) {
                binding.cardTypeImageView.setImageResource(R.drawable.visa);

            } else if (cardModel.association.equals("master_card")) {
                binding.cardTypeImageView.setImageResource(R.drawable.mastercard);
            } else if (cardModel.association.equals("amex")) {
                binding.cardTypeImageView.setImageResource(R.drawable.amex);
            } else if (cardModel.association.equals("troy")) {
                binding.cardTypeImageView.setImageResource(R.drawable.troy);
            } else {
                binding.cardTypeImageView.setImageResource(R.drawable.visa);
            }
            if(cardModel.isSelected){
                binding.containerView.setBackgroundResource(R.drawable.item_credit_card_background);
            }else{
                binding.containerView.setBackgroundResource(R.drawable.item_credit_card_background_empty);
            }
            // Applies the variables now rather than on the next frame, so a recycled row does not
            // briefly show the previous card.
            binding.executePendingBindings();
        }
    }

    static class RemoveCardItemListViewHolder extends RecyclerView.ViewHolder {
        private ItemCreditCardBinding binding;
        /**
         * Copied from the adapter when the holder is built and may be null, which the click
         * handler checks.
         */
        OnRemoveItemClickListener onRemoveItemClickListener;


        static RemoveCardItemListViewHolder create(LayoutInflater inflater, ViewGroup parent, OnRemoveItemClickListener onRemoveItemClickListener) {
            ItemCreditCardBinding binding = ItemCreditCardBinding.inflate(inflater, parent, false);
            return new RemoveCardItemListViewHolder(binding, onRemoveItemClickListener);
        }

        RemoveCardItemListViewHolder(ItemCreditCardBinding binding, OnRemoveItemClickListener onRemoveItemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.onRemoveItemClickListener = onRemoveItemClickListener;

            binding.checkIconImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRemoveItemClickListener != null) {
                        // Reports the holder's position at click time rather than at bind time;
                        // this can be RecyclerView.NO_POSITION (-1) while the row is being removed
                        // or a layout pass is pending.
                        onRemoveItemClickListener.onRemoveItemClick(getAdapterPosition());
                    }
                }
            });
        }

        void bindTo(CardModel cardModel) {
            System.out.println("item name:" + cardModel.name);
            binding.setVariable(BR.cardName, cardModel.name);
            binding.setVariable(BR.cardNumber, cardModel.card_number);
            binding.setVisible(true);


            if (cardModel.association.equals("visa")) {
                binding.cardTypeImageView.setImageResource(R.drawable.visa);

            } else if (cardModel.association.equals("master_card")) {
                binding.cardTypeImageView.setImageResource(R.drawable.mastercard);
            } else if (cardModel.association.equals("amex")) {
                binding.cardTypeImageView.setImageResource(R.drawable.amex);
            } else if (cardModel.association.equals("troy")) {
                binding.cardTypeImageView.setImageResource(R.drawable.troy);
            } else {
                binding.cardTypeImageView.setImageResource(R.drawable.visa);
            }
            // Unlike the selectable holder, this one always shows the remove icon and the empty
            // background, whatever isSelected holds.
            binding.checkIconImageView.setImageResource(R.drawable.ic_card_remove);
            binding.containerView.setBackgroundResource(R.drawable.item_credit_card_background_empty);
            binding.executePendingBindings();
        }
    }

    /**
     * Receives the adapter position of the row whose remove icon was tapped.
     */
    public interface OnRemoveItemClickListener {
        void onRemoveItemClick(int position);
    }
}
