/*
 * Base response wrapping one event model, read from client_event into eventModel.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.EventModel;

public class EventDetailResponse extends BaseResponse {
    @Expose
    @SerializedName("client_event")
    public EventModel eventModel;
}
