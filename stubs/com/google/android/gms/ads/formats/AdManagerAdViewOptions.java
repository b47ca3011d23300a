// Stands in for the ad SDK's AdManagerAdViewOptions, which only appears in signatures.
package com.google.android.gms.ads.formats;

public class AdManagerAdViewOptions {
}
