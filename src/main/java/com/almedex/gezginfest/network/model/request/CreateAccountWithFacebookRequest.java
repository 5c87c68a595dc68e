/*
 * Request body with email, password, name and phone number, plus device uid, push id, a token, an
 * fb_token and an integer client id. Unlike the plain account request, it sends a single name key
 * rather than first and last names.
 */
package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateAccountWithFacebookRequest {
    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("password")
    public String password;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("phone_number")
    public String phoneNumber;

    @Expose
    @SerializedName("device_uid")
    public String deviceUid;

    @Expose
    @SerializedName("token")
    public String token;

    @Expose
    @SerializedName("push_id")
    public String pushId;

    @Expose
    @SerializedName("fb_token")
    public String fbToken;

    @Expose
    @SerializedName("client_id")
    public int clientId;
}
