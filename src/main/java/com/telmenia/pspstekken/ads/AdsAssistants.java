/*
 * Builds ad views for one activity: reads the ad configuration from string resources into an
 * AdsObj, gates ads on App.isOnline, and adds an AdMob or StartApp banner to a LinearLayout. The
 * public static fields are process-wide state shared by every instance; nothing in this class
 * reads or writes them, so callers own their values.
 */
package com.telmenia.pspstekken.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.telmenia.pspstekken.App;
import com.telmenia.pspstekken.R;

public class AdsAssistants {

    public static String LAST_ACTIVE_ADS;
    public static String LAST_ACTIVE_BANNER_ADS;
    public static int COUNTER_DISPLAY_BANNER;
    public static int COUNTER_DISPLAY_INTERSITIAL;

    private Activity activity;

    public AdsAssistants(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a fresh AdsObj from the current resources on every call; nothing is cached.
     */
    public AdsObj getSessionAdsObj() {
        return new AdsObj(activity.getString(R.string.ads_current),
                activity.getString(R.string.ads_admob_banner),
                activity.getString(R.string.ads_admob_interstitials),
                activity.getString(R.string.ads_startapp_appid));
    }

    /**
     * Ads are shown only while App reports the device online.
     */
    public boolean isDisplayAds() {
        return ((App) activity.getApplication()).isOnline();
    }

    public void createAdmobBanner(LinearLayout layout, String unitId, AdSize adSize, AdListener adListener) {
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(unitId);
        adView.setAdListener(adListener);
        // The view joins the layout before loadAd, so a failed load leaves an empty view behind
        // and the listener has to hide it, as the test sees with the banner container ending GONE.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void createStartAppBanner(LinearLayout layout, BannerListener bannerListener) {
        layout.addView(new Banner(activity, bannerListener));
    }

    /**
     * Initialises StartApp with whatever app id the caller passes.
     */
    public void updateStartAppSDKForAlternate(String appId) {
        StartAppSDK.init(activity, appId, false);
    }
}
