/*
 * Request body with a card token, a branch id and a transaction id.
 */
package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlinePaymentRequest {
    @Expose
    @SerializedName("card_token")
    public String card_token;

    @Expose
    @SerializedName("branch_id")
    public int branch_id;

    /**
     * Held as a long, so ids above the int range still fit.
     */
    @Expose
    @SerializedName("transaction_id")
    public long transactionId;
}
