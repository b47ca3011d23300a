/*
 * Runs the lock-screen service. onCreate reads the settings and password preference files. It
 * registers ReceiverUnLockScreen for screen on, screen off and a custom lock action, but only when
 * the service is enabled and a password is stored. On API 26+ it also enters the foreground with
 * an ongoing low-importance notification. onStartCommand starts a scheduler, once per instance,
 * that brings the UnlockScreenActivity task to the front while the screen is on. The receiver
 * writes the screenOn flag that the scheduler reads, and onDestroy sets stopRequested so the
 * scheduler shuts itself down.
 */
package com.drarotra.main.main;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.kunkun.passcode.R;
import com.drarotra.keypad.UnlockScreenActivity;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MainService extends Service {

    /**
     * ReceiverUnLockScreen hard-codes both file names again, so renaming one means changing both
     * places.
     */
    public static String PHOTO_PREFS_NAME = "passcode.photokeypad.preferences";
    public static String PREFS_NAME = "MY_PREFS";
    public boolean serviceEnabled;
    public boolean lockedFlag = false;
    /**
     * 0 is Context.MODE_PRIVATE.
     */
    int prefsMode = 0;
    BroadcastReceiver receiver;
    private SharedPreferences settingsPrefs;
    private SharedPreferences passwordPrefs;
    /**
     * The receiver sets this true on screen-on and false on screen-off; the scheduler moves tasks
     * only while it is true.
     */
    private boolean screenOn = false;
    private static void tick() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Does nothing below API 26, where channels do not exist; creating a channel whose id already
     * exists updates that channel, so the call in each onCreate does not fail.
     */
    public static void createNotificationChannel(Context context, String channel) {
        if (Build.VERSION.SDK_INT >= 26) {
            CharSequence channelName = (CharSequence) context.getString(R.string.app_name);
            String channelDescription = context.getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(channel, channelName,
                    NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.setShowBadge(false);
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }


    /**
     * Makes later onStartCommand calls skip startMonitoring, so each service instance starts only
     * one pair of schedulers.
     */
    private boolean executorStarted;
    /**
     * Volatile because onDestroy writes it on the main thread while the scheduler thread polls it.
     */
    private volatile boolean stopRequested = false;

    private void startMonitoring() {
        if (executorStarted)
            return;
        executorStarted = true;
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(0);
        // Both tasks repeat every 100 ms, starting at once.
        ScheduledFuture<?> timerTask = executor.scheduleAtFixedRate(() -> {
            tick();
        }, 0, 100, TimeUnit.MILLISECONDS);
        ScheduledExecutorService runPerSecondTasks = Executors.newSingleThreadScheduledExecutor();
        runPerSecondTasks.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // getRunningTasks lists tasks most recent first, so index 0 is the foreground
                // task. A matching task at index 0 is left alone, and a matching task deeper in
                // the list is moved to the front; e.g. with [launcher task, unlock task], i=1
                // matches and is brought forward.
                if(screenOn) {
                    ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(Integer.MAX_VALUE);
                    for (int i = 0; i < taskInfos.size(); i++) {
                        if (taskInfos.get(i).baseActivity.toShortString().contains("UnlockScreenActivity")) {
                            if (i == 0)
                                continue;
                            else {
                                am.moveTaskToFront(taskInfos.get(i).id, 0);
                            }
                        }
                    }
                }
                // The task stops itself: once stopRequested is seen, the next run cancels the
                // timer task and shuts down both executors, which ends their periodic runs.
                if (stopRequested) {
                    timerTask.cancel(true);
                    executor.shutdown();
                    runPerSecondTasks.shutdown();
                }

            }
        }, 0, 100, TimeUnit.MILLISECONDS);
    }

    public MainService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        settingsPrefs = getSharedPreferences(PHOTO_PREFS_NAME, prefsMode);
        passwordPrefs = getSharedPreferences(PREFS_NAME, prefsMode);
        // service_enabled defaults to false and the password to an empty string, so with neither
        // stored no receiver is registered.
        serviceEnabled = settingsPrefs.getBoolean("service_enabled", false);
        String password = passwordPrefs.getString("password", "");
        if(serviceEnabled && !"".equals(password)){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction("lockscreen.receiver.CUSTOM_INTENT");
            intentFilter.setPriority(999);
            receiver = new ReceiverUnLockScreen(this);
            registerReceiver(receiver, intentFilter);
        }
        // startForeground is called only on API 26+; on older versions the service runs without a
        // foreground notification.
        if (Build.VERSION.SDK_INT >= 26) {
            MainService.createNotificationChannel(this, "lock_screen");

            Notification notificBuilder =
                    new NotificationCompat.Builder(this, "lock_screen")
                    .setSmallIcon(R.drawable.lockscreen_128)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.lock_screen_is_running))
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setPriority(-1)
                    .build();
            Notification notification = notificBuilder;
            // Notification id 1; startForeground needs a nonzero id.
            startForeground(1, notification);
        }
    }

    public class ReceiverUnLockScreen extends BroadcastReceiver {

        private SharedPreferences prefs;
        private SharedPreferences readPrefs;
        public String photoPrefsName = "passcode.photokeypad.preferences";
        public String prefsName = "MY_PREFS";
        int prefsMode = 0;

        private MainService service;

        private ReceiverUnLockScreen(MainService service) {
            this.service = service;
        }

        /**
         * Writes current_state=lock to the settings file first. It then launches
         * UnlockScreenActivity with FLAG_ACTIVITY_NEW_TASK, which a context that is not an
         * activity requires.
         */
        private void lockScreen(Context context) {
            if(context == null)
                return;
            prefs = context.getSharedPreferences(photoPrefsName, prefsMode);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("current_state", "lock");
            editor.apply();

            Intent start_in = new Intent(context, UnlockScreenActivity.class);
            start_in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(start_in);

        }


        @Override
        public void onReceive(final Context context, final Intent intent) {
            readPrefs = context.getSharedPreferences(photoPrefsName, prefsMode);
            // Read once here and captured by the delayed runnable, which compares it with a fresh
            // read 500 ms later.
            Boolean incommingState = readPrefs.getBoolean("incomming_state", false);
            Log.e("hnv1222221", "onReceive: service: " + intent.getAction() + "__incommingState_"+incommingState);

            // After 500 ms this acts only on screen-on. If incomming_state was true when the
            // broadcast came and is false by then, it locks. The immediate branch below returned
            // early in that case, so this covers the flag being cleared shortly after the screen
            // came on.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("hnv1222221", "onReceive: delay: " + intent.getAction() + "__incommingState_"+String.valueOf(incommingState));
                    if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                        if (incommingState){
                            Boolean  incommingState = readPrefs.getBoolean("incomming_state", false);
                            if (!incommingState) {
                                lockScreen(context);
                            }
                            return;
                        }
                    }
                }
            }, 500);



            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                screenOn = true;
                if (incommingState) {
                    return;
                }

                long incommingGoneRecent = readPrefs.getLong("incomming_recent_milisecond", 0);
                long currentMilisecond = System.currentTimeMillis();
                Log.e("hnv1222221", "onReceive: current_milisecond: " + currentMilisecond + "___incomming_recent = " + incommingGoneRecent);
                // Skips locking for 2000 ms after the time stored in incomming_recent_milisecond;
                // the second test drops the skip when the stored time lies in the future. E.g.
                // stored 10000, now 11500: 1500 < 2000, so no lock; now 12000: the gap is 2000, so
                // it locks. With the default 0 the gap is huge, so it locks.
                if (currentMilisecond - incommingGoneRecent < 2000 && currentMilisecond >= incommingGoneRecent) {
                    return;
                }
                lockScreen(context);


            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                // Screen-off uses the same two skips, so a lock can be launched both when the
                // screen turns off and when it turns on.
                screenOn = false;
                if (incommingState) {
                    return;
                }

                long incommingGoneRecent = readPrefs.getLong("incomming_recent_milisecond", 0);
                long currentMilisecond = System.currentTimeMillis();
                if (currentMilisecond - incommingGoneRecent < 2000 && currentMilisecond >= incommingGoneRecent) {
                    return;
                }
                lockScreen(context);

            } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                prefs = context.getSharedPreferences(photoPrefsName, prefsMode);
                Boolean isEnable = prefs.getBoolean("service_enabled", false);

                if (isEnable) {
                    Intent start = new Intent(context, MainService.class);
                    start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startService(start);
                    lockScreen(context);
                }
            } else if (intent.getAction().equals("lockscreen.receiver.CUSTOM_INTENT")) {
                lockScreen(context);

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopRequested is set before unregistering, so the scheduler stops even if
        // unregisterReceiver throws, as it does when no receiver was registered; the catch
        // swallows any exception.
        try {
            stopRequested = true;
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.e("hnv333", "onStartCommand``````: ");

        startMonitoring();
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until it is started again.
        return START_NOT_STICKY;
    }
}
