package com.drarotra.main.main;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device-admin receiver the keypad screens use to lock the device (force-lock policy).
 */
public class PDAM extends DeviceAdminReceiver {
}
