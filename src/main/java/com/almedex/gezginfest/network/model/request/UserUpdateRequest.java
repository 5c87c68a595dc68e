/*
 * Request body for profile changes: name, email, phone, gender, birthday, and a new password
 * paired with old_password. Gson's default settings leave null fields out of the JSON.
 */
package com.almedex.gezginfest.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserUpdateRequest {
    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("password")
    public String password;

    @Expose
    @SerializedName("old_password")
    public String oldPassword;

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
}
