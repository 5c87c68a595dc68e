/*
 * Base response with the event list from client_events. The field lacks @Expose, so a Gson
 * instance that requires that annotation skips it.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.EventModel;

import java.util.List;

public class EventListResponse extends BaseResponse {
    @SerializedName("client_events")
    public List<EventModel> clientEvents;
}
