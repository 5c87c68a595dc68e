/*
 * Base response whose data object carries a login token. A second nested type maps a phone_number
 * list of strings.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GlobalLoginResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    public GlobalLoginData data;

    public class GlobalLoginErrors implements Serializable {

        @Expose
        @SerializedName("phone_number")
        public List<String> phoneNumber;

    }

    /**
     * Read from the data key; Gson leaves loginToken null when login_token is absent.
     */
    public class GlobalLoginData implements Serializable {

        @Expose
        @SerializedName("login_token")
        public String loginToken;

    }

}
