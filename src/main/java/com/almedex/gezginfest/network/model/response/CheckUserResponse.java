/*
 * Base response with one boolean, exist, which stays false when the key is absent.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

public class CheckUserResponse extends BaseResponse {
    @Expose
    @SerializedName("exist")
    public boolean exist;
}
