/*
 * A single token string. The class stands alone rather than extending the base response.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClientTokenResponse implements Serializable {
    @Expose
    @SerializedName("token")
    public String token;
}
