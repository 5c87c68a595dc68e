/*
 * Base response carrying a session token and the signed-in user. Its nested User type is also used
 * by the account creation response.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

import java.io.Serializable;

public class LoginResponse extends BaseResponse {
    @Expose
    @SerializedName("token")
    public String token;

    @Expose
    @SerializedName("user")
    public User user;

    /**
     * Referred to elsewhere as LoginResponse.User. The numeric fields id and clientId become 0
     * when absent, and the string fields become null.
     */
    public class User implements Serializable {

        @Expose
        @SerializedName("id")
        public int id;

        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("email")
        public String email;

        @Expose
        @SerializedName("phone_number")
        public String phoneNumber;

        @Expose
        @SerializedName("firebase_uid")
        public String firebaseUid;

        /**
         * Holds whatever the server returns under password_digest; the class does no hashing
         * itself.
         */
        @Expose
        @SerializedName("password_digest")
        public String passwordDigest;

        @Expose
        @SerializedName("web_token")
        public String webToken;

        @Expose
        @SerializedName("device_uid")
        public String deviceUid;

        @Expose
        @SerializedName("birthday")
        public String birthday;

        @Expose
        @SerializedName("gender")
        public String gender;

        @Expose
        @SerializedName("push_id")
        public String pushId;

        /**
         * Integer client id, the same value type the account requests send as client_id.
         */
        @Expose
        @SerializedName("client_id")
        public int clientId;
    }
}
