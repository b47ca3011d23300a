// Stands in for the ad SDK's parcelable zzdu, which only appears in signatures.
package com.google.android.gms.ads.internal.client;

public class zzdu {
}
