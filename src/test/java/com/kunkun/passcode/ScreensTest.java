/*
 * Opens, one after another, every activity that the app's package info lists, except the merged
 * com.google.* ones, and checks that each shows views, finishes itself or starts another activity.
 * Before the loop it allows overlays, grants phone-state permission and stores a password in
 * MY_PREFS. Each screen is then set up, its main looper is drained, its root is drawn to a PNG
 * through Start.screenshot, it is checked, and it is destroyed before the next one opens.
 * UnlockScreenActivity is read through its static mLayout instead of its window.
 */
package com.kunkun.passcode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.drarotra.keypad.UnlockScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

/** Every activity of the manifest opens with its views; a screenshot of each goes to target/screens/all/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // commit writes synchronously, so password 1234 is already stored when the first activity
        // reads MY_PREFS; it equals the new_password extra put on every intent.
        app.getSharedPreferences("MY_PREFS", 0).edit().putString("password", "1234").commit();
        // mkdirs also creates parent directories; without the folder, the FileOutputStream in
        // screenshot would throw.
        new java.io.File("target/screens/all").mkdirs();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Without this guard, an empty activity list would let the test pass without opening
        // anything.
        assertTrue(activities.length >= 20);
        for (ActivityInfo info : activities) {
            if (info.name.startsWith("com.google.")) continue;   // the libraries' own (merged) activities
            // This unchecked cast is what the SuppressWarnings on the method covers.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
            Intent intent = new Intent(app, cls).putExtra("new_password", "1234");   // what the confirm screen is given
            // setup drives the activity through create, start, resume and visible before it is
            // read.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            // Runs tasks the activity posted during setup, so views added or activities started
            // from them count in the checks below.
            shadowOf(Looper.getMainLooper()).idle();
            View root = cls == UnlockScreenActivity.class ? UnlockScreenActivity.mLayout
                    : activity.getWindow().getDecorView();
            Start.screenshot(root, "target/screens/all/" + cls.getName() + ".png");
            ViewGroup content = cls == UnlockScreenActivity.class ? UnlockScreenActivity.mLayout   // its own window
                    : activity.findViewById(android.R.id.content);
            assertTrue(info.name, activity.isFinishing() || content.getChildCount() > 0
                    || shadowOf(activity).getNextStartedActivity() != null);   // or hands on to another screen
            // Each activity is torn down before the next is built, so lifecycle work from one
            // screen cannot spill into the next.
            controller.pause().stop().destroy();
        }
    }
}
