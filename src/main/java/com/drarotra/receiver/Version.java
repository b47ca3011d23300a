/*
 * Starts MainService after a broadcast when the service_enabled setting is on. Both receivers go
 * through restartServiceIfEnabled. The outer receiver does so for any broadcast it gets, and the
 * nested one only when the broadcast data names this app's own package. Unlike the boot path, this
 * path needs no stored password.
 */
package com.drarotra.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.drarotra.main.main.MainService;

public class Version extends BroadcastReceiver {

    public static String SETTINGS_PREFS_NAME = "passcode.photokeypad.preferences";
    public static String LOCK_PREFS_NAME = "MY_PREFS";

    /**
     * These are static, so all instances and calls share them, and each check reassigns them
     * before reading.
     */
    private static SharedPreferences settingsPrefs;
    private static SharedPreferences passwordPrefs;

    static int privateMode = 0;

    private static void restartServiceIfEnabled(Context context) {
        Log.d("Package_replace", "check start service");
        passwordPrefs = context.getSharedPreferences(LOCK_PREFS_NAME, privateMode);
        settingsPrefs = context.getSharedPreferences(SETTINGS_PREFS_NAME, privateMode);

        passwordPrefs.getString("password", "");
        Boolean serviceEnabled = settingsPrefs.getBoolean("service_enabled", false);

        if (serviceEnabled) {
            startMainService(context);
        }
    }

    private static void startMainService(Context context) {
        Log.d("update_version", "start service");
        // API 26 and above need startForegroundService for a start from the background, while
        // older versions use startService.
        if (Build.VERSION.SDK_INT < 26) {
            Intent service = new Intent(context, MainService.class);
            service.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startService(service);
        } else {
            Intent service = new Intent(context, MainService.class);
            service.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startForegroundService(service);
        }
    }

    static void refreshServiceState(Context context) {
        restartServiceIfEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        restartServiceIfEnabled(context);
    }

    /**
     * Handles broadcasts whose data is a package: URI. For package:com.example the scheme-specific
     * part is com.example, so only events about this app restart the service.
     */
    public static class LegacyUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without an intent or data there is no package name to compare, so the broadcast is
            // ignored.
            if (intent == null || intent.getData() == null) {
                return;
            }

            String packageName = context.getPackageName();
            if (packageName.equals(intent.getData().getSchemeSpecificPart())) {
                refreshServiceState(context);
            }
        }
    }
}
