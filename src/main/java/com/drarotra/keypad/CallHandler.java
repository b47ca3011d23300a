/*
 * Records phone call state in the shared "passcode.photokeypad.preferences" file when call
 * broadcasts arrive. An outgoing call, ringing or off-hook state stores incomming_state as true
 * with the current time in milliseconds. An idle state stores false. If the stored lock state is
 * "lock" and the service is enabled, the idle state also opens UnlockScreenActivity.
 */
package com.drarotra.keypad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

public class CallHandler extends BroadcastReceiver {

    public static String prefsName = "passcode.photokeypad.preferences";
    int prefsMode = Context.MODE_PRIVATE;
    Boolean incomingState;
    private SharedPreferences prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both the context and the intent are needed to reach preferences and read the action, so
        // a call missing either is ignored.
        if (context == null || intent == null) return;
        prefs = context.getSharedPreferences(prefsName, prefsMode);
        // Stays "" when the broadcast has no "state" extra. In that case none of the state
        // branches below match.
        String extra_state = "";
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey("state")) {
                extra_state = bundle.getString("state");
            }
        }
        long currentTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        Log.e("hnv1221", "CallHandler: onReceive: " + intent.getAction());
        Log.e("hnv1221", "CallHandler: extra_state: " + extra_state);
        // The outgoing-call action is checked before any state extra, so such a broadcast always
        // takes this branch.
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            {
                //Outgoing call
                incomingState = true;
                editor.putBoolean("incomming_state", incomingState);
                editor.putLong("incomming_recent_milisecond", currentTime);
                editor.apply();
            }
        } else if (extra_state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            incomingState = true;
            //Incoming call
            editor.putBoolean("incomming_state", incomingState);
            editor.putLong("incomming_recent_milisecond", currentTime);
            editor.apply();
        } else if (extra_state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            //Call received or dialed
            incomingState = true;
            editor.putBoolean("incomming_state", incomingState);
            editor.putLong("incomming_recent_milisecond", currentTime);
            editor.apply();
        } else if (extra_state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            //Call ended
            incomingState = false;
            // The idle branch clears the flag but leaves the last stored call time in place.
            editor.putBoolean("incomming_state", incomingState);
            editor.apply();

            String state_lock = prefs.getString("current_state", "");
            Boolean b = prefs.getBoolean("service_enabled", false);
            Log.e("hnv1221", "CallHandler: state_lock: " + state_lock + "enable: " + b);
            // UnlockScreenActivity is shown again only when the saved state is exactly "lock" and
            // "service_enabled" is true. Missing keys read as "" and false, so nothing opens.
            if (state_lock.equals("lock") && b) {
                editor.putString("current_state", "lock");
                editor.apply();
                Intent myIntent = new Intent(context, UnlockScreenActivity.class);
                // A new task is needed because the activity is started from a receiver's context
                // rather than from an activity.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(myIntent);
            }
        }
    }
}
