// Stands in for the ad SDK's holder of a main-looper Handler (com.google.android.gms.internal.ads.gd0).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class gd0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
