/*
 * Loads one Google Mobile Ads interstitial, using the ad unit id from a string resource, and keeps
 * it for later display. Loading starts in the constructor and finishes asynchronously in the load
 * callback. That callback stores the ad and attaches full-screen callbacks that log show and
 * dismiss events. Callers read the ad through getAd, which returns null until a load succeeds and
 * again after a load fails.
 */
package com.live.cricket.match.AdManager;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.live.cricket.match.App.ApplicationController;
import com.live.cricket.match.R;

public class AdManager {
    /**
     * Only the load callbacks write this field. Each createAd call starts another request, and
     * whichever callback runs last decides what getAd returns.
     */
    private InterstitialAd ad;
    private Context ctx;

    public AdManager(Context context) {
        ctx = context;
        createAd();
    }

    public void createAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(ctx,ctx.getResources().getString(R.string.interstitial_ad_unit_ad_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                        // The ad reference stays null until an ad is loaded.
                        ad = loadedAd;
                        Toast.makeText(ctx, "loaded", Toast.LENGTH_SHORT).show();
                        // This is attached to each loaded ad, so every ad shown through getAd
                        // reports its outcome here.
                        loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Toast.makeText(ctx, "failed", Toast.LENGTH_SHORT).show();
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(ApplicationController.TAG, loadAdError.getMessage());
                        // Cleared so that a failed reload also drops any ad kept from an earlier
                        // success.
                        ad = null;
                        Toast.makeText(ctx, "" + loadAdError, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * May return null, so callers must check before calling show.
     */
    public InterstitialAd getAd(){
        return ad;
    }
}
