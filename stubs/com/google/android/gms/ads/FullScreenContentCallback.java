// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (no registry serves the SDK).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
