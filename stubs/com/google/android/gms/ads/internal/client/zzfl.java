// Stands in for the ad SDK's parcelable zzfl, which only appears in signatures.
package com.google.android.gms.ads.internal.client;

public class zzfl {
}
