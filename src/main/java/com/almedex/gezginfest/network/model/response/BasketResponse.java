/*
 * Basket state from the server: an integer total price, an expiry date as a string, an expired
 * flag and the ticket lines. It does not extend the base response, is Serializable, and is nested
 * inside OrderResponse.Order.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.TicketPricesModel;

import java.io.Serializable;
import java.util.List;

public class BasketResponse implements Serializable {
    @Expose
    @SerializedName("total_price")
    public int totalPrice;

    @Expose
    @SerializedName("expire_date")
    public String expireDate;

    @Expose
    @SerializedName("is_expired")
    public boolean isExpired;

    @Expose
    @SerializedName("basket_tickets")
    public List<BasketTicket> basketTickets;

    /**
     * One basket line: a quantity and the ticket price entry it refers to.
     */
    public class BasketTicket implements Serializable {
        @Expose
        @SerializedName("quantity")
        public int quantity;

        @Expose
        @SerializedName("ticket_price")
        public TicketPricesModel ticket;
    }
}
