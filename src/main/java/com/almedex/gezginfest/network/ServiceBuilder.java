/*
 * Creates a ServiceInterface proxy from the shared Retrofit instance; each call builds a new
 * proxy.
 */
package com.almedex.gezginfest.network;

public class ServiceBuilder {


    public static ServiceInterface getEndpoints(){
        return NetworkModule.getNetworkInstance().
                getRetrofitInstance().
                create(ServiceInterface.class);
    }



}
