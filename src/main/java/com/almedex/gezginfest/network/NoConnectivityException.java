/*
 * IOException whose message is the localized no-connection string, looked up from App each time
 * getMessage is called.
 */
package com.almedex.gezginfest.network;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.base.App;

import java.io.IOException;

public class NoConnectivityException extends IOException {
    @Override
    public String getMessage() {
        return App.getInstance().getString(R.string.internet_connection_error);
    }
}
