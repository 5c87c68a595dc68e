/*
 * Returns the platform's ANDROID_ID for this device, as read from Settings.Secure.
 */
package com.almedex.gezginfest.util;

import android.content.Context;
import android.provider.Settings;

public class IDUtil {

    public static String getUniqueDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
