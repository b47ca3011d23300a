/*
 * Turns off the system keyguard while the lock screen shows. register disables it through a named
 * KeyguardLock, and unregister re-enables it and drops the lock, doing nothing if register has not
 * run.
 */
package j9;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;

/**
 * Keeps the system keyguard out of the way while the lock screen shows.
 */
public class ScreenLockController {
    private KeyguardManager.KeyguardLock keyguardLock;

    public void register(Activity activity) {
        KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = keyguardManager.newKeyguardLock("passcode_lock_screen");
        keyguardLock.disableKeyguard();
    }

    public void unregister() {
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
            keyguardLock = null;
        }
    }
}
