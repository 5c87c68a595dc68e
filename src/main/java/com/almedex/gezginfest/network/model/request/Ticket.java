/*
 * One basket entry: a ticket id and how many of that ticket, sent as integers under id and
 * quantity.
 */
package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ticket {
    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("quantity")
    public int quantity;
}
