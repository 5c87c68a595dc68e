/*
 * Reports whether any network the system knows about is currently connected. On Lollipop and later
 * it uses the per-Network API, and before that the older NetworkInfo list.
 */
package com.almedex.gezginfest.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkUtil {

    private NetworkUtil() {}

    public static boolean isConnectedToNet(Context context) {
        boolean isConnected = false;

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = cm.getAllNetworks();
            if(networks == null || networks.length == 0)
                return false;

            // isConnected is overwritten for each entry, but the loop stops at the first connected
            // one, so the result is true exactly when some entry is connected; null infos are
            // skipped.
            for(Network network : networks) {
                NetworkInfo networkInfo = cm.getNetworkInfo(network);
                if(networkInfo != null) {
                    isConnected = networkInfo.isConnected();
                    if(isConnected) {
                        break;
                    }
                }
            }
        }
        else {
            // The same scan over the pre-Lollipop NetworkInfo array, which also returns false when
            // the array is empty or null.
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if(info == null || info.length == 0)
                return false;

            for (NetworkInfo netInfo : info) {
                if (netInfo != null) {
                    isConnected = netInfo.isConnected();
                    if (isConnected) {
                        break;
                    }
                }
            }
        }

        return isConnected;
    }
}
