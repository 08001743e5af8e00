/*
 * Read-only holder for one session's ad configuration: the active network plus the AdMob banner,
 * AdMob interstitial and StartApp ids, as AdsAssistants.getSessionAdsObj fills them from string
 * resources. Values are stored as given, null included; the test builds one with only the active
 * network set to STARTAPP.
 */
package com.telmenia.pspstekken.ads;

public class AdsObj {

    private String currentActivatedAds;
    private String ADS_ADMOB_BANNER;
    private String ADS_ADMOB_INTERSTITIALS;
    private String ADS_STARTAPP_APPID;

    public AdsObj(String currentActivatedAds, String admobBanner, String admobInterstitials, String startAppAppId) {
        this.currentActivatedAds = currentActivatedAds;
        this.ADS_ADMOB_BANNER = admobBanner;
        this.ADS_ADMOB_INTERSTITIALS = admobInterstitials;
        this.ADS_STARTAPP_APPID = startAppAppId;
    }

    public String getCurrentActivatedAds() {
        return currentActivatedAds;
    }

    public String getADS_ADMOB_BANNER() {
        return ADS_ADMOB_BANNER;
    }

    public String getADS_ADMOB_INTERSTITIALS() {
        return ADS_ADMOB_INTERSTITIALS;
    }

    public String getADS_STARTAPP_APPID() {
        return ADS_STARTAPP_APPID;
    }
}
