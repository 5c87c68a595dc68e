/*
 * One ticket price entry as Gson reads it. It links a price to its price group, to its price type
 * with a currency, and to its ticket, and the ticket links in turn to its ticket type.
 */
package com.almedex.gezginfest.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketPricesModel implements Serializable {
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("ticket_price_group_id")
    public int ticketPriceGroupId;
    @Expose
    @SerializedName("price_type_id")
    public int priceTypeId;
    @Expose
    @SerializedName("ticket_id")
    public int ticketId;
    /**
     * The price is a double with no currency attached; the matching currency code is in
     * priceType.currencyCode.
     */
    @Expose
    @SerializedName("price")
    public double price;
    @Expose
    @SerializedName("created_at")
    public String createdAt;
    @Expose
    @SerializedName("updated_at")
    public String updatedAt;
    /**
     * clientEventId is repeated on the nested Ticket, so the same event id can arrive in two
     * places.
     */
    @Expose
    @SerializedName("client_event_id")
    public int clientEventId;
    /**
     * Despite the field name, this holds the JSON "available_stock" value; the "max_stock" value
     * is in maxStock below, and the per-user limit is in maxAvailablePerUser.
     */
    @Expose
    @SerializedName("available_stock")
    public int maxAvailableStock;
    @Expose
    @SerializedName("max_stock")
    public int maxStock;
    @Expose
    @SerializedName("max_available_per_user")
    public int maxAvailablePerUser;
    @Expose
    @SerializedName("ticket_price_group")
    public TicketPriceGroup ticketPriceGroup;
    @Expose
    @SerializedName("price_type")
    public PriceType priceType;
    @Expose
    @SerializedName("ticket")
    public Ticket ticket;

    /**
     * The nested classes are static, so an instance can be built without an enclosing
     * TicketPricesModel.
     */
    public static class TicketPriceGroup implements Serializable {
        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("created_at")
        public String createdAt;
        @Expose
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public static class PriceType implements Serializable {
        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("currency_code")
        public String currencyCode;
        @Expose
        @SerializedName("created_at")
        public String createdAt;
        @Expose
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public static class Ticket implements Serializable {
        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("ticket_type_id")
        public int ticketTypeId;
        /**
         * Ticket.stock and maxQuantity are ints, while TicketType.stock below is a string, so
         * comparing the two stocks needs parsing.
         */
        @Expose
        @SerializedName("stock")
        public int stock;
        @Expose
        @SerializedName("max_quantity")
        public int maxQuantity;
        /**
         * Start and end times stay as raw strings; nothing here parses them.
         */
        @Expose
        @SerializedName("start_time")
        public String startTime;
        @Expose
        @SerializedName("end_time")
        public String endTime;
        @Expose
        @SerializedName("client_event_id")
        public int clientEventId;
        @Expose
        @SerializedName("created_at")
        public String createdAt;
        @Expose
        @SerializedName("updated_at")
        public String updatedAt;
        @Expose
        @SerializedName("ticket_type")
        public TicketType ticketType;
    }

    public static class TicketType implements Serializable {
        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("name")
        public String name;
        /**
         * These ids tie the ticket type to its group, client, branch and branch venue. Each stays
         * 0 when its key is missing, since an unset int field keeps its default.
         */
        @Expose
        @SerializedName("ticket_group_id")
        public int ticketGroupId;
        @Expose
        @SerializedName("client_id")
        public int clientId;
        @Expose
        @SerializedName("client_branch_id")
        public int clientBranchId;
        @Expose
        @SerializedName("client_branch_venue_id")
        public int clientBranchVenueId;
        @Expose
        @SerializedName("stock")
        public String stock;
        @Expose
        @SerializedName("created_at")
        public String createdAt;
        @Expose
        @SerializedName("updated_at")
        public String updatedAt;
    }
}
