/*
 * Base response for one event's wallet: the event model and a list of tickets, each with a barcode
 * and its ticket price entry.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.EventModel;
import com.almedex.gezginfest.network.model.TicketPricesModel;

import java.io.Serializable;
import java.util.List;

public class WalletDetailResponse extends BaseResponse {

    @Expose
    @SerializedName("tickets")
    public List<WalletItem> tickets;

    @Expose
    @SerializedName("event")
    public EventModel event;

    /**
     * One held ticket: the barcode stays a string, and ticket maps the ticket_price object.
     */
    public class WalletItem implements Serializable {

        @Expose
        @SerializedName("barcode")
        public String barcode;

        @Expose
        @SerializedName("ticket_price")
        public TicketPricesModel ticket;
    }
}
