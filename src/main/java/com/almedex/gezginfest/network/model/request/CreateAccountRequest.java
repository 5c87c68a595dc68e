/*
 * Request body for account creation, holding personal details, device and push ids, a password and
 * an integer client id. The fields name and surname are sent as first_name and last_name, so the
 * JSON keys come only from @SerializedName and not from the Java names.
 */
package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateAccountRequest {
    @Expose
    @SerializedName("first_name")
    public String name;

    @Expose
    @SerializedName("last_name")
    public String surname;

    @Expose
    @SerializedName("phone_number")
    public String phoneNumber;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("gender")
    public String gender;

    @Expose
    @SerializedName("birthday")
    public String birthday;

    @Expose
    @SerializedName("device_uid")
    public String deviceUid;

    @Expose
    @SerializedName("push_id")
    public String pushId;

    @Expose
    @SerializedName("password")
    public String password;

    @Expose
    @SerializedName("client_id")
    public int clientId;
}
