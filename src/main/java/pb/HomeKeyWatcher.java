/*
 * Listens for the system close-dialogs broadcast while started and maps its reason extra to a
 * callback: homekey goes to onHomePressed and recentapps goes to onHomeLongPressed. startWatch
 * registers a new receiver on the given context, and stopWatch unregisters it. The listener is
 * read on each broadcast, so it can be set or replaced at any time.
 */
package pb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Tells the home key from the recent-apps key through ACTION_CLOSE_SYSTEM_DIALOGS's reason.
 */
public class HomeKeyWatcher {
    private final Context context;
    private Callback listener;
    private BroadcastReceiver receiver;

    public interface Callback {
        void onHomePressed();

        void onHomeLongPressed();
    }

    public HomeKeyWatcher(Context context) {
        this.context = context;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public void startWatch() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String reason = intent.getStringExtra("reason");
                // Broadcasts with no reason, with any other reason, or arriving while no listener
                // is set are ignored.
                if (listener == null || reason == null) {
                    return;
                }
                if (reason.equals("homekey")) {
                    listener.onHomePressed();
                } else if (reason.equals("recentapps")) {
                    listener.onHomeLongPressed();
                }
            }
        };
        ContextCompat.registerReceiver(context, receiver,
                new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * Does nothing when not watching, and clearing the field makes a second call a no-op.
     */
    public void stopWatch() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
