/*
 * Builds one Retrofit instance lazily and hands it to every caller, so all endpoints share one
 * OkHttp client, one Gson converter and one base URL. provideRetrofit connects the converter, the
 * client and its interceptors on the first getRetrofitInstance call, and later calls reuse that
 * instance.
 */
package com.almedex.gezginfest.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.almedex.gezginfest.network.interceptor.ConnectionInterceptor;
import com.almedex.gezginfest.network.interceptor.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {

    private static Retrofit retrofit;
    private static NetworkModule networkModule;

    public static NetworkModule getNetworkInstance() {
        if (networkModule == null)
            networkModule = new NetworkModule();
        return networkModule;
    }

    private NetworkModule() {}

    public Retrofit getRetrofitInstance() {
        if (retrofit == null)
            retrofit = provideRetrofit();

        return retrofit;
    }

    private Gson provideGson(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        return gsonBuilder.create();
    }

    /**
     * Built with loggable(false), so requests and responses pass through this interceptor without
     * being printed.
     */
    private LoggingInterceptor provideLogInterceptor(){
        return new LoggingInterceptor
                .Builder()
                .loggable(false)
                .setLevel(Level.BASIC)
                .log(Platform.INFO)
                .request("Request")
                .response("Response")
                .build();
    }

    private ConnectionInterceptor provideConnectionInterceptor(){
        return new ConnectionInterceptor();
    }

    private OkHttpClient provideOkHttpClient(LoggingInterceptor loggingInterceptor){
        // Application interceptors run in the order they are added, so ConnectionInterceptor sees
        // each request first, then HeaderInterceptor, then the logger. Reads and connects each
        // give up after 60 seconds, and redirects are followed, including hops between HTTP and
        // HTTPS.
        return new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(provideConnectionInterceptor())
                .addInterceptor(provideHeaderInterceptor())
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .cache(null)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    private HeaderInterceptor provideHeaderInterceptor(){
        return new HeaderInterceptor();
    }

    private Retrofit provideRetrofit(){
        // The base URL comes from the api.base.url system property, with a built-in default.
        // Retrofit requires it to end in a slash, and every relative path in ServiceInterface
        // resolves against it.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(provideGson()))
                .baseUrl(System.getProperty("api.base.url", "https://api.backend-host.example/api/v1/"))
                .client(provideOkHttpClient(provideLogInterceptor()))
                .build();
    }
}
