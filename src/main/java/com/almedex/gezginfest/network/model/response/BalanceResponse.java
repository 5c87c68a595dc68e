/*
 * Base response plus an amount and a star total, both kept as strings.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

public class BalanceResponse extends BaseResponse {
    @Expose
    @SerializedName("amount")
    public String amount;

    /**
     * Stays "0" when the JSON omits star_total.
     */
    @Expose
    @SerializedName("star_total")
    public String starTotal = "0";
}
