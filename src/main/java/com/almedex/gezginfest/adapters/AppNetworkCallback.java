/*
 * Abstract subclass of NetworkCallbackNew that adds no members and keeps T.
 */
package com.almedex.gezginfest.adapters;

import com.almedex.gezginfest.network.NetworkCallbackNew;

public abstract class AppNetworkCallback<T> extends NetworkCallbackNew<T> {
}
