// Stand-in for com.onesignal.OneSignal of the OneSignal 5 SDK. The served SDK loads here, but on
// start it calls OneSignal's servers, and push needs Firebase Cloud Messaging: hosts these machines
// must not reach.
// No push subscription is ever made, so the subscription id stays empty, as the SDK answers before
// subscribing; the permission request answers the app's notification permission state.
package com.onesignal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public final class OneSignal {
    private static Context context;

    private OneSignal() {
    }

    public static void initWithContext(Context context, String appId) {
        OneSignal.context = context.getApplicationContext();
    }

    public static Notifications getNotifications() {
        return new Notifications();
    }

    public static User getUser() {
        return new User();
    }

    public static final class Notifications {
        public void requestPermission(boolean fallbackToSettings, Continue.Continuation<? super Boolean> continuation) {
            boolean granted = Build.VERSION.SDK_INT >= 33
                    ? ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                    : NotificationManagerCompat.from(context).areNotificationsEnabled();
            continuation.resume(true, granted);
        }
    }

    public static final class User {
        public PushSubscription getPushSubscription() {
            return new PushSubscription();
        }
    }

    public static final class PushSubscription {
        public String getId() {
            return "";
        }
    }
}
