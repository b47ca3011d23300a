/*
 * Opens UnlockScreenActivity in a new task when the app's custom intent action arrives, since a
 * receiver has no activity context, and ignores every other action.
 */
package com.drarotra.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.drarotra.keypad.UnlockScreenActivity;

public class main extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.drarotra.photokeypad.receiver.CUSTOM_INTENT")) {
            Intent myIntent = new Intent(context, UnlockScreenActivity.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(myIntent);
            Log.d("ACTION", "CUSTOM_INTENT");
        }
    }
}
