/*
 * Wraps an order, nested under the order key, that holds an integer total price and the basket it
 * came from.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderResponse implements Serializable {
    @Expose
    @SerializedName("order")
    public Order order;

    public class Order implements Serializable {
        @Expose
        @SerializedName("total_price")
        public int totalPrice;

        /**
         * Reuses the basket response type, so its nested lines parse the same way.
         */
        @Expose
        @SerializedName("basket")
        public BasketResponse basket;
    }
}
