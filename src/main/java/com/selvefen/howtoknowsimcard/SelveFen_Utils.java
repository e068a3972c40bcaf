package com.selvefen.howtoknowsimcard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SelveFen_Utils {

    /**
     * True only when the context's active network exists and reports itself connected.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The context must be non-null. getActiveNetworkInfo gives null when there is no default
        // network, hence the null check.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
