/*
 * Version numbers for android and ios as integers, plus a message string. It is Serializable and
 * independent of the base response.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionResponse implements Serializable {
    @Expose
    @SerializedName("android")
    public int androidVersion;

    @Expose
    @SerializedName("ios")
    public int iosVersion;

    @Expose
    @SerializedName("message")
    public String message;
}
