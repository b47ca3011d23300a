/*
 * Restarts the lock service after boot and shows the unlock screen, but only when the service is
 * enabled and a password is stored. onReceive reads both preference files and starts MainService
 * in the form the API level allows. lockScreen then records the locked state and opens
 * UnlockScreenActivity.
 */
package com.drarotra.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.drarotra.keypad.UnlockScreenActivity;
import com.drarotra.main.main.MainService;

public class BootReceiver extends BroadcastReceiver {

    public static String SETTINGS_PREFS_NAME = "passcode.photokeypad.preferences";
    public static String LOCK_PREFS_NAME = "MY_PREFS";

    private SharedPreferences settingsPrefs;
    private SharedPreferences passwordPrefs;

    /**
     * Mode 0 is Context.MODE_PRIVATE, so both preference files are private to the app.
     */
    int privateMode = 0;

    /**
     * apply updates the in-memory preferences at once, so code in this process sees lock before
     * the disk write finishes.
     */
    private void lockScreen(Context context) {
        settingsPrefs = context.getSharedPreferences(SETTINGS_PREFS_NAME, privateMode);

        SharedPreferences.Editor editor = settingsPrefs.edit();
        editor.putString("current_state", "lock");
        editor.apply();

        Intent intent = new Intent(context, UnlockScreenActivity.class);
        // A receiver's context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            settingsPrefs = context.getSharedPreferences(SETTINGS_PREFS_NAME, privateMode);
            passwordPrefs = context.getSharedPreferences(LOCK_PREFS_NAME, privateMode);

            Boolean serviceEnabled = settingsPrefs.getBoolean("service_enabled", false);
            String savedPassword = passwordPrefs.getString("password", "");

            // Both conditions must hold. With service_enabled true but no stored password, which
            // defaults to empty, nothing starts.
            if (serviceEnabled && !"".equals(savedPassword)) {
                // From API 26 (O), a start from the background must use startForegroundService.
                // Both branches lock the screen afterwards.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intentService = new Intent(context, MainService.class);
                    intentService.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startForegroundService(intentService);

                    lockScreen(context);
                }
                else {
                    Intent intentService = new Intent(context, MainService.class);
                    intentService.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startService(intentService);

                    lockScreen(context);
                }
            }
        }
    }
}
