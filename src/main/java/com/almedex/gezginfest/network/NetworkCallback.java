/*
 * Base Retrofit callback that drives a loading indicator and sends each outcome to one abstract
 * hook. The constructor shows loading, and loading is hidden when a response or failure arrives. A
 * 2xx response goes to onSuccess, any other HTTP status is parsed by ErrorConverter and goes to
 * onError, and transport failures go to onConnectionFail. A 401 for a logged-in user with a
 * context clears both stored tokens and opens a start screen chosen by Constants.ClientType
 * instead of calling any hook.
 */
package com.almedex.gezginfest.network;

import android.content.Context;
import android.content.Intent;

import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.model.BaseResponse;
import com.almedex.gezginfest.ui.CafeHomepageActivity;
import com.almedex.gezginfest.ui.WebviewFestivalHomepageActivity;
import com.almedex.gezginfest.ui.placeselection.PlaceSelectionActivity;
import com.almedex.gezginfest.util.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkCallback<T> implements Callback<T> {

    Context context;

    public NetworkCallback(Context context){
        this.context = context;
        // Runs during construction, before subclass field initialisers, so an implementation
        // cannot rely on its own fields here.
        showLoading();
    }

    public NetworkCallback() {
        showLoading();
    }


    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        System.out.println("Test onResponse");
        // Without a context, a 401 falls through to onError. Clearing the token makes isLoggedIn
        // false, so later 401s also go to onError.
        if (response.code() == 401 && context != null && UserDefault.getInstance().isLoggedIn()) {
            UserDefault.getInstance().setToken(null);
            UserDefault.getInstance().setWebToken(null);

            if (Constants.ClientType == 1) {
                Intent intent = new Intent(context, PlaceSelectionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else if (Constants.ClientType == 2) {
                Intent intent = new Intent(context, CafeHomepageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else if (Constants.ClientType == 3) {
                Intent intent = new Intent(context, WebviewFestivalHomepageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }

            // Returns before hideLoading and the hooks, so neither onSuccess nor onError sees this
            // response. A ClientType other than 1, 2 or 3 still clears the tokens but opens no
            // screen.
            return;
        }

        hideLoading();

        if (response.isSuccessful()) {
            onSuccess(response);
        }
        else {
            BaseResponse errorResponse = ErrorConverter.parseError(response);
            onError(errorResponse, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        System.out.println("Test onFailure:"+t.getMessage()+ " " + t.getLocalizedMessage() + " " +t.toString());
        hideLoading();

        onConnectionFail();
    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onError(BaseResponse errorResponse, Response<T> response);

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void onConnectionFail();

}
