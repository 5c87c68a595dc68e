/*
 * A lazily created singleton that holds no state of its own. The current client is both stored and
 * read through UserDefault, so every caller sees the same value.
 */
package com.almedex.gezginfest.util;

import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.model.response.ClientResponse;

public class ClientSettings {

    private static ClientSettings instance;

    private ClientSettings() {}

    public static ClientSettings getInstance() {
        if (instance == null)
            instance = new ClientSettings();
        return instance;
    }

    public void setClient(ClientResponse.Client client) {
        UserDefault.getInstance().setClient(client);
    }

    public ClientResponse.Client getClient() {
        return UserDefault.getInstance().getClient();
    }
}
