/*
 * Robolectric tests that call the app's broadcast receivers directly with hand-built intents and
 * check, through the application shadow, which service or activity each one starts. State lives in
 * two shared-preference files: one holds service_enabled along with the call and lock markers, and
 * MY_PREFS holds the password. enable writes both values. The started helpers remove and return
 * the next recorded intent, so each assertion sees only starts since the previous one.
 */
package com.drarotra.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.drarotra.keypad.CallHandler;
import com.drarotra.keypad.UnlockScreenActivity;
import com.drarotra.main.main.MainService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences state;

    @Before
    public void setUp() {
        state = app.getSharedPreferences("passcode.photokeypad.preferences", Context.MODE_PRIVATE);
    }

    private void enable(boolean enabled, String password) {
        // commit writes synchronously, so the receiver called next reads the new values.
        state.edit().putBoolean("service_enabled", enabled).commit();
        app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("password", password).commit();
    }

    private String startedService() {
        Intent intent = shadowOf(app).getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private String startedActivity() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void bootStartsTheServiceAndTheLockOnlyWhenEnabledWithPassword() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        enable(true, "");
        new BootReceiver().onReceive(app, boot);
        // Enabled but without a password starts nothing, and neither does a password with the
        // service disabled; only both together start the service and the lock.
        assertNull(startedService());
        enable(false, "1234");
        new BootReceiver().onReceive(app, boot);
        assertNull(startedService());

        enable(true, "1234");
        new BootReceiver().onReceive(app, boot);
        assertEquals(MainService.class.getName(), startedService());
        assertEquals(UnlockScreenActivity.class.getName(), startedActivity());
        assertEquals("lock", state.getString("current_state", ""));
    }

    @Test
    public void packageReplacedRestartsAnEnabledServiceForThisPackageOnly() {
        enable(true, "1234");
        new Version().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertEquals(MainService.class.getName(), startedService());

        Intent other = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.example.other"));
        // The general package-replaced broadcast names its package in the data URI, and only this
        // app's own package name may restart the service.
        new Version.LegacyUpdateReceiver().onReceive(app, other);
        assertNull(startedService());
        Intent ours = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName()));
        new Version.LegacyUpdateReceiver().onReceive(app, ours);
        assertEquals(MainService.class.getName(), startedService());

        enable(false, "1234");
        new Version().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertNull(startedService());
    }

    @Test
    public void callStatesMarkTheCallAndIdleRelaunchesTheLock() {
        CallHandler handler = new CallHandler();
        // An outgoing call marks a call in progress and stamps the time, and the stamp must be
        // positive.
        handler.onReceive(app, new Intent("android.intent.action.NEW_OUTGOING_CALL"));
        assertTrue(state.getBoolean("incomming_state", false));
        long stamped = state.getLong("incomming_recent_milisecond", 0);
        assertTrue(stamped > 0);
        Intent phone = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // The same intent is reused: putExtra overwrites EXTRA_STATE each time, so the later bare
        // onReceive(app, phone) calls resend the last state, IDLE.
        handler.onReceive(app, phone.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        handler.onReceive(app, phone.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
        assertTrue(state.getBoolean("incomming_state", false));

        enable(true, "1234");
        state.edit().putString("current_state", "unlock").commit();
        // IDLE clears the call marker, but the lock is relaunched only when current_state is
        // "lock", so "unlock" starts nothing.
        handler.onReceive(app, phone.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        assertFalse(state.getBoolean("incomming_state", true));
        assertNull(startedActivity());

        state.edit().putString("current_state", "lock").commit();
        handler.onReceive(app, phone);
        assertEquals(UnlockScreenActivity.class.getName(), startedActivity());
        enable(false, "1234");
        // Once the service is disabled, IDLE starts nothing even while the state is "lock".
        handler.onReceive(app, phone);
        assertNull(startedActivity());
    }

    @Test
    public void customIntentLocksAndTheAlarmRestartsTheService() {
        // No enable call comes before this, so the custom intent is expected to lock even with
        // nothing stored.
        new main().onReceive(app, new Intent("com.drarotra.photokeypad.receiver.CUSTOM_INTENT"));
        assertEquals(UnlockScreenActivity.class.getName(), startedActivity());

        enable(true, "");
        // The alarm, like boot, needs a non-empty password before it starts the service.
        new AlarmReceiver().onReceive(app, new Intent());
        assertNull(startedService());
        enable(true, "1234");
        new AlarmReceiver().onReceive(app, new Intent());
        assertEquals(MainService.class.getName(), startedService());
    }
}
