/*
 * Base response with the created user and a token string. The user reuses the User type from the
 * login response.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

public class CreateUserResponse extends BaseResponse {
    @Expose
    @SerializedName("user")
    public LoginResponse.User user;

    @Expose
    @SerializedName("token")
    public String token;
}
