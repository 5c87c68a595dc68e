package com.almedex.gezginfest.util;

public class Constants {

    // Set from the config asset at start (App, SplashActivity).
    public static int ClientType;
    public static String ClientId;
    public static int BranchId;

    // The home tab to show again after the sign-in that a login-gated tab asked for.
    public static int latestTabIndex = 0;
}
