/* Stand-in for the Facebook Audience Network SDK, which is not served here: an ad service is not rebuilt. */
package com.facebook.ads;

import android.content.Context;

/** A plain interstitial that never loads. */
public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
    }

    public static class LoadConfig {
    }

    public static class LoadConfigBuilder {
        public LoadConfig build() {
            return new LoadConfig();
        }
    }
}
