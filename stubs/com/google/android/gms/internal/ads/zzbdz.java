// Stands in for the ad SDK's zzbdz, a parcelable that only appears in signatures.
package com.google.android.gms.internal.ads;

public class zzbdz {
}
