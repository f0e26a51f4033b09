/*
 * Builds an adaptive Google Mobile Ads banner whose width matches the given display, starts
 * loading it, and hands the view out for a layout to host. createAd must run before loadAd,
 * because only createAd assigns adView.
 */
package com.live.cricket.match.AdManager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.live.cricket.match.R;

public class BannerAd_admob {
    Boolean adLoaded = false;
    AdView adView;
    Context context;
    Display display;
    public BannerAd_admob(Context ctx, Display display) {
        this.context = ctx;
        this.display = display;
    }

    public void createAd() {
        adView = new AdView(context);
        adView.setAdUnitId(context.getResources().getString(R.string.adaptive_banner_ad_id));
        loadBanner();
    }

    /**
     * Detaches the banner from any earlier parent, because Android throws when a view that already
     * has a parent is added to another.
     */
    public AdView loadAd() {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        return adView;
    }

    private void loadBanner() {
        // Create an ad request
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;

        float adWidthPixels = displayMetrics.widthPixels;

        // Converts pixels to density-independent units, which the adaptive size expects. For
        // example, 1080 pixels at density 2.625 gives 411 after truncation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }
}
