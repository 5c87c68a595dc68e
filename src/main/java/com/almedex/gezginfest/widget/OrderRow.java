/*
 * Row view that inflates order_row into itself and shows one basket ticket's name, total price and
 * quantity. It also lets the caller hide the bottom divider. setData reads a nested chain of
 * fields from the ticket, so any null along that chain throws when the row is filled.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.network.model.response.BasketResponse;

public class OrderRow extends ConstraintLayout {

    @BindView(R.id.nameTextView)
    TextView nameTextView;

    @BindView(R.id.priceTextView)
    TextView priceTextView;

    @BindView(R.id.quantityTextView)
    TextView quantityTextView;

    @BindView(R.id.bottomLine)
    LinearLayout bottomLine;

    public OrderRow(Context context) {
        super(context);
        init();
    }

    public OrderRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.order_row, this);
        ButterKnife.bind(view);
    }

    public void setData(BasketResponse.BasketTicket basketTicket) {
        nameTextView.setText(basketTicket.ticket.ticket.ticketType.name);
        // The unit price is cast to int before it is multiplied by quantity, so its fractional
        // part is dropped; a price of 12.9 counts as 12, and with quantity 3 the total shown is 36
        // after the currency code and a space.
        priceTextView.setText(basketTicket.ticket.priceType.currencyCode + " " + ((int) basketTicket.ticket.price) * basketTicket.quantity);
        // Concatenating with an empty string turns the quantity into text, so setText gets a
        // string rather than an int that would be taken as a resource id.
        quantityTextView.setText("" + basketTicket.quantity);
    }

    public void setInvisibleBottomLine() {
        // GONE also removes the line's space from the layout, not just its drawing.
        bottomLine.setVisibility(GONE);
    }
}
