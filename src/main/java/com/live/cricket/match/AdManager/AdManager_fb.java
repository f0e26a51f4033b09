/*
 * Creates a com.facebook.ads interstitial and starts loading it at construction. The ad is kept in
 * a static field, so every instance shares the newest one.
 */
package com.live.cricket.match.AdManager;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

public class AdManager_fb {
    private Context ctx;
     static InterstitialAd ad;

    public AdManager_fb(Context context) {
        ctx = context;
        createAd();
    }

    public void createAd() {
        ad = new InterstitialAd(ctx, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        ad.loadAd(ad.buildLoadAdConfig().build());
    }
    public InterstitialAd getAd(){
        return ad;
    }
}
