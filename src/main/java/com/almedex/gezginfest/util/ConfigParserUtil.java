/*
 * Reads the bundled config.json asset into one UTF-8 string, copying it in 4096-byte chunks. The
 * stream is closed on every path. Any IOException, such as a missing asset, yields null instead of
 * being thrown.
 */
package com.almedex.gezginfest.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ConfigParserUtil {

    private static final String CONFIG_FILE = "config.json";

    public static String getAssetJsonData(Context context) {
        try (InputStream inputStream = context.getAssets().open(CONFIG_FILE)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
