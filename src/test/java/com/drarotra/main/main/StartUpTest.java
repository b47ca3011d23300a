/*
 * Robolectric tests of the start-up path: splash timing and progress, consent outcomes, the
 * first-run language choice, the chain of permission screens and the saved locale. setUp allows
 * overlay drawing and grants phone-state permission, so screens that check these move on unless a
 * test revokes one. open builds an activity up to resumed and records it for tearDown. idle
 * advances the main looper's clock, and started removes and returns the class name of the next
 * activity that an activity launched. Tests that set FIRST_OPEN_LANGUAGE first skip the language
 * screen and expect the main screen after the splash.
 */
package com.drarotra.main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarotra.keypad.ActivityCreatePasscodeT;
import com.drarotra.language.LanguageActivity;
import com.drarotra.permission.PermissionCallActivity;
import com.drarotra.permission.PermissionOverlayActivity;
import com.drarotra.permission.PermissionSettingActivity;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.kunkun.passcode.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import common.LanguageSelectedEvent;
import pb.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens are closed after each test, so none stays subscribed or connected for the next. */
    <T extends Activity> ActivityController<T> open(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        opened.add(controller);
        return controller;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    @Before
    public void setUp() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward and runs everything due within that time, so
        // timers fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String started(Activity activity) {
        // The returned intent is removed, so repeated calls see only newer starts; null means
        // nothing was launched.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void denyWriteSettings(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED on the write-settings op leaves that permission missing when the settings
        // screen opens.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(),
                AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void splashLoadsThenOpensTheMainScreen() {
        new PrefsManager().putBoolean("FIRST_OPEN_LANGUAGE", true);
        Activity splash = open(SplashActivity.class).get();
        LinearProgressIndicator progress = splash.findViewById(R.id.progress);
        idle(1000);
        // After 1000 ms the bar must read 1000 within a tolerance of 30, and nothing may have
        // started yet.
        assertEquals(1000, progress.getProgress(), 30);
        assertNull(started(splash));
        // 2100 ms in total opens the main screen, so the splash lasts between 1000 and 2100 ms.
        idle(1100);
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashPausedKeepsItsTimeLeft() {
        new PrefsManager().putBoolean("FIRST_OPEN_LANGUAGE", true);
        ActivityController<SplashActivity> controller = open(SplashActivity.class);
        idle(1000);
        controller.pause();
        // The 5000 ms spent paused must not count: after resuming, 1900 ms of running time is
        // still too early and 2100 ms opens the main screen, so the time left is kept, not
        // restarted.
        idle(5000);
        assertNull(started(controller.get()));
        controller.resume();
        idle(900);
        assertNull(started(controller.get()));
        idle(200);
        assertEquals(MainActivity.class.getName(), started(controller.get()));
    }

    @Test
    public void consentErrorEndsInTheMainScreenAfterTheShortTimeout() {
        new PrefsManager().putBoolean("FIRST_OPEN_LANGUAGE", true);
        // Without an active network the main screen is expected between 1400 and 1600 ms, sooner
        // than the normal 2100.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity splash = open(SplashActivity.class).get();
        idle(1400);
        assertNull(started(splash));
        idle(200);
        assertEquals(MainActivity.class.getName(), started(splash));
    }

    @Test
    public void refusedConsentGoesStraightOn() {
        new PrefsManager().putBoolean("FIRST_OPEN_LANGUAGE", true);
        // With IABTCF_gdprApplies set to 1 in the default preferences, the main screen is expected
        // within 100 ms while the bar is still at 0.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("IABTCF_gdprApplies", 1).commit();
        Activity splash = open(SplashActivity.class).get();
        idle(100);
        assertEquals(MainActivity.class.getName(), started(splash));
        assertEquals(0, ((LinearProgressIndicator) splash.findViewById(R.id.progress)).getProgress());
    }

    @Test
    public void firstStartChoosesALanguageThenTheMissingPermission() {
        Activity splash = open(SplashActivity.class).get();
        // Without FIRST_OPEN_LANGUAGE the splash leads to the language screen instead of the main
        // one.
        idle(2100);
        assertEquals(LanguageActivity.class.getName(), started(splash));

        // Revoking overlay drawing makes the overlay step the next screen after a language is
        // chosen.
        ShadowSettings.setCanDrawOverlays(false);
        new PrefsManager().putString("language_code", "fr");
        Activity language = open(LanguageActivity.class).get();
        idle(100);
        RecyclerView list = language.findViewById(R.id.rvLanguage);
        // Five languages are listed, with English at position 0 showing the us flag and Español at
        // position 1.
        assertEquals(5, list.getAdapter().getItemCount());
        ImageView englishFlag = list.getChildAt(0).findViewById(R.id.ivFlag);
        assertEquals(R.drawable.us, shadowOf(englishFlag.getDrawable()).getCreatedFromResId());
        assertTrue(list.getChildAt(2).isSelected());   // Français, the saved one
        View next = language.findViewById(R.id.ivNext);
        // The next button starts hidden and must be visible after 4000 ms.
        assertEquals(View.GONE, next.getVisibility());
        idle(4000);
        assertEquals(View.VISIBLE, next.getVisibility());

        list.getChildAt(1).performClick();   // Español
        next.performClick();
        // Picking Español and pressing next saves "es", marks the first open as done and opens the
        // overlay screen.
        assertEquals("es", new PrefsManager().getString("language_code"));
        assertTrue(new PrefsManager().getBoolean("FIRST_OPEN_LANGUAGE"));
        assertEquals(PermissionOverlayActivity.class.getName(), started(language));
    }

    @Test
    public void languageChosenLaterRecreatesTheMainScreen() {
        new PrefsManager().putBoolean("FIRST_OPEN_LANGUAGE", true);
        ActivityController<MainActivity> main = open(MainActivity.class);
        Activity language = open(LanguageActivity.class).get();
        idle(4000);
        language.findViewById(R.id.ivNext).performClick();
        assertTrue(language.isFinishing());
        // A short idle lets posted work run before the main screen is paused and resumed.
        idle(10);
        main.pause().resume();
        // After the resume, the sticky event is expected to be present with its flag false.
        assertFalse(EventBus.getDefault().getStickyEvent(LanguageSelectedEvent.class).flag);
    }

    @Test
    public void permissionStepsMoveOnOnceHeld() {
        // Write settings are denied and overlay drawing is revoked, so the chain starts at its
        // first step.
        denyWriteSettings(app);
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<PermissionSettingActivity> setting = open(PermissionSettingActivity.class);
        setting.get().findViewById(R.id.btnGrant).performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(setting.get()).getNextStartedActivity().getAction());
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Pausing and resuming stands in for returning from system settings, and on resume the
        // screen is expected to recheck and move on to the overlay step.
        setting.pause().resume();
        assertEquals(PermissionOverlayActivity.class.getName(), started(setting.get()));

        ActivityController<PermissionOverlayActivity> overlay = open(PermissionOverlayActivity.class);
        overlay.get().findViewById(R.id.btnGrant).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(overlay.get()).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        overlay.pause().resume();
        assertEquals(PermissionCallActivity.class.getName(), started(overlay.get()));
    }

    @Test
    public void phoneStateGrantOpensTheMainScreenAndDenialExplains() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity call = open(PermissionCallActivity.class).get();
        // With phone state denied, opening the screen starts nothing by itself.
        assertNull(started(call));
        call.findViewById(R.id.btnGrant).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(call).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Robolectric records the permission request but does not answer it, so the result is
        // delivered by hand.
        call.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());   // the rationale, with the settings button

        call = open(PermissionCallActivity.class).get();
        call.findViewById(R.id.btnGrant).performClick();
        request = shadowOf(call).getLastRequestedPermission();
        // The grant is recorded before the callback, so a recheck inside it sees the permission as
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        call.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), started(call));
    }

    @Test
    public void screensShowInTheSavedLanguage() {
        new PrefsManager().putString("language_code", "es");
        Activity keypad = open(ActivityCreatePasscodeT.class).get();
        assertEquals("es", keypad.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The saved code "es" must switch both the configuration locale and the string resources
        // to Spanish.
        assertEquals("Cancelar", keypad.getString(R.string.cancel));

        new PrefsManager().putString("language_code", "ar");
        Activity setting = open(PermissionSettingActivity.class).get();
        // Arabic is written right to left, so a screen opened after "ar" is saved must lay out
        // RTL.
        assertEquals(View.LAYOUT_DIRECTION_RTL, setting.getWindow().getDecorView().getLayoutDirection());
    }
}
