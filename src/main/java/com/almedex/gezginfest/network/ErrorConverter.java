/*
 * Turns the error body of a failed Retrofit response into a BaseResponse with the app's shared
 * Gson converter, and falls back to an empty BaseResponse when reading or parsing throws an
 * IOException.
 */
package com.almedex.gezginfest.network;

import com.almedex.gezginfest.network.model.BaseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorConverter {
    public static BaseResponse parseError(Response<?> response) {
        // Uses the same Retrofit converter as successful calls, so error JSON is mapped by the
        // same Gson rules.
        Converter<ResponseBody, BaseResponse> converter =
                NetworkModule.getNetworkInstance().getRetrofitInstance()
                        .responseBodyConverter(BaseResponse.class, new Annotation[0]);

        BaseResponse error;

        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            return new BaseResponse();
        }

        return error;
    }
}
