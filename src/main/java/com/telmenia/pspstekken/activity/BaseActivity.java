/*
 * Common base for screens that show a banner and put an interstitial between a user action and its
 * result. onCreate inflates the subclass layout from contentXmlLayout and loads the session
 * AdsObj; if the layout has a linear_ads container, it fills that with an AdMob or StartApp
 * banner. actionItemClicked stores an ActionClickItem and either runs it at once or shows a loaded
 * AdMob interstitial, whose close callback runs it afterwards. The network is chosen from the
 * force flags, the AdsObj's active network, and counters and last-network fields kept as statics
 * on AdsAssistants, so alternation carries across activities. Subclasses must set bigBanner,
 * alternateAds or the force fields before calling super.onCreate, because the banner is built
 * there.
 */
package com.telmenia.pspstekken.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.telmenia.pspstekken.R;
import com.telmenia.pspstekken.ads.AdsAssistants;
import com.telmenia.pspstekken.ads.AdsObj;
import com.telmenia.pspstekken.listener.ActionClickItem;

public abstract class BaseActivity extends AppCompatActivity implements SimpleActivityInitiator {

    /**
     * Callback for one of the two buttons of createDialog; it is invoked after the dialog has been
     * dismissed.
     */
    public interface OnButtonDialogListener {
        public void onClicked();
    }

    private AdsAssistants adsAssistants;
    private LinearLayout linearAds;
    private AdsObj adsObj;
    /**
     * When true, forceAdsBannerName alone picks the banner network ("ADMOB" gives AdMob, any other
     * value gives StartApp), skipping both the AdsObj setting and alternation.
     */
    public boolean forceAdsBanner;
    public String forceAdsBannerName;
    public String forceAdsInterstitalName;
    /**
     * When true, an interstitial is considered only if forceAdsInterstitalName is "ADMOB"; any
     * other name runs the click straight away.
     */
    public boolean forceAdsInterstitial;
    private boolean runClickExecuted;
    /**
     * Turns on switching between networks from one display to the next, driven by the static
     * counters on AdsAssistants.
     */
    protected boolean alternateAds;
    /**
     * A value of 1 requests a MEDIUM_RECTANGLE AdMob banner and any other value requests
     * SMART_BANNER; it is read when the banner is created.
     */
    protected int bigBanner = 1;
    private StartAppAd startAppAd;
    private InterstitialAd mInterstitialAd;
    /**
     * The pending action, kept in a field because the interstitial close listener runs it later.
     */
    private ActionClickItem actionClickItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentXmlLayout());
        linearAds = findViewById(R.id.linear_ads);
        adsAssistants = new AdsAssistants(this);
        adsObj = adsAssistants.getSessionAdsObj();

        // Sets up the StartApp SDK before any banner is built when a forced network is StartApp;
        // the banner name is checked before the interstitial name.
        if(forceAdsBanner||forceAdsInterstitial){
            if(forceAdsBannerName!=null&&forceAdsBannerName.equals("STARTAPP")){
                adsAssistants.updateStartAppSDKForAlternate("ca-app-pub-0000000000000000~0000000000");
            }else if(forceAdsInterstitalName!=null&&forceAdsInterstitalName.equals("STARTAPP")){
                adsAssistants.updateStartAppSDKForAlternate("ca-app-pub-0000000000000000~0000000000");
            }
        }

        // Layouts without a linear_ads view get no banner.
        if (linearAds!=null) {
            createAdsBanner(linearAds);
        }
    }

    public void createAdsBanner(final LinearLayout linearAds){
        // With no session AdsObj, no banner is created at all.
        if (adsObj==null){

        } else {
            // Alternation may lead to a StartApp banner, so the SDK is first configured with the
            // AdsObj's StartApp app id.
            if(alternateAds){
                adsAssistants.updateStartAppSDKForAlternate(adsObj.getADS_STARTAPP_APPID());
                startAppAd = new StartAppAd(this);
            }
            if(forceAdsBanner){
                if(forceAdsBannerName.equals("ADMOB")){
                    showBannerAdmob(linearAds);
                }else {
                    showBannerStartApp(linearAds);
                }
            }else
            if (adsObj.getCurrentActivatedAds().equals("ADMOB")) {
                if(alternateAds){
                    Log.d(BaseActivity.class.getName(), "LastActiveAds = "+AdsAssistants.LAST_ACTIVE_ADS);
                    Log.d(BaseActivity.class.getName(), "COUNTER_DISPLAY_INTERSITIAL = "+AdsAssistants.COUNTER_DISPLAY_BANNER);
                    // The first banner in the process is AdMob. After that, an even
                    // COUNTER_DISPLAY_BANNER switches to the network not used last, and an odd
                    // count repeats it. For example, if the last banner was AdMob and the counter
                    // is 3, AdMob is shown again; at 4, StartApp is shown.
                    if(AdsAssistants.LAST_ACTIVE_BANNER_ADS==null){
                        showBannerAdmob(linearAds);
                    }else if(AdsAssistants.COUNTER_DISPLAY_BANNER%2==0){
                        if(AdsAssistants.LAST_ACTIVE_BANNER_ADS.equals("ADMOB")){
                            showBannerStartApp(linearAds);
                        }else{
                            showBannerAdmob(linearAds);
                        }
                    }else{
                        if(AdsAssistants.LAST_ACTIVE_BANNER_ADS.equals("ADMOB")){
                            showBannerAdmob(linearAds);
                        }else{
                            showBannerStartApp(linearAds);
                        }
                    }
                }else{
                    // Without alternation, this path also starts preloading the interstitial, so
                    // it may be ready by the first actionItemClicked.
                    generateInterstitialAd();
                    showBannerAdmob(linearAds);
                }
            } else {
                showBannerStartApp(linearAds);
            }
        }
    }

    private void showBannerAdmob(final LinearLayout linearAds){
        adsAssistants.createAdmobBanner(linearAds, adsObj.getADS_ADMOB_BANNER(),bigBanner == 1 ? AdSize.MEDIUM_RECTANGLE : AdSize.SMART_BANNER, new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // On an AdMob failure the container is hidden and a StartApp banner is requested
                // into the same view; its onReceiveAd makes the container visible again.
                linearAds.setVisibility(View.GONE);
                showBannerStartApp(linearAds);
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                // Only a successful load counts toward alternation, so a failed request does not
                // advance COUNTER_DISPLAY_BANNER.
                AdsAssistants.LAST_ACTIVE_BANNER_ADS = "ADMOB";
                AdsAssistants.COUNTER_DISPLAY_BANNER++;
                linearAds.setVisibility(View.VISIBLE);
                Log.d(BaseActivity.class.getName(), "Show Banner Start");
                super.onAdLoaded();
            }
        });
    }

    private void showBannerStartApp(final LinearLayout linearAds){
        // Makes sure a StartAppAd exists even when createAdsBanner did not create one because
        // alternateAds was off.
        if(startAppAd==null){
            startAppAd = new StartAppAd(this);
        }
        adsAssistants.createStartAppBanner(linearAds, new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                linearAds.setVisibility(View.VISIBLE);
                AdsAssistants.LAST_ACTIVE_BANNER_ADS = "STARTAPP";
                AdsAssistants.COUNTER_DISPLAY_BANNER++;
                Log.d(BaseActivity.class.getName(), "Show Banner Start");
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                // A StartApp failure only hides the container and tries nothing further, so an
                // AdMob failure followed by this leaves the screen without a banner.
                linearAds.setVisibility(View.GONE);
            }

            @Override
            public void onClick(View view) {

            }
        });
    }


    /**
     * Every path ends in runClick: either directly, from onAdClosed after a shown interstitial, or
     * from the fallback in showInterstialAdmob. isDisplayAds decides whether an interstitial is
     * considered at all.
     */
    public void actionItemClicked(ActionClickItem actionClickItem) {
        this.actionClickItem = actionClickItem;
        if(adsObj==null){
            this.actionClickItem.runClick();
        }else{
            if(adsAssistants.isDisplayAds()){
                if(forceAdsInterstitial){
                    if(forceAdsInterstitalName.equals("ADMOB")){
                        showInterstialAdmob();
                    }else{
                        this.actionClickItem.runClick();
                    }
                }else
                if(adsObj.getCurrentActivatedAds().equals("ADMOB")){
                    if(alternateAds){
                        Log.d(BaseActivity.class.getName(), "LastActiveAds = "+AdsAssistants.LAST_ACTIVE_ADS);
                        Log.d(BaseActivity.class.getName(), "COUNTER_DISPLAY_INTERSITIAL = "+AdsAssistants.COUNTER_DISPLAY_INTERSITIAL);
                        // With no earlier interstitial, AdMob is tried. On an even
                        // COUNTER_DISPLAY_INTERSITIAL, AdMob is used only if the last ad was not
                        // AdMob; on an odd count, only if it was. The other branches just run the
                        // click, with no ad. For example, if the last ad was AdMob, a counter of 2
                        // runs the click at once and a counter of 3 shows AdMob again.
                        if(AdsAssistants.LAST_ACTIVE_ADS==null){
                            showInterstialAdmob();
                        }else if(AdsAssistants.COUNTER_DISPLAY_INTERSITIAL%2==0){
                            if(!AdsAssistants.LAST_ACTIVE_ADS.equals("ADMOB")){
                                showInterstialAdmob();
                            }else{
                                this.actionClickItem.runClick();
                            }
                        }else{
                            if(AdsAssistants.LAST_ACTIVE_ADS.equals("ADMOB")){
                                showInterstialAdmob();
                            }else{
                                this.actionClickItem.runClick();
                            }
                        }
                    }else{
                        showInterstialAdmob();
                    }
                }else{
                    this.actionClickItem.runClick();
                }
            }else {
                this.actionClickItem.runClick();
            }
        }
    }

    private void showInterstialAdmob() {
        // mInterstitialAd stays null until generateInterstitialAd has run. If no ad is ready, the
        // action is not held back: it runs now, and a new load starts for the next time.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d(BaseActivity.class.getName(), "Open ActionClick because Interstial not load");
            actionClickItem.runClick();
            generateInterstitialAd();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        runClickExecuted = false;
    }

    /**
     * Replaces any earlier instance and starts an asynchronous load; isLoaded only turns true
     * after that load completes.
     */
    private void generateInterstitialAd(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(adsObj.getADS_ADMOB_INTERSTITIALS());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                // AdMob is recorded as the last ad, and the counter advances, only once the user
                // closes the ad. The deferred action then runs and the next ad is preloaded, so
                // each shown ad is followed by a new request.
                AdsAssistants.LAST_ACTIVE_ADS = "ADMOB";
                Log.d(BaseActivity.class.getName(), "Save Last Active Ads = "+AdsAssistants.LAST_ACTIVE_ADS);
                AdsAssistants.COUNTER_DISPLAY_INTERSITIAL++;
                Log.d(BaseActivity.class.getName(), "COUNTER_DISPLAY_INTERSITIAL = "+AdsAssistants.COUNTER_DISPLAY_INTERSITIAL);
                actionClickItem.runClick();
                generateInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public Dialog createDialog(String question,final OnButtonDialogListener answer1Clicked, final OnButtonDialogListener answer2Clicked){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        // Copies the current window attributes so that only width, height and gravity change,
        // giving a full-width, centered dialog.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        // The dialog layout has its own linear_ads container, so the same banner selection and
        // counters apply to it.
        createAdsBanner(dialog.findViewById(R.id.linear_ads));
        ((TextView)dialog.findViewById(R.id.tv_question)).setText(question);
        dialog.findViewById(R.id.bt_answer1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback lets the listener open another dialog or finish
                // the activity without this one still on screen.
                dialog.dismiss();
                answer1Clicked.onClicked();
            }
        });
        dialog.findViewById(R.id.bt_answer2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                answer2Clicked.onClicked();
            }
        });
        return dialog;
    }
}
