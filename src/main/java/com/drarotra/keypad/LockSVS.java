/*
 * Keeps a battery indicator view up to date while the service runs. onCreate inflates the
 * lock_battery layout into the static lockView, looks up its icon and text views, and registers
 * BatteryReceiver for battery-changed broadcasts. On each broadcast the receiver picks an icon
 * from the charge state and level, and writes the percentage. The receiver writes into views found
 * in onCreate, and isRegistered makes onDestroy unregister only what onCreate registered.
 */
package com.drarotra.keypad;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kunkun.passcode.R;

public class LockSVS extends Service {
    private final int updateInterval = 50;
    private LayoutInflater inflater = null;
    /**
     * Static, so it is shared by every instance of the class; onCreate replaces it with a fresh
     * inflation.
     */
    private static View lockView = null;
    private boolean isCharging = false;
    private boolean isRegistered = false;
    private int level = 0;
    private ImageView batteryIcon;
    private TextView batteryText;
    private Bitmap batteryBitmap;
    private int count = 0;
    private float progress = 0;
    private static int batteryState = 0;

    public LockSVS() {
        // the shared view and state are reset for every new service instance
        lockView = null;
        batteryState = 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service only runs when it is started.
        return null;
    }

    /**
     * Built at field initialization with this instance, so the receiver's service reference is the
     * same service that registers it.
     */
    private BroadcastReceiver batteryReceiver = new BatteryReceiver(
            this);

    @Override
    public void onCreate() {
        super.onCreate();
        inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the view is not attached to any hierarchy here.
        lockView = inflater.inflate(R.layout.lock_battery, null);
        batteryIcon = lockView.findViewById(R.id.battery_icon);
        batteryText = lockView.findViewById(R.id.battery_text);
        // Battery-changed is a sticky broadcast, so the receiver can be called with the current
        // state right away; the icon and text lookups above must come first or onReceive would
        // find null views.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Recorded so that onDestroy unregisters only after a registration; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        isRegistered = true;
    }

    @Override
    public void onDestroy() {
        if (isRegistered) {
            unregisterReceiver(batteryReceiver);
            isRegistered = false;
        }
        super.onDestroy();
    }

    class BatteryReceiver extends BroadcastReceiver {
        final LockSVS service;

        BatteryReceiver(LockSVS svs) {
            service = svs;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // The level extra defaults to 0 when absent and is shown as-is with a percent sign,
            // e.g. 42 shows "42%".
            int level = intent.getIntExtra("level", 0);
            // Any nonzero plugged value, whatever the power source, selects the charging icon
            // regardless of level.
            int state = intent.getIntExtra("plugged", 0);
            if (state != 0) {
                    service.batteryBitmap = ((BitmapDrawable) service.getResources()
                            .getDrawable(R.drawable.battery_charging)).getBitmap();
                    service.batteryIcon.setImageBitmap(service.batteryBitmap);
                    service.batteryText.setText(level + "%");

            } else {
                    // Unplugged levels map to four icons in 25-point bands: below 25 gives
                    // battery1, 25 to 49 gives battery2, 50 to 74 gives battery3, and 75 and above
                    // gives battery4; e.g. level 60 picks battery3.
                    if (level < 25) {
                        service.batteryBitmap = ((BitmapDrawable) service.getResources()
                                .getDrawable(R.drawable.battery1)).getBitmap();
                        service.batteryIcon.setImageBitmap(service.batteryBitmap);
                        service.batteryText.setText(level + "%");

                    } else if (level >= 25 && level < 50) {
                        service.batteryBitmap = ((BitmapDrawable) service.getResources()
                                .getDrawable(R.drawable.battery2)).getBitmap();
                        service.batteryIcon.setImageBitmap(service.batteryBitmap);
                        service.batteryText.setText(level + "%");

                    } else if (level >= 50 && level < 75) {
                        service.batteryBitmap = ((BitmapDrawable) service.getResources()
                                .getDrawable(R.drawable.battery3)).getBitmap();
                        service.batteryIcon.setImageBitmap(service.batteryBitmap);
                        service.batteryText.setText(level + "%");

                    } else {
                        service.batteryBitmap = ((BitmapDrawable) service.getResources()
                                .getDrawable(R.drawable.battery4)).getBitmap();
                        service.batteryIcon.setImageBitmap(service.batteryBitmap);
                        service.batteryText.setText(level + "%");

                    }
                }
            }
        }


}
