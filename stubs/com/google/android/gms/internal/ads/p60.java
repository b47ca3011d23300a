// Stands in for the ad SDK's p60, a listener type that only appears in signatures.
package com.google.android.gms.internal.ads;

public interface p60 {
}
