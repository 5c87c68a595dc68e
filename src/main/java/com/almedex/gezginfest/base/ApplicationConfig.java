/*
 * Gson fills this from the bundled JSON config in App.onCreate, so field names must match the JSON
 * keys exactly.
 */
package com.almedex.gezginfest.base;

public class ApplicationConfig {
    public String clientId;
    public int clientType;
    public String oneSignalAppId;
    public int branchId;

    // Colors
    public String color1;
    public String color2;
    public String color3;
    public String color4;
    public String color5;
    public String color6;
    public String launcherBackgroundColor;

    public boolean production;
}
