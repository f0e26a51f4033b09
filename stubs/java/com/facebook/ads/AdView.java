/* Stand-in for the Facebook Audience Network SDK, which is not served here: an ad service is not rebuilt. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner view; nothing loads into it. */
public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {
    }
}
