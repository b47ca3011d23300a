package com.kunkun.passcode;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

/**
 * Starts the app from its launcher activity, as a phone would, and follows the screens it opens
 * (tapping Next where a screen waits for it). Not a *Test: run it as `mvn -q test -Dtest=Start`.
 * By default nothing is granted, as on a new phone; -Dgrant=true grants the write-settings,
 * overlay and phone-state permissions. Screenshots go to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("grant")) {
            ShadowSettings.setCanDrawOverlays(true);
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        } else {
            AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
            shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                    AppOpsManager.MODE_ERRORED);
        }
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        new File("target/screens").mkdirs();
        ActivityController<? extends Activity> previous = null;
        for (int step = 1; step <= 8 && next != null; step++) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("Leaves the app: " + next);
                return;
            }
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            if (previous != null) {
                previous.pause().stop();  // the screen that is left goes to the background, as on a phone
            }
            previous = Robolectric.buildActivity(cls, next).setup();
            Activity activity = previous.get();
            Intent started = waitForNextScreen(activity);
            View nextButton = activity.findViewById(R.id.ivNext);
            if (started == null && nextButton != null && nextButton.isShown()) {
                nextButton.performClick();
                started = waitForNextScreen(activity);
            }
            System.out.println("Screen " + step + ": " + cls.getName());
            screenshot(activity.getWindow().getDecorView(), "target/screens/" + step + "-" + cls.getSimpleName() + ".png");
            next = started;
        }
    }

    /** Lets the clock run, up to 10 s, until the screen starts another one. */
    private static Intent waitForNextScreen(Activity activity) {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    static void screenshot(View root, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
