// Stand-in for the AdMob SDK (ad service, not served here). There is no ad server: a load is
// answered on the main looper, filled while the device has a connected network, else failed.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    static void answer(Context context, AdListener listener, Runnable fill) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network != null && network.isConnected()) fill.run();
            else listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
        });
    }

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
