/*
 * One product line of a transaction: a quantity, a star total kept as text, and the product's name
 * from the "products" object.
 */
package com.almedex.gezginfest.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionProduct implements Serializable {
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("star_total")
    public String starTotal;

    @SerializedName("products")
    public Product product;

    public static class Product implements Serializable {
        @SerializedName("name")
        public String name;
    }
}
