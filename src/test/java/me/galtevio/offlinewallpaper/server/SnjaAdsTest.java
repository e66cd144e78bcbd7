package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import java.util.ArrayList;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SnjaAdsTest {
    Application app = RuntimeEnvironment.getApplication();
    ArrayList<UnifiedNativeAd> nativeAds;

    void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    void offline() { shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null); }
    long stored() { return app.getSharedPreferences("adstimer", 0).getLong("ads", 0); }
    int shown() { return ShadowLog.getLogsForTag("InterstitialAd").size(); }

    @Test public void setUpStoresStartTimeAndLoadsInterstitial() {
        SnjaAds ads = new SnjaAds(app);
        assertEquals(new Date("01/01/2018").getTime(), stored());
        idle();
        assertTrue(ads.interstitialAd.isLoaded());
    }

    @Test public void bannerReplacesViewsOrLeavesContainerEmpty() {
        FrameLayout container = new FrameLayout(app);
        container.addView(new FrameLayout(app));
        SnjaAds ads = new SnjaAds(app);
        ads.banner(container);
        idle();
        assertTrue(container.getChildCount() == 1 && container.getChildAt(0) instanceof AdView);
        offline();
        ads.banner(container);
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test public void showShowsOncePerIntervalAndReloads() {
        SnjaAds ads = new SnjaAds(app);
        idle();
        ads.show();
        assertEquals(1, shown());
        assertTrue(stored() > new Date().getTime() - 1000);
        idle();
        assertTrue(ads.interstitialAd.isLoaded());
        ads.show();
        assertEquals(1, shown());
    }

    @Test public void showBeforeLoadUsesUpInterval() {
        SnjaAds ads = new SnjaAds(app);
        ads.show();
        idle();
        ads.show();
        assertEquals(0, shown());
        assertTrue(stored() > new Date().getTime() - 1000);
    }

    @Test public void nativeAdsArriveOrFailEmpty() {
        SnjaAds ads = new SnjaAds(app);
        ads.admob_native(3, list -> nativeAds = list);
        idle();
        assertEquals(3, nativeAds.size());
        offline();
        ads.admob_native(3, list -> nativeAds = list);
        idle();
        assertEquals(0, nativeAds.size());
    }
}
