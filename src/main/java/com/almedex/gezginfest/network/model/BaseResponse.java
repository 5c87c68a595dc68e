/*
 * Common envelope that Gson fills from a server reply: a top-level message, a meta block with its
 * own status code and message, and error details as either an "error" string or a structured
 * "errors" object.
 */
package com.almedex.gezginfest.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.response.GlobalLoginResponse;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    @SerializedName("message")
    public String message;
    @SerializedName("meta")
    public Meta meta;

    @Expose
    @SerializedName("errors")
    public GlobalLoginResponse.GlobalLoginErrors errors;
    @SerializedName("error")
    public String error;

    public class Meta {
        @SerializedName("status")
        public int status;
        @SerializedName("message")
        public String message;
    }

}
