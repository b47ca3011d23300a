/*
 * When run, reports a failed load with error code 1 to the AdListener of the callback's owner;
 * with no listener it does nothing.
 */
package ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.nd0;

final class FailedLoadRunnable implements Runnable {

    final FallbackAdLoaderCallback callback;

    FailedLoadRunnable(FallbackAdLoaderCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        AdListener listener = AdLoaderBuilderImpl.getAdListener(callback.owner);
        if (listener != null) {
            try {
                listener.onAdFailedToLoad(1);
            } catch (RemoteException e) {
                // The exception goes to nd0.h with a message instead of escaping run.
                nd0.h("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
