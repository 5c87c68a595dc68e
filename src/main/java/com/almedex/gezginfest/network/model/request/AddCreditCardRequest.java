/*
 * Request body carrying a card's alias, holder name, number, and expiry month and year as strings,
 * plus an integer terms value. Each field is written under its snake_case JSON key.
 */
package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCreditCardRequest {
    @Expose
    @SerializedName("card_alias")
    public String card_alias;

    @Expose
    @SerializedName("card_holdername")
    public String card_holdername;

    @Expose
    @SerializedName("card_number")
    public String card_number;

    @Expose
    @SerializedName("card_expire_month")
    public String card_expire_month;

    @Expose
    @SerializedName("card_expire_year")
    public String card_expire_year;

    @Expose
    @SerializedName("terms")
    public int terms;
}
