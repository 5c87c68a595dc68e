/*
 * One saved card as returned by the server, with token, name, card number and association on top
 * of the base response fields.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

public class CardModel extends BaseResponse {

    @Expose
    @SerializedName("token")
    public String token;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("card_number")
    public String card_number;
    
    @Expose
    @SerializedName("association")
    public String association;
    
    public boolean isAddCard = false;
    public boolean isSelected = false;
    public boolean isBalance = false;
}
