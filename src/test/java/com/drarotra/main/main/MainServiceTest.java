/*
 * Robolectric tests of MainService, which prepares two shared-preference files, builds the service
 * and then sends broadcasts through the application to see which activity, if any, is started.
 * setUp enables the service and stores a non-empty password, so by default the lock path is open.
 * Each test then changes one of these values, or neither, before the service is built.
 */
package com.drarotra.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.drarotra.keypad.UnlockScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences state;

    @Before
    public void setUp() {
        state = app.getSharedPreferences("passcode.photokeypad.preferences", Context.MODE_PRIVATE);
        // commit writes synchronously, so both values are stored before the service is built and
        // reads them.
        state.edit().putBoolean("service_enabled", true).commit();
        app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("password", "1234").commit();
    }

    private Intent lockScreenAfter(String action) {
        app.sendBroadcast(new Intent(action));
        // Broadcasts are delivered on the main looper, and until it is idled the receiver has not
        // run and no activity has started.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing started, and because the intent is removed here, each call
        // sees only starts since the previous one.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOffLocksAndTheServiceRunsInTheForeground() {
        // startCommand(0, 1) runs the start command with no flags and start id 1, after which the
        // foreground notification is expected.
        ServiceController<MainService> service = Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        assertEquals(app.getString(com.kunkun.passcode.R.string.lock_screen_is_running),
                shadowOf(shadowOf(service.get()).getLastForegroundNotification()).getContentText());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("lock_screen", notifications.getNotificationChannels().get(0).getId());

        assertEquals(UnlockScreenActivity.class.getName(), lockScreenAfter(Intent.ACTION_SCREEN_OFF).getComponent().getClassName());
        assertEquals("lock", state.getString("current_state", ""));
        assertEquals(UnlockScreenActivity.class.getName(), lockScreenAfter(Intent.ACTION_SCREEN_ON).getComponent().getClassName());
        assertEquals(UnlockScreenActivity.class.getName(),
                lockScreenAfter("lockscreen.receiver.CUSTOM_INTENT").getComponent().getClassName());

        // Once the service is destroyed, the same screen-off broadcast must start nothing.
        service.destroy();
        assertNull(lockScreenAfter(Intent.ACTION_SCREEN_OFF));
    }

    @Test
    public void callsKeepTheLockAwayForTwoSeconds() {
        Robolectric.buildService(MainService.class).create();
        state.edit().putBoolean("incomming_state", true).commit();
        assertNull(lockScreenAfter(Intent.ACTION_SCREEN_OFF));

        state.edit().putBoolean("incomming_state", false)
                .putLong("incomming_recent_milisecond", System.currentTimeMillis() - 1500).commit();
        assertNull(lockScreenAfter(Intent.ACTION_SCREEN_OFF));
        state.edit().putLong("incomming_recent_milisecond", System.currentTimeMillis() - 2500).commit();
        assertTrue(lockScreenAfter(Intent.ACTION_SCREEN_OFF) != null);
    }

    @Test
    public void withoutPasswordNothingIsWatched() {
        // An empty password is expected to stop the service from reacting to screen-off at all.
        app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("password", "").commit();
        Robolectric.buildService(MainService.class).create();
        assertNull(lockScreenAfter(Intent.ACTION_SCREEN_OFF));
    }
}
