/*
 * Shows ads for the app. The constructor initializes the ad SDKs and preloads an interstitial.
 * banner() fills a container with a banner ad, show() shows a full-screen ad at most once per
 * interval, and admob_native() loads a batch of native ads and hands them to a callback. A blank
 * unit ID turns off its ad type. show() and restart() share last_showing, which is also saved in
 * the "adstimer" preferences, and the interstitial, which is reloaded after each close and each
 * show attempt.
 */
package me.galtevio.offlinewallpaper.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Date;

public class SnjaAds {

    private static final String AD_admob_banner_id = "YOUR_ADMOB_BANNER_UNIT_ID";
    private static final String AD_admob_interstitial_id = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    private static final String AD_admob_native_id = "YOUR_ADMOB_NATIVE_UNIT_ID";
    private static final String AD_startapp_id = "";

    Context context;
    SharedPreferences sharedPreferences;
    /**
     * Minimum number of whole seconds between full-screen ads in show(); restart() sets it.
     */
    private int INTERVAL;

    public SnjaAds(Context context) {
        this.context=context;
        this.sharedPreferences = context.getSharedPreferences("adstimer",Context.MODE_PRIVATE);
        restart();
    }

    /**
     * Clock time, in milliseconds, of the last full-screen ad attempt.
     */
    private long last_showing;

    /**
     * Runs from the constructor, so the SDKs are initialized and the interstitial is created
     * before show() can dereference it.
     */
    private void restart() {
        last_showing = sharedPreferences.getLong("ads",new Date().getTime());
        INTERVAL = 15;
        // an old timestamp lets the first show() display an ad right away
        last_showing = new Date("01/01/2018").getTime();
        sharedPreferences.edit().putLong("ads",last_showing).apply();
        MobileAds.initialize(context);
        if(!AD_admob_interstitial_id.trim().isEmpty()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(AD_admob_interstitial_id);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Reloads after the ad is closed so the next show() can find a loaded ad.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        if(!AD_startapp_id.trim().isEmpty()) {
            StartAppSDK.init(context, AD_startapp_id, false);
            StartAppAd.disableSplash();
        }
    }

    public void banner(ViewGroup viewGroup){
        banner(viewGroup,AdSize.SMART_BANNER);
    }

    /**
     * Replaces whatever the container holds with one banner; an empty banner ID leaves the
     * container untouched.
     */
    public void banner(final ViewGroup viewGroup, AdSize size){
        if(AD_admob_banner_id.trim().isEmpty())
            return;
        viewGroup.removeAllViews();
        AdView banner_view = new AdView(context);
        AdRequest adRequest = new AdRequest.Builder().build();
        banner_view.setAdUnitId(AD_admob_banner_id);
        banner_view.setAdSize(size);
        viewGroup.addView(banner_view);
        banner_view.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load empties the container so no blank ad view stays on screen.
                viewGroup.removeAllViews();
            }
        });
        banner_view.loadAd(adRequest);
    }


    InterstitialAd interstitialAd;
    public void show(){
        Date now = new Date();
        // Integer division truncates, so 15.9 seconds counts as 15. With INTERVAL 15, an ad 20
        // seconds after the last passes the check, while one exactly 15 seconds after does not.
        long diffInSeconds = (now.getTime() - last_showing) / 1000;
        if(diffInSeconds>INTERVAL) {
            // The timer restarts even when no ad is ready, so a miss still waits a full interval.
            last_showing = now.getTime();
            sharedPreferences.edit().putLong("ads", last_showing).apply();
            // Stays true unless the interstitial is shown, which lets the second network act as a
            // fallback.
            boolean ready =true;
            if (!AD_admob_interstitial_id.trim().isEmpty()) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    ready = false;
                }
                // Requests a fresh interstitial after every attempt, shown or not.
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }
            if (!AD_startapp_id.trim().isEmpty() && ready) {
                StartAppAd.showAd(context);
            }
        }
    }


    /**
     * Calls the listener with the loaded ads once count ads have arrived, or with whatever loaded
     * when a failure is reported. For example, with count 3, two loads followed by a failure give
     * a list of two.
     */
    public void admob_native(int count,NativeAdListener listener){
        if(AD_admob_native_id.trim().isEmpty())
            return;
        final ArrayList<UnifiedNativeAd> data = new ArrayList<>();
        AdLoader adLoader = new AdLoader.Builder(context, AD_admob_native_id)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        data.add(unifiedNativeAd);
                        // Uses equality, so the callback fires only on the count-th ad, not on
                        // each one.
                        if(data.size()==count)
                            listener.onNativeAds(data);
                    }

                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        listener.onNativeAds(data);
                    }
                })
                .build();
        adLoader.loadAds(new AdRequest.Builder().build(),count);
    }
    public interface NativeAdListener{
        void onNativeAds(ArrayList<UnifiedNativeAd> arrayList);
    }
}
