/*
 * Runnable that, when run, reports failure code 1 to the callback of an AdLoaderImpl if one is
 * present, passing any RemoteException with a message to nd0.h.
 */
package ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.nd0;

final class AdLoaderFailureNotifier implements Runnable {

    final AdLoaderImpl loader;

    AdLoaderFailureNotifier(AdLoaderImpl loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        if (AdLoaderImpl.getCallback(loader) != null) {
            try {
                AdLoaderImpl.getCallback(loader).onAdFailedToLoad(1);
            } catch (RemoteException e) {
                nd0.h("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
