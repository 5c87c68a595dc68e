/*
 * Base response whose data key holds the list of saved cards.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

import java.util.List;

public class CardsResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    public List<CardModel> cards;
}
