/*
 * Abstract base for AdLoader implementations; it adds nothing and leaves every AdLoader method to
 * subclasses.
 */
package ads.internal.client;

public abstract class AdLoaderCallbackBase implements AdLoader {
}
