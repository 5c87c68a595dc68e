/*
 * Request body with an email, a phone number and a uid sent under firebase_uid. The Java field
 * names differ from the JSON keys.
 */
package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUserRequest {
    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("phone_number")
    public String phoneNumber;

    @Expose
    @SerializedName("firebase_uid")
    public String firebaseUid;
}
