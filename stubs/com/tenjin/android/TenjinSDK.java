// Stand-in for the Tenjin SDK (com.tenjin:android-sdk) in this Robolectric build: keeps what it is
// told (API key, app store, consent, connected) in memory and sends nothing.
package com.tenjin.android;

import android.content.Context;

public class TenjinSDK {

    public enum AppStoreType {
        googleplay
    }

    private static TenjinSDK instance;

    private final String apiKey;
    private AppStoreType appStore;
    private boolean optedIn;
    private boolean connected;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK(apiKey);
        }
        return instance;
    }

    public void setAppStore(AppStoreType appStore) {
        this.appStore = appStore;
    }

    public void optIn() {
        optedIn = true;
    }

    public void optOut() {
        optedIn = false;
    }

    public void connect() {
        connected = true;
    }
}
