/* Stand-in for the Google Mobile Ads SDK, which is not served here: an ad service is not rebuilt. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Every load here ends in "no fill", delivered later on the main thread as the SDK does. */
    public static void noFill(Consumer callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    public interface Consumer {
        void accept(LoadAdError error);
    }
}
