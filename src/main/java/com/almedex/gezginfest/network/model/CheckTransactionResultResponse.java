/*
 * Gson target for a transaction check: a status string and the earned star amount, both kept as
 * text.
 */
package com.almedex.gezginfest.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckTransactionResultResponse  implements Serializable {
    @SerializedName("status")
    public String status;
    @SerializedName("transaction_earned_star")
    public String transactionEarnedStar;
}
