/*
 * OkHttp interceptor that stops a call before it is sent when the app reports no network, throwing
 * NoConnectivityException; otherwise it passes the request on unchanged.
 */
package com.almedex.gezginfest.network.interceptor;

import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.network.NetworkUtil;
import com.almedex.gezginfest.network.NoConnectivityException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ConnectionInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!NetworkUtil.isConnectedToNet(App.getInstance())) {
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }
}
