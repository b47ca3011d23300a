/*
 * Drives the lock screen activity through unlocking, wrong codes, wallpaper, fingerprint, battery,
 * banner, home key and incoming calls. setUp grants the overlay and phone-state permissions and
 * stores password 1234, an enabled service, an unlock count of 4 and a 30-second screen timeout.
 * lock() builds the activity and drains the looper. Tests then reach the overlay through the
 * static UnlockScreenActivity.mLayout, so each lock() call replaces what earlier calls left there.
 * Key presses and dot counts come from the type and filledDots helpers in PasscodeScreensTest.
 */
package com.drarotra.keypad;

import static com.drarotra.keypad.PasscodeScreensTest.filledDots;
import static com.drarotra.keypad.PasscodeScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kunkun.passcode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences main;
    private SharedPreferences state;

    @Before
    public void setUp() {
        // Without overlay permission and phone-state permission granted up front, the activity
        // would not get as far as building its overlay.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        main = app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        // MY_PREFS holds the password, while this second file holds the service flag, the unlock
        // counter and the current state that the tests read back.
        state = app.getSharedPreferences("passcode.photokeypad.preferences", Context.MODE_PRIVATE);
        main.edit().putString("password", "1234").commit();
        state.edit().putBoolean("service_enabled", true).putInt("count_unlock", 4).commit();
        // This 30000 ms value is the baseline: the right-code test expects 15002 while the lock
        // shows and 30000 again after unlocking.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
    }

    private UnlockScreenActivity lock() {
        UnlockScreenActivity activity = Robolectric.buildActivity(UnlockScreenActivity.class).setup().get();
        // Draining the looper after setup lets posted work finish, so mLayout is filled in before
        // the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int screenTimeout() {
        return Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1);
    }

    @Test
    public void rightCodeUnlocksAndRestoresTheScreenTimeout() throws Exception {
        UnlockScreenActivity activity = lock();
        ViewGroup overlay = UnlockScreenActivity.mLayout;
        assertNotNull(((ImageView) overlay.findViewById(R.id.img_unlock)).getDrawable());   // wallpaper/wall3.jpg
        assertFalse(((TextView) overlay.findViewById(R.id.datetime)).getText().toString().isEmpty());
        // With a four-digit password the fifth dot is gone, while a six-digit one keeps the sixth
        // dot visible, as the wrong-code test checks.
        assertEquals(View.GONE, overlay.findViewById(R.id.imgpass5).getVisibility());
        assertEquals(15002, screenTimeout());
        // keyguardLock is private in the controller, so reflection fetches it to check that the
        // keyguard is disabled while locked and enabled again after unlocking.
        Field field = j9.ScreenLockController.class.getDeclaredField("keyguardLock");
        field.setAccessible(true);
        KeyguardManager.KeyguardLock keyguard = (KeyguardManager.KeyguardLock) field.get(activity.screenLockController);
        assertFalse(shadowOf(keyguard).isEnabled());

        // The fourth matching digit unlocks by itself, with no confirm key pressed.
        type(overlay, "1234");
        assertTrue(activity.isFinishing());
        assertEquals("unlock", state.getString("current_state", ""));
        // The counter seeded as 4 in setUp goes up by one per unlock.
        assertEquals(5, state.getInt("count_unlock", 0));
        assertTrue(state.contains("recent_unlock"));
        assertEquals(30000, screenTimeout());
        assertTrue(shadowOf(keyguard).isEnabled());
    }

    @Test
    public void wrongCodeVibratesAndClears() {
        main.edit().putString("password", "123456").commit();
        UnlockScreenActivity activity = lock();
        ViewGroup overlay = UnlockScreenActivity.mLayout;
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.imgpass6).getVisibility());
        // Five digits then one back press leave four dots; the two nines make 123499, which does
        // not match 123456, so the phone vibrates for 200 ms.
        type(overlay, "12345");
        overlay.findViewById(R.id.back_btn).performClick();
        assertEquals(4, filledDots(overlay));
        type(overlay, "99");
        assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // The entry is cleared on a delay, so 300 ms of looper time must pass before the dots read
        // empty.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(0, filledDots(overlay));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deviceImageIsTheWallpaper() throws Exception {
        // A 60 by 90 PNG is written and its path stored under deviceimagebackground; a wallpaper
        // width of 60 shows that file was used instead of a built-in image.
        File file = new File(app.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("deviceimagebackground", file.getPath()).commit();
        lock();
        ImageView wallpaper = UnlockScreenActivity.mLayout.findViewById(R.id.img_unlock);
        assertEquals(60, ((BitmapDrawable) wallpaper.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void fingerprintButtonNeedsHardwareSettingAndFingerAndItsSuccessUnlocks() {
        ShadowFingerprintManager fingerprintShadow = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        // Hardware and the app setting alone are not enough: with no enrolled finger the button
        // stays gone, and only a fresh lock after enrolling one shows it.
        fingerprintShadow.setIsHardwareDetected(true);
        main.edit().putBoolean("app_fingerprint_state", true).commit();
        lock();
        assertEquals(View.GONE, UnlockScreenActivity.mLayout.findViewById(R.id.ivBiometricLogin).getVisibility());

        fingerprintShadow.setDefaultFingerprints(1);
        UnlockScreenActivity activity = lock();
        assertEquals(View.VISIBLE, UnlockScreenActivity.mLayout.findViewById(R.id.ivBiometricLogin).getVisibility());
        ViewGroup overlay = UnlockScreenActivity.mLayout;
        overlay.findViewById(R.id.cancel_btn).performClick();   // the fingerprint group fades in
        // Idling 500 ms lets the fade finish before the visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.group_fingerprint).getVisibility());
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.tv_hint_fingerprint).getVisibility());
        // A new authenticator bound to the activity feeds the callbacks directly: a failure shows
        // the flare and keeps the lock, and a success with a null result unlocks.
        fingerprint.FingerprintAuthenticator authenticator = new fingerprint.FingerprintAuthenticator(activity);
        authenticator.onAuthenticationFailed();
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.img_flare).getVisibility());
        assertFalse(activity.isFinishing());
        authenticator.onAuthenticationSucceeded(null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));   // the flare plays, then unlocks
        assertTrue(activity.isFinishing());
        assertEquals("unlock", state.getString("current_state", ""));
    }

    @Test
    public void batteryLevelAndChargingShow() {
        lock();
        // Level 10 while discharging must read 10% and show battery1.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        ImageView icon = UnlockScreenActivity.mLayout.findViewById(R.id.img_layout_lockscreen_bettery);
        assertEquals("10%", ((TextView) UnlockScreenActivity.mLayout.findViewById(R.id.txv_layout_lockscreen_bettery)).getText().toString());
        assertEquals(R.drawable.battery1, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Power connected first, then level 90 while charging, must switch the icon to battery5z
        // instead of a plain level icon.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.battery5z, shadowOf(icon.getDrawable()).getCreatedFromResId());

        type(UnlockScreenActivity.mLayout, "1234");   // the battery receiver has let itself go; the power ones go at unlock
        // After unlocking, no receiver for power-connected broadcasts may remain registered.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_POWER_CONNECTED)).isEmpty());
    }

    @Test
    @Config(qualifiers = "w800dp-h1400dp")
    public void bannerIsAskedForAfterEnoughUnlocks() {
        // The threshold of 4 equals the count of 4 from setUp, so the banner is requested and
        // adView gains one child; with the count lowered to 3 the next lock adds none.
        main.edit().putInt("COUNT_UNLOCK_SHOW_ADS", 4).commit();
        lock();
        ViewGroup adView = UnlockScreenActivity.mLayout.findViewById(R.id.adView);
        assertEquals(1, adView.getChildCount());
        assertEquals(View.GONE, adView.getVisibility());   // the ad stand-in answers no fill

        state.edit().putInt("count_unlock", 3).commit();
        lock();
        assertEquals(0, ((ViewGroup) UnlockScreenActivity.mLayout.findViewById(R.id.adView)).getChildCount());
    }

    @Test
    public void ringingCallClosesItAndTheHomeKeyBringsItBack() {
        UnlockScreenActivity activity = lock();
        // The home-key reason makes the lock screen start the home screen and then itself again,
        // so two starts are queued.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        // the latest start comes first: the lock screen again, after the home screen
        assertEquals(UnlockScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // The shadow telephony manager reports ringing, and idling delivers the call-state
        // callback, which finishes the lock screen.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
