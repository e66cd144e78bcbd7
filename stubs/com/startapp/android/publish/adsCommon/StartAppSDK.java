// Stand-in for the StartApp SDK (ad service, not served here): keeps the app id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    static String appId;

    public static void init(Context context, String id, boolean returnAds) { appId = id; }
}
