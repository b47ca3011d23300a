// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves.
// Every ad load in this stand-in answers "no fill", so the app's no-ad paths run.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
