/*
 * Lighter Retrofit callback with no loading hooks: a 2xx response passes only the parsed body to
 * onSuccess, and every other outcome ends in onError.
 */
package com.almedex.gezginfest.network;

import com.almedex.gezginfest.network.model.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkCallbackNew<T> implements Callback<T> {

    public NetworkCallbackNew() {}


    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        }
        else {
            BaseResponse errorResponse = ErrorConverter.parseError(response);
            onError(errorResponse, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        System.out.println("Error: " + t.getMessage());
        System.out.println("Test onFailure:"+t.getMessage()+ " " + t.getLocalizedMessage() + " " +t.toString());
        // Transport failures reuse onError with an empty BaseResponse and a null Response, so
        // onError implementations must handle a null response.
        onError(new BaseResponse(), null);
    }

    public abstract void onSuccess(T response);

    public abstract void onError(BaseResponse errorResponse, Response<T> response);

}
