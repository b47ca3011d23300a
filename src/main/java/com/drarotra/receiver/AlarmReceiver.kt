package com.drarotra.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import ads.ServiceStarter

class AlarmReceiver : BroadcastReceiver() {

    // This is called every time the alarm fires.
    override fun onReceive(context: Context, intent: Intent) {
        // intent.action may be null; string concatenation then logs "null".
        Log.e("HNV123", "onReceive: " + intent.action);
        // Hand the work over to a helper class
        ServiceStarter.start(context);
    }
}
