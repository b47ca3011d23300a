// Stand-in for the Google Mobile Ads SDK's AdSize (no registry serves the SDK).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** An anchored banner; the stand-in shows none, so the size keeps nothing. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
