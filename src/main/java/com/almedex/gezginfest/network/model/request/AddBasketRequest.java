/*
 * Request body that sends a list of ticket ids and quantities under the JSON key tickets.
 */
package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddBasketRequest {
    @Expose
    @SerializedName("tickets")
    public List<Ticket> tickets;
}
