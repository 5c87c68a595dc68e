/*
 * Saves login and selection state in a private SharedPreferences file and keeps part of it in
 * static caches. The token, web token, user id, branch and client setters write to preferences
 * with apply() and update their cache. The matching getters read preferences only while that cache
 * is null. Phone, dialing code and latest event id have no cache and read preferences on every
 * call. Branch and client objects are stored as Gson JSON text and rebuilt on first read.
 */
package com.almedex.gezginfest.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.almedex.gezginfest.base.App;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.network.model.response.ClientResponse;

public final class UserDefault {

    /**
     * Name of the preferences file; if it changed, values already saved under the old name would
     * no longer be found.
     */
    private static String USER_DEFAULT = "user_default";
    private static final String TOKEN_TAG = "token";
    private static final String WEBTOKEN_TAG = "web_token";
    private static final String USERID_TAG = "user_id";
    private static final String PHONE_TAG = "phone";
    private static final String CODE_TAG = "code";

    private static final String BRANCH_TAG = "branch";

    private static final String CLIENT_TAG = "client";

    private static final String EVENT_ID_TAG  = "event_id";

    /**
     * Static caches shared by every caller; the instance methods read and write these same fields,
     * so they act as process-wide state.
     */
    private static SharedPreferences sharedPreferences;
    private static UserDefault userDefault;
    private static String token;
    private static String webToken;
    private static String userId;
    private static BranchModel mBranchModel;
    private static ClientResponse.Client client;

    private UserDefault() {

    }

    /**
     * Creates the one instance on first call; it holds no state of its own, so every caller shares
     * the static caches.
     */
    public static UserDefault getInstance() {
        if (userDefault == null)
            userDefault = new UserDefault();
        return userDefault;
    }


    /**
     * Opened on first use from the App context, so App.getInstance() must be ready before any
     * getter or setter runs.
     */
    private SharedPreferences getSharedPref() {
        if (sharedPreferences == null) {
            sharedPreferences = App.getInstance().getSharedPreferences(USER_DEFAULT, Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }

    public void setToken(String token) {
        System.out.println("SetToken");
        SharedPreferences.Editor editor = getSharedPref().edit();

        // Here and in setWebToken and setUserId, a null value removes the key instead of storing
        // it, so the getter falls back to its null default and isLoggedIn reports false.
        if (token != null)
            editor.putString(TOKEN_TAG, token);
        else
            editor.remove(TOKEN_TAG);

        editor.apply();
        this.token = token;
    }

    public void setWebToken(String token) {

        SharedPreferences.Editor editor = getSharedPref().edit();

        if (token != null)
            editor.putString(WEBTOKEN_TAG, token);
        else
            editor.remove(WEBTOKEN_TAG);

        editor.apply();
        this.webToken = token;

    }

    public void setUserId(String userId) {

        SharedPreferences.Editor editor = getSharedPref().edit();

        if (userId != null)
            editor.putString(USERID_TAG, userId);
        else
            editor.remove(USERID_TAG);

        editor.apply();
        this.userId = userId;

    }

    public void setPhone(String phone, String code) {
        SharedPreferences.Editor editor = getSharedPref().edit();
        editor.putString(PHONE_TAG, phone);
        editor.putString(CODE_TAG, code);

        editor.apply();
    }

    public String getPhone() {
        return getSharedPref().getString(PHONE_TAG, "");
    }

    public String getCode() {
        // Returns "+90" when no code has been stored yet.
        return getSharedPref().getString(CODE_TAG, "+90");
    }

    /**
     * Logged in means only that a token is present, read through getToken's cache.
     */
    public boolean isLoggedIn() {
        return getToken() != null;
    }

    public String getToken() {

        // While the cache is null, every call reads preferences again until a token has been
        // stored.
        if (token == null) {
            token = getSharedPref().getString(TOKEN_TAG, null);
        }

        return token;
    }

    public String getWebToken() {

        if (webToken == null) {
            webToken = getSharedPref().getString(WEBTOKEN_TAG, null);
        }

        return webToken;
    }

    public String getUserId() {

        if (userId == null) {
            userId = getSharedPref().getString(USERID_TAG, null);
        }

        return userId;

    }

    /**
     * Caches the object and stores its Gson JSON under BRANCH_TAG, so a later cold start rebuilds
     * it from that text.
     */
    public void setSelectedBranch(BranchModel branchModel) {
        mBranchModel = branchModel;
        Gson gson = new Gson();
        String json = gson.toJson(mBranchModel);
        SharedPreferences.Editor editor = getSharedPref().edit();
        editor.putString(BRANCH_TAG, json);
        editor.apply();
    }

    public BranchModel getSelectedBranch() {
        // With nothing stored the JSON string is null and Gson returns null, so the method returns
        // null and tries the read again next time.
        if (mBranchModel == null) {
            Gson gson = new Gson();
            String json = getSharedPref().getString(BRANCH_TAG, null);
            mBranchModel = gson.fromJson(json, BranchModel.class);
        }

        return mBranchModel;
    }

    public void setClient(ClientResponse.Client newClient) {
        client = newClient;
        Gson gson = new Gson();
        String json = gson.toJson(client);
        SharedPreferences.Editor editor = getSharedPref().edit();
        editor.putString(CLIENT_TAG, json);
        editor.apply();
    }

    public ClientResponse.Client getClient() {
        if (client == null) {
            Gson gson = new Gson();
            String json = getSharedPref().getString(CLIENT_TAG, null);
            client = gson.fromJson(json, ClientResponse.Client.class);
        }

        return client;
    }


    /**
     * Not cached: each call reads preferences and returns null if no id was ever set.
     */
    public String getLatestEventId() {
        return getSharedPref().getString(EVENT_ID_TAG, null);
    }

    public void setLatestEventId(String eventId) {
        SharedPreferences.Editor editor = getSharedPref().edit();
        editor.putString(EVENT_ID_TAG, eventId);
        editor.apply();
    }
}
