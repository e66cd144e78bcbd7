// Stand-in for the StartApp SDK (ad service, not served here): showAd() logs the app id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void disableSplash() {}
    public static void showAd(Context context) { Log.i("StartAppAd", "shown for app " + StartAppSDK.appId); }
}
