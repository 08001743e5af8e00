/*
 * Exit confirmation screen that requests one AdMob native ad into a template view and offers three
 * buttons. Cancel closes only this screen. Exit also closes MainActivity through its static fa
 * reference. Rate opens the link string resource with an ACTION_VIEW intent. The native ad
 * container keeps its layout visibility until the load either succeeds or fails.
 */
package com.telmenia.pspstekken.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telmenia.pspstekken.R;

public class ExitActivity extends AppCompatActivity {

    private Button cancel, exit, rate;
    private RelativeLayout iklannative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        cancel = findViewById(R.id.id_cancel);
        exit = findViewById(R.id.id_exit);
        rate = findViewById(R.id.id_rate);
        iklannative = findViewById(R.id.iklannative);

        // The content listener fills the TemplateView using a default-styled template. The
        // separate AdListener only toggles the iklannative container, so a failed load hides the
        // space the ad would have taken.
        AdLoader adLoader = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().build();

                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        iklannative.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded() {
                        iklannative.setVisibility(View.VISIBLE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // fa is set to the main screen in MainActivity.onCreate, so finishing it here
                // closes that screen along with this one.
                MainActivity.fa.finish();
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoUrl(getResources().getString(R.string.link));
            }
        });
    }

    /**
     * Hands the URI to whichever app handles ACTION_VIEW for it; if no app handles it,
     * startActivity throws ActivityNotFoundException.
     */
    void gotoUrl(String s){
        Uri uri = Uri.parse(s);
        startActivity(new Intent(Intent.ACTION_VIEW,uri));
    }
}
