/*
 * One notification with type, title, text and creation time, all strings. It is Serializable and
 * does not derive from the base response.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationResponse implements Serializable {
    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("message_title")
    public String messageTitle;

    @Expose
    @SerializedName("message_text")
    public String messageText;

    /**
     * Kept as the server's string; no date parsing happens here.
     */
    @Expose
    @SerializedName("created_at")
    public String createdAt;

}
