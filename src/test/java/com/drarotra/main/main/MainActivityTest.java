/*
 * Covers the main settings screen: the lock switch and its service, the rows that open other
 * screens, wallpaper cropping, the fingerprint switch, a remote unlock threshold, in-app updates,
 * the exit dialog, pro status and missing permissions. start() builds a MainActivity, records its
 * controller and idles through StartUpTest's helper. tearDown closes every recorded controller,
 * clears the file property and resets the test store with no purchases. Screens opened by clicks
 * are checked with StartUpTest's started helper or with the shadow's next started intent.
 */
package com.drarotra.main.main;

import static com.drarotra.main.main.StartUpTest.idle;
import static com.drarotra.main.main.StartUpTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.TestStore;
import com.android.billingclient.api.Purchase;
import com.drarotra.background.ListWallpaperActivity;
import com.drarotra.keypad.ActivityCreatePasscodeT;
import com.drarotra.keypad.ActivityPasscodeOld;
import com.drarotra.language.LanguageActivity;
import com.drarotra.permission.PermissionCallActivity;
import com.drarotra.permission.PermissionOverlayActivity;
import com.drarotra.permission.PermissionSettingActivity;
import com.drarotra.wallpaper.UILApplication;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.kunkun.passcode.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import exit.SessionPrefs;
import utils.WorkManagerUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences main;
    private SharedPreferences state;

    @Before
    public void setUp() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        main = app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        state = app.getSharedPreferences("passcode.photokeypad.preferences", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // Each activity a test opened is paused, stopped and destroyed, so its state does not
        // carry into the next test.
        for (ActivityController<MainActivity> controller : opened) controller.pause().stop().destroy();
        // The file property set by the remote-count test is cleared, and the store is reset to own
        // no purchases, so the pro test does not affect later ones.
        System.clearProperty("firestore.file");
        TestStore.own(BillingClient.ProductType.INAPP);
    }

    /**
     * start() fills this list and tearDown empties it by closing each entry.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        MainActivity activity = controller.get();
        idle(10);
        return activity;
    }

    @Test
    public void lockSwitchStartsAndStopsTheLockService() {
        MainActivity activity = start();
        ((Switch) activity.findViewById(R.id.enable_lock)).setChecked(true);
        assertEquals(ActivityCreatePasscodeT.class.getName(), started(activity));   // no password yet

        // The password is saved after the screen was built, and turning the switch off and on
        // shows it is read at toggle time. On starts MainService, sets service_enabled and
        // schedules work; off stops the service and removes the schedule.
        main.edit().putString("password", "1234").commit();   // made while this screen lives
        Switch lock = activity.findViewById(R.id.enable_lock);
        lock.setChecked(false);
        lock.setChecked(true);
        assertTrue(state.getBoolean("service_enabled", false));
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(WorkManagerUtils.INSTANCE.isScheduled(app));

        lock.setChecked(false);
        assertFalse(state.getBoolean("service_enabled", true));
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(WorkManagerUtils.INSTANCE.isScheduled(app));
    }

    @Test
    public void rowsOpenTheirScreens() {
        MainActivity activity = start();
        // The change-password row opens the create screen when no password exists, and the
        // old-passcode screen once one does.
        activity.findViewById(R.id.groupChangePass).performClick();
        assertEquals(ActivityCreatePasscodeT.class.getName(), started(activity));
        main.edit().putString("password", "1234").commit();
        activity.findViewById(R.id.groupChangePass).performClick();
        assertEquals(ActivityPasscodeOld.class.getName(), started(activity));

        activity.findViewById(R.id.groupSetStyleLock).performClick();
        assertEquals(StyleLockActivity.class.getName(), started(activity));
        activity.findViewById(R.id.groupLanguage).performClick();
        assertEquals(LanguageActivity.class.getName(), started(activity));
        activity.findViewById(R.id.ivPro).performClick();
        assertEquals(PremiumActivity.class.getName(), started(activity));
        activity.findViewById(R.id.groupPolicy).performClick();
        // The policy row fires a view intent for a fixed address instead of opening an app screen.
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("http://app-policy.example/policy", policy.getDataString());

        activity.findViewById(R.id.groupChangeWallpaper).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.li_wallpaper).performClick();
        assertEquals(ListWallpaperActivity.class.getName(), started(activity));
    }

    @Test
    public void galleryPictureIsCroppedAndBecomesTheWallpaper() throws Exception {
        // A built-in image name is preset so the test can see it reset to an empty string once a
        // cropped picture becomes the wallpaper.
        main.edit().putString("imagebackground", "wall1.jpg").commit();
        MainActivity activity = start();
        activity.findViewById(R.id.groupChangeWallpaper).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.li_gallery).performClick();
        // The gallery choice asks for READ_MEDIA_IMAGES, and feeding back a grant must open a
        // chooser.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // A 300 by 200 PNG is returned as the chosen picture. The activity then starts the
        // cropper, a real cropper activity is built from that intent, and its result is fed back.
        File picked = new File(app.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        String wallpaper = PreferenceManager.getDefaultSharedPreferences(app).getString("deviceimagebackground", "");
        assertTrue(new File(wallpaper).exists());
        assertEquals("", main.getString("imagebackground", null));
        assertEquals(app.getString(R.string.set_wallpaper), ShadowToast.getTextOfLatestToast());

        // This file is never written, so the cropper answers RESULT_ERROR and the activity shows
        // the failure toast.
        File gone = new File(app.getFilesDir(), "deleted.png");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        crop = shadowOf(activity).getNextStartedActivity();
        cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        assertEquals(UCrop.RESULT_ERROR, shadowOf(cropper).getResultCode());
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(app.getString(R.string.set_wallpaper_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fingerprintSwitchFollowsHardwareAndEnrolment() {
        assertEquals(View.GONE, start().findViewById(R.id.cvEnableFingerprint).getVisibility());

        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprints.setIsHardwareDetected(true);
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cvEnableFingerprint).getVisibility());
        Switch fingerprint = activity.findViewById(R.id.enable_fingerprint);
        // With hardware but no enrolled finger, checking the switch opens security settings with
        // request code 11 and leaves the setting false. Once a finger is enrolled, the returned
        // result turns it on, and later toggles write it directly.
        fingerprint.setChecked(true);
        ShadowActivity.IntentForResult security = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, security.intent.getAction());
        assertEquals(11, security.requestCode);
        assertFalse(main.getBoolean("app_fingerprint_state", false));

        fingerprints.setDefaultFingerprints(1);
        shadowOf(activity).receiveResult(security.intent, Activity.RESULT_OK, null);
        assertTrue(main.getBoolean("app_fingerprint_state", false));
        fingerprint.setChecked(false);
        assertFalse(main.getBoolean("app_fingerprint_state", true));
        fingerprint.setChecked(true);
        assertTrue(main.getBoolean("app_fingerprint_state", false));
    }

    @Test
    public void remoteUnlockCountIsTakenWhenItIsAWholeNumber() throws Exception {
        File document = new File(app.getFilesDir(), "firestore.json");
        // The system property points the remote read at a local JSON file. A count of "-75" is
        // stored as 75, while "7x" is not a whole number, so the stored 75 stays.
        System.setProperty("firestore.file", document.getPath());
        Files.write(document.toPath(), "{\"kunkuncount\":{\"unlock\":{\"countunlock\":\"-75\"}}}".getBytes(StandardCharsets.UTF_8));
        start();
        assertEquals(75, main.getInt("COUNT_UNLOCK_SHOW_ADS", 0));

        Files.write(document.toPath(), "{\"kunkuncount\":{\"unlock\":{\"countunlock\":\"7x\"}}}".getBytes(StandardCharsets.UTF_8));
        start();
        assertEquals(75, main.getInt("COUNT_UNLOCK_SHOW_ADS", 0));
    }

    @Test
    public void staleUpdateIsOfferedAndADownloadAsksForARestart() throws Exception {
        // Resetting updateChecked makes start run the update check again; with no real update
        // source it fails, and the failure listener writes a log line.
        UILApplication.updateChecked = false;
        MainActivity activity = start();
        assertTrue(ShadowLog.getLogsForTag("hnv4444444").stream().anyMatch(l -> l.msg.startsWith("addOnFailureListener")));

        // A fake manager reporting version 2 and a staleness of 5 days replaces the private field.
        // The private listener is registered on it, and the private handler is invoked through
        // reflection, so the confirmation dialog must appear.
        FakeAppUpdateManager fake = new FakeAppUpdateManager(activity);
        fake.setUpdateAvailable(2);
        fake.setClientVersionStalenessDays(5);
        Field manager = MainActivity.class.getDeclaredField("appUpdateManager");
        manager.setAccessible(true);
        manager.set(activity, fake);
        Field listener = MainActivity.class.getDeclaredField("installStateListener");
        listener.setAccessible(true);
        fake.registerListener((InstallStateUpdatedListener) listener.get(activity));
        Method handle = MainActivity.class.getDeclaredMethod("handleUpdateAvailability", AppUpdateInfo.class);
        handle.setAccessible(true);
        handle.invoke(activity, fake.getAppUpdateInfo().getResult());
        assertTrue(fake.isConfirmationDialogVisible());

        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        // After the download completes, idling lets the listener show the restart prompt, which
        // findText then looks for in the view tree.
        idle(10);
        assertNotNull(findText(activity.getWindow().getDecorView(), app.getString(R.string.tv_update_app_completed)));
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the given string
     * exactly, or null if none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void backShowsTheExitDialogOncePerHalfHourThenCloses() {
        MainActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());   // the ad stand-in has no fill
        // The first back press shows ExitAdDialog and stamps KEY_TIME with the current time,
        // within 5 s; Exit then finishes the activity.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof exit.ExitAdDialog);
        assertTrue(System.currentTimeMillis() - SessionPrefs.get(app).getTime(SessionPrefs.KEY_TIME) < 5000);
        exit.findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());

        MainActivity again = start();
        // A second back press within the window finishes at once, without a new dialog.
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(exit, ShadowDialog.getLatestDialog());   // no second exit dialog within 30 minutes
    }

    @Test
    public void proUserSeesNoNativeAdAndTheBadgeCongratulates() {
        // An owned pro purchase plus the pro flag hide the native ad, and the pro badge shows a
        // congratulation toast instead of opening the premium screen.
        TestStore.own(BillingClient.ProductType.INAPP, new Purchase("token", true, "pro"));
        ProPreferences.Companion.create(app).setPro(true);
        MainActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.native_view).getVisibility());
        activity.findViewById(R.id.ivPro).performClick();
        assertEquals(app.getString(R.string.text_congratulation_vip_member), ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }

    @Test
    public void missingPermissionsSendToTheirScreens() {
        // Without overlay permission, start opens the overlay screen and finishes. With overlay
        // allowed but phone state denied, the call screen opens.
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity activity = start();
        assertEquals(PermissionOverlayActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals(PermissionCallActivity.class.getName(), started(start()));

        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Phone state is still denied here, yet the settings screen opens, so a write-settings
        // refusal takes precedence over the missing phone permission.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertEquals(PermissionSettingActivity.class.getName(), started(start()));
    }

    @Test
    public void lockSwitchAsksForAMissingPermissionAndWatchesTheGrant() {
        main.edit().putString("password", "1234").commit();
        MainActivity activity = start();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Write settings is refused only after the screen is built, so the refusal is found when
        // the lock switch is turned on, which raises the permission dialog.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ((Switch) activity.findViewById(R.id.enable_lock)).setChecked(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.permision_change_setting),
                ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Setting the mode to allowed must make the activity bring MainActivity back to the front
        // with REORDER_TO_FRONT, which shows it watches the permission change.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }
}
