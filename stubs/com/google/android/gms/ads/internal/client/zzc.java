// Stands in for the ad SDK's parcelable pair of strings (com.google.android.gms.ads.internal.client.zzc).
package com.google.android.gms.ads.internal.client;

public class zzc {
    public final String a;
    public final String b;

    public zzc(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
