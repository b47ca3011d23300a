package ads.internal.client;

// Only a constructor parameter type of FallbackAdLoaderCallback; callers pass null.
final class AdLoaderHelper {
}
