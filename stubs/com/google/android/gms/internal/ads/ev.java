// Stands in for the ad SDK's ev, a listener type that only appears in signatures.
package com.google.android.gms.internal.ads;

public interface ev {
}
