// Stands in for the ad SDK's zzbkl, a parcelable that only appears in signatures.
package com.google.android.gms.internal.ads;

public class zzbkl {
}
