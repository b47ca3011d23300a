// Stand-in for the Google Mobile Ads SDK's LoadAdError (no registry serves the SDK).
package com.google.android.gms.ads;

public class LoadAdError {
    /** What every load of this stand-in answers. */
    public static LoadAdError noFill() {
        return new LoadAdError();
    }
}
