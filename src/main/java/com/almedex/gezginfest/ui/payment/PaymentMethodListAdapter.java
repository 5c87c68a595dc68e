/*
 * RecyclerView adapter for payment method rows whose item values double as view types: 0 inflates
 * the credit card layout and 1 the PayPal layout. Tapping a row stores its type in
 * selectedPaymentMethod, rebinds every row so only rows of that type show a check mark, and
 * reports the type to the optional listener. setData replaces the list and redraws all rows,
 * keeping the current selection.
 */
package com.almedex.gezginfest.ui.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.gezginfest.R;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int CREDIT_CARD_ITEM = 0;
    public static final int PAYPAL_ITEM = 1;
    /**
     * -1 matches neither item type, so no check mark shows until a row is tapped.
     */
    int selectedPaymentMethod = -1;
    /**
     * Each entry is a view type, not an id; duplicates give several rows of that type, all checked
     * together when that type is selected.
     */
    private List<Integer> clientEvents = new ArrayList<>();
    private EventClickListener eventClickListener;

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (type) {
            case CREDIT_CARD_ITEM:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.credit_card_item, viewGroup, false);
                viewHolder = new CreditCardViewHolder(view);
                break;
            case PAYPAL_ITEM:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.paypal, viewGroup, false);
                viewHolder = new PaypalViewHolder(view);
                break;

            default:
                // Any value other than 0 or 1 in the data ends here, so setData may only pass
                // those two constants.
                throw new RuntimeException("there is no type that matches the type " + type + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getItemData(position).intValue();

        // The check mark depends only on the holder's type and the shared selection, not on the
        // position.
        if (holder instanceof CreditCardViewHolder) {
            if (selectedPaymentMethod == CREDIT_CARD_ITEM) {
                ((CreditCardViewHolder) holder).checkView.setVisibility(View.VISIBLE);
            } else {
                ((CreditCardViewHolder) holder).checkView.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof PaypalViewHolder) {
            if (selectedPaymentMethod == PAYPAL_ITEM) {
                ((PaypalViewHolder) holder).checkView.setVisibility(View.VISIBLE);
            } else {
                ((PaypalViewHolder) holder).checkView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not reach the
     * adapter; a null argument throws in addAll.
     */
    public void setData(List<Integer> clientEventList) {
        clientEvents.clear();
        clientEvents.addAll(clientEventList);
        notifyDataSetChanged();
    }

    private Integer getItemData(int position) {
        return clientEvents.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The stored Integer is unboxed: data [0, 1] gives the credit card layout at position 0
        // and PayPal at position 1.
        return getItemData(position);
    }

    @Override
    public int getItemCount() {
        return clientEvents.size();
    }

    /**
     * Non-static, so onClick can write the adapter's selection and call notifyDataSetChanged.
     */
    public class CreditCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.checkView)
        View checkView;

        public CreditCardViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Set before notifying so the rebind already sees the new selection.
            selectedPaymentMethod = CREDIT_CARD_ITEM;
            notifyDataSetChanged();
            if (eventClickListener != null) {
                // The listener receives the method type, not the adapter position, despite the
                // parameter name.
                eventClickListener.onEventClick(CREDIT_CARD_ITEM);
            }
        }
    }

    public class PaypalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.checkView)
        View checkView;

        public PaypalViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            selectedPaymentMethod = PAYPAL_ITEM;
            notifyDataSetChanged();
            if (eventClickListener != null) {
                eventClickListener.onEventClick(PAYPAL_ITEM);
            }
        }
    }

    /**
     * Optional; with none set, taps still update the check marks.
     */
    public interface EventClickListener {
        void onEventClick(int position);
    }
}
