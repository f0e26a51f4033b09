/* Stand-in for the Google Mobile Ads SDK, which is not served here: an ad service is not rebuilt. */
package com.google.android.gms.ads.formats;

/** Named only as a type; no native ad is ever loaded. */
public abstract class UnifiedNativeAd {
}
