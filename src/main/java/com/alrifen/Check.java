/*
 * Reports whether the device's active network is Wi-Fi or mobile data.
 */
package com.alrifen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check used before every server call: Wi-Fi or mobile only, as the
 * isConnectingToInternet() methods of the summary screens decide.
 */
public class Check {

    private final Context context;

    public Check(Context context) {
        this.context = context;
    }

    public boolean isConnectedToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        // With no active network the info is null and the result is false; any other network type
        // also counts as offline.
        return activeNetwork != null && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
                || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
    }
}
