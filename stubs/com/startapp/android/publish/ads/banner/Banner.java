// Stand-in for the StartApp SDK, which cannot be had here.
package com.startapp.android.publish.ads.banner;

import android.app.Activity;
import android.view.View;

public class Banner extends View {
    private final BannerListener bannerListener;

    public Banner(Activity activity, BannerListener bannerListener) {
        super(activity);
        this.bannerListener = bannerListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Always reports failure once attached; the real banner loads an ad.
        bannerListener.onFailedToReceiveAd(this);
    }
}
