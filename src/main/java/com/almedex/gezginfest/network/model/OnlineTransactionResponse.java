/*
 * Gson target for an online payment reply: the Transaction, a status string, and its product lines
 * as TransactionProduct entries.
 */
package com.almedex.gezginfest.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OnlineTransactionResponse implements Serializable {
    @SerializedName("transaction")
    public Transaction transaction;

    @SerializedName("status")
    public String status;

    @SerializedName("transaction_products")
    public List<TransactionProduct> transactionProducts;
}
