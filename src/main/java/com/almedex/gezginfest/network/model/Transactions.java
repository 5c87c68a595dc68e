/*
 * Gson target that reads the "data" array into a list of Transaction records.
 */
package com.almedex.gezginfest.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Transactions implements Serializable {
    @SerializedName("data")
    public List<Transaction> transactions;
}
