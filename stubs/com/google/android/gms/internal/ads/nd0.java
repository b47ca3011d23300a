// Stands in for the ad SDK's logger (com.google.android.gms.internal.ads.nd0).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class nd0 {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
