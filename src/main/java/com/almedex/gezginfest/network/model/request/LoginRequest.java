/*
 * Request body holding a phone number, a password and a token, each written under its own
 * snake_case JSON key.
 */
package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @Expose
    @SerializedName("phone_number")
    public String phoneNumber;

    @Expose
    @SerializedName("password")
    public String password;

    @Expose
    @SerializedName("token")
    public String token;
}
