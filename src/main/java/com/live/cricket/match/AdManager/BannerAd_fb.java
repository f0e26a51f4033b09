/*
 * Creates a 50 dp high com.facebook.ads banner and places it in a caller's container. createAd
 * must run first so that loadAd has a view to move.
 */
package com.live.cricket.match.AdManager;

import android.content.Context;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class BannerAd_fb {
    Boolean adLoaded = false;
    AdView adView;
    Context context;
    Display display;


    public BannerAd_fb(Context ctx) {
        this.context = ctx;
    }

    public void createAd() {
        adView = new AdView(context, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
    }

    /**
     * Removes the banner from its old parent first, so it can move into a new container.
     */
    public void loadAd(FrameLayout container) {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }
}
