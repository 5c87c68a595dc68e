/*
 * Base response with a list of strings under event_counts. The field lacks @Expose, so a Gson
 * instance that requires that annotation skips it.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

import java.util.List;

public class BranchActiveMonthsResponse extends BaseResponse {
    @SerializedName("event_counts")
    public List<String> eventCounts;
}
