/*
 * A single transaction as Gson reads it, with amounts as strings, card details, and product and
 * merchant names. It also carries two client-side fields, an expanded flag and a product list, and
 * parseDate reformats created_at for display.
 */
package com.almedex.gezginfest.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Transaction implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("status")
    public String status;
    @SerializedName("transaction_type")
    public int transaction_type;
    @SerializedName("payment_type")
    public int paymentType;
    @SerializedName("transactinon_source_id")
    public int transactionSourceId;
    @SerializedName("total_star")
    public String totalStar;
    @SerializedName("total_amount")
    public String totalAmount;
    @SerializedName("type")
    public String type;
    /**
     * The JSON "created_at" value lands in date, which parseDate reads.
     */
    @SerializedName("created_at")
    public String date;
    @SerializedName("card_name")
    public String card_name;
    @SerializedName("card_masked")
    public String card_masked;
    @SerializedName("online_payment_card_name")
    public String online_payment_card_name;
    @SerializedName("online_payment_card")
    public String online_payment_card;
    @SerializedName("product")
    public Product product;
    @SerializedName("merchant")
    public Buyer merchant;

    public static class Product implements Serializable {
        @SerializedName("name")
        public String name;
    }

    public static class Buyer implements Serializable {
        @SerializedName("name")
        public String name;
    }


    public boolean isExpanded = false;
    public ArrayList<TransactionProduct> transactionProducts = new ArrayList<>();

    /**
     * Parses date as yyyy-MM-dd hh:mm:ss and returns it as day, full month name, year and full
     * weekday name, both in the default locale. Text that does not fit the input pattern raises
     * ParseException, which is caught to return an empty string.
     */
    public String parseDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault());

        try {
            Date date = simpleDateFormat.parse(this.date);
            String pattern = "dd MMMM yyyy EEEE";
            return new SimpleDateFormat(pattern).format(date);
        } catch (ParseException e) {
            return "";
        }
    }
}
