/*
 * Base response that reads events from client_events into a field named favorites. It has the same
 * shape as the favorites response.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.network.model.EventModel;

import java.util.List;

public class WalletResponse extends BaseResponse {

    @Expose
    @SerializedName("client_events")
    public List<EventModel> favorites;
}
