// Stands in for the ad SDK's PublisherAdViewOptions, which only appears in signatures.
package com.google.android.gms.ads.formats;

public class PublisherAdViewOptions {
}
