/*
 * Base response whose data key holds client settings: image and page URLs, agreement URLs, an
 * integer star payment status and a string age_sex_mandatory value.
 */
package com.almedex.gezginfest.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.almedex.gezginfest.network.model.BaseResponse;

import java.io.Serializable;

public class ClientResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    public Client client;

    public class Client implements Serializable {

        @Expose
        @SerializedName("webViewUrl")
        public String webViewUrl;

        @Expose
        @SerializedName("coverImage")
        public String coverImage;

        @Expose
        @SerializedName("logoUrl")
        public String logoUrl;

        @Expose
        @SerializedName("starPaymentStatus")
        public int starPaymentStatus;

        @Expose
        @SerializedName("age_sex_mandatory")
        public String ageSexMandatory;

        /**
         * Keys in this class are camelCase apart from age_sex_mandatory. Each must match the
         * server's key character for character, exactly as written here.
         */
        @Expose
        @SerializedName("userAggrementUrl")
        public String userAggrementUrl;

        @Expose
        @SerializedName("userCardAgreementUrl")
        public String userCardAgreementUrl;

        @Expose
        @SerializedName("userKvkkUrl")
        public String userKvkkUrl;
    }
}
