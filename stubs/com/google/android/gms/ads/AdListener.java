// Stand-in for the AdMob SDK (ad service, not served here): ad event callbacks.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {}
    public void onAdFailedToLoad(int errorCode) {}
}
