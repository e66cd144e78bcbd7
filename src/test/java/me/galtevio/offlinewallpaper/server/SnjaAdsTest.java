/*
 * Tests SnjaAds under Robolectric, where the shadows below stand in for the interstitial and the
 * native-ad builder. The Interstitial shadow reports the static loaded flag and counts shows in
 * the static shown. The Loader shadow stores the builder's listeners in static fields so each test
 * can fire load or failure callbacks by hand. The ad timer is checked through the "ads" value in
 * the "adstimer" preferences.
 */
package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import java.util.ArrayList;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

// No ad server answers here, so the shadows below stand for its answers.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SnjaAdsTest.Interstitial.class, SnjaAdsTest.Loader.class})
public class SnjaAdsTest {
    // Statics because Robolectric makes the shadow objects itself, so tests reach them only
    // through shared state; setUp resets loaded and shown.
    static boolean loaded;
    static int shown;
    // Not reset in setUp; each test calls admob_native first so these hold that request's
    // listeners.
    static UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeLoaded;
    static AdListener nativeFailed;
    Application app = RuntimeEnvironment.getApplication();
    ArrayList<UnifiedNativeAd> nativeAds;

    @Implements(InterstitialAd.class)
    public static class Interstitial {
        @Implementation protected boolean isLoaded() { return loaded; }
        @Implementation protected void show() { shown++; }
    }

    @Implements(AdLoader.Builder.class)
    public static class Loader {
        /**
         * Returning the real builder keeps the builder's call chain working while the listeners
         * are captured.
         */
        @RealObject AdLoader.Builder builder;
        @Implementation protected AdLoader.Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) { nativeLoaded = listener; return builder; }
        @Implementation protected AdLoader.Builder withAdListener(AdListener listener) { nativeFailed = listener; return builder; }
    }

    // The app's merged manifest gives this from Play services' own resources.
    @Before public void setUp() {
        Bundle meta = new Bundle();
        meta.putInt("com.google.android.gms.version", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        loaded = false;
        shown = 0;
    }

    // Reads 0 when nothing has been stored yet.
    long stored() { return app.getSharedPreferences("adstimer", 0).getLong("ads", 0); }

    @Test public void setUpStoresStartTimeAndLoadsInterstitial() {
        SnjaAds ads = new SnjaAds(app);
        assertEquals(new Date("01/01/2018").getTime(), stored());
        assertTrue(ads.interstitialAd.isLoading());
    }

    @Test public void bannerReplacesViewsOrLeavesContainerEmpty() {
        FrameLayout container = new FrameLayout(app);
        container.addView(new FrameLayout(app));
        new SnjaAds(app).banner(container);
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals(1, container.getChildCount());
        // Firing the banner's own listener with a failure must leave the container with no
        // children.
        banner.getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        assertEquals(0, container.getChildCount());
    }

    @Test public void showShowsOncePerInterval() {
        SnjaAds ads = new SnjaAds(app);
        loaded = true;
        ads.show();
        // The second call comes within the interval, so shown stays at 1 and the stored time moves
        // to now.
        ads.show();
        assertEquals(1, shown);
        assertTrue(stored() > new Date().getTime() - 1000);
    }

    @Test public void showBeforeLoadUsesUpInterval() {
        SnjaAds ads = new SnjaAds(app);
        // Nothing is loaded yet, but this call still uses up the interval, so the later show finds
        // no turn left.
        ads.show();
        loaded = true;
        ads.show();
        assertEquals(0, shown);
    }

    @Test public void nativeAdsArriveOrFailWithWhatCame() {
        SnjaAds ads = new SnjaAds(app);
        ads.admob_native(2, list -> nativeAds = list);
        // The callback waits for the requested count: after one ad nativeAds is still null, and
        // after the second it gets a list of 2, nulls included.
        nativeLoaded.onUnifiedNativeAdLoaded(null);
        assertNull(nativeAds);
        nativeLoaded.onUnifiedNativeAdLoaded(null);
        assertEquals(2, nativeAds.size());
        ads.admob_native(2, list -> nativeAds = list);
        // A failure on a new request hands over only what arrived, here zero ads.
        nativeFailed.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        assertEquals(0, nativeAds.size());
    }
}
