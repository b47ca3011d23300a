// Stands in for the ad SDK's bv, a listener type that only appears in signatures.
package com.google.android.gms.internal.ads;

public interface bv {
}
