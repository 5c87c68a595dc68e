/*
 * Plain holder for one wallet box. The id, type name, icon resource id and background drawable are
 * given at construction, while total stays 0 until setTotal is called.
 */
package com.almedex.gezginfest.network.model;

import android.graphics.drawable.GradientDrawable;

public class WalletBoxItemModel {

    public int id;
    public String typeName;
    public int typeIconId;
    public GradientDrawable backgroundDrawable;
    private int total;

    public WalletBoxItemModel(int id, String typeName, int typeIconId, GradientDrawable backgroundDrawable) {
        this.id = id;
        this.typeName = typeName;
        this.typeIconId = typeIconId;
        this.backgroundDrawable = backgroundDrawable;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
