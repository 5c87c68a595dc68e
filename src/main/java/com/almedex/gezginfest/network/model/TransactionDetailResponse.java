/*
 * Gson target for transaction detail: only the list of product lines under "transaction_products".
 */
package com.almedex.gezginfest.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TransactionDetailResponse implements Serializable {
    @SerializedName("transaction_products")
    public List<TransactionProduct> transactionProducts;
}
