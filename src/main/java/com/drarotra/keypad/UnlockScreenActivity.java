/*
 * Shows a full-screen keypad lock as a system overlay window and closes it when the right passcode
 * or a fingerprint is given. onCreate checks permissions, then builds the overlay (setupLockView),
 * wires the keypad (setupKeypad), the home-key watcher, a banner ad and the fingerprint view, and
 * listens for calls. Each digit tap appends to enteredPasscode and schedules verifyPasscode 80 ms
 * later, which compares the buffer with the stored "password" preference. Fingerprint results
 * arrive through the FingerprintCallback methods and end in completeUnlock. Both unlock paths
 * restore the saved screen-off timeout, record the unlock and call onDestroy directly, which
 * removes mLayout from the WindowManager.
 */
package com.drarotra.keypad;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;
import com.kunkun.passcode.R;
import com.drarotra.main.main.BaseActivity;
import com.drarotra.main.main.MainActivity;

import fingerprint.FingerprintAuthenticator;
import fingerprint.FingerprintCallback;
import fingerprint.FingerprintSupport;

import app.consent.AdPolicy;

import j9.ScreenLockController;

import l9.BitmapLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import pb.HomeKeyWatcher;
import ads.ServiceStarter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/**
 * State is split across two preference files: PREFS_NAME holds the password, button images,
 * wallpaper name, saved timeout and ad threshold, while passcode.photokeypad.preferences holds the
 * unlock count, last unlock and resume times and current_state.
 */
public class UnlockScreenActivity extends BaseActivity implements FingerprintCallback {

    /**
     * Public and mutable, so any class that reassigns it changes which file every
     * getSharedPreferences(PREFS_NAME, ...) call here opens.
     */
    public static String PREFS_NAME = "MY_PREFS";
    /**
     * Set to true on every path that closes the lock (unlock, incoming or active call, missing
     * permission) and back to false when the call state returns to idle.
     */
    private boolean isUnlocking;
    /**
     * Opened from passcode.photokeypad.preferences and reopened before each write, so it always
     * points at that file.
     */
    private SharedPreferences statePrefs;
    CallStateListener callStateListener;
    public ImageView animationAnchor;
    /**
     * Reassigned from PREFS_NAME in most methods before use; setupFingerprintView reads it without
     * reopening, so setupLockView must run first.
     */
    private SharedPreferences prefs;
    private FingerprintManager fingerprintManager;
    public ImageView biometricLoginButton;
    RelativeLayout passwordGroup;
    RelativeLayout fingerprintGroup;
    /**
     * Built in startFingerprintAuth from the cipher that initCipher prepares, and handed to the
     * fingerprint authenticator.
     */
    private FingerprintManager.CryptoObject cryptoObject;
    private KeyGenerator keyGenerator;
    /**
     * Set in generateKey and read in initCipher, so generateKey must run before initCipher or
     * keyStore.load throws and initCipher returns false.
     */
    private KeyStore keyStore;
    ScreenLockController screenLockController;
    private TextView hintText;
    private ImageView flareImage;
    private Cipher cipher;
    private TextView titleText;
    /**
     * Static, so every instance shares one overlay root; every findViewById in this class goes
     * through it, and onDestroy removes it from the WindowManager.
     */
    public static ViewGroup mLayout;
    /**
     * Written to SCREEN_OFF_TIMEOUT while the lock is shown; it also acts as the marker for "no
     * other value to save or restore" in saveAndSetScreenTimeout and restoreScreenTimeout.
     */
    public static int lockScreenOffTimeout = 15002;
    private WindowManager mWindowManager;
    private ImageView oneButton;
    private ImageView twoButton;
    private ImageView threeButton;
    private ImageView fourButton;
    private ImageView fiveButton;
    private ImageView sixButton;
    private ImageView sevenButton;
    private ImageView eightButton;
    private ImageView nineButton;
    private ImageView zeroButton;
    private TextView backButton;
    private TextView dateTimeText;
    TextView backButtonAlt;
    private TextView cancelButton;
    ImageView passDot1;
    ImageView passDot2;
    ImageView passDot3;
    ImageView passDot4;
    ImageView passDot5;
    ImageView passDot6;
    /**
     * Kept in step with enteredCount: appendDigit, the back button and clearPasscodeRunnable
     * change both together, so enteredCount equals the buffer length after each of them.
     */
    private StringBuilder enteredPasscode;
    private int enteredCount;

    /**
     * Needs mLayout and prefs, so setupLockView must have run. Both branches show the password
     * group and hide the fingerprint group; they differ only in the title text and whether the
     * biometric button is visible.
     */
    private void setupFingerprintView() {
        fingerprintGroup = (RelativeLayout) mLayout.findViewById(R.id.group_fingerprint);
        passwordGroup = (RelativeLayout) mLayout.findViewById(R.id.group_password);
        titleText = mLayout.findViewById(R.id.title_lock);
        biometricLoginButton = mLayout.findViewById(R.id.ivBiometricLogin);
        hintText = mLayout.findViewById(R.id.tv_hint_fingerprint);
        flareImage = mLayout.findViewById(R.id.img_flare);
        animationAnchor = mLayout.findViewById(R.id.img_fingerprint);
        // Fingerprint is offered only when all three hold: sensor hardware present, the
        // app_fingerprint_state preference on (default off), and at least one fingerprint
        // enrolled.
        if (FingerprintSupport.isHardwareDetected(this)
                && prefs.getBoolean("app_fingerprint_state", false)
                && FingerprintSupport.hasEnrolled(this)) {
            titleText.setText(R.string.enter_passcode_fingprint);
            biometricLoginButton.setVisibility(View.VISIBLE);
            fingerprintGroup.setVisibility(View.GONE);
            passwordGroup.setVisibility(View.VISIBLE);
        } else {
            fingerprintGroup.setVisibility(View.GONE);
            passwordGroup.setVisibility(View.VISIBLE);
            titleText.setText(R.string.enter_passcode);
            biometricLoginButton.setVisibility(View.GONE);
        }
        // The listener is attached in both branches, but in the else branch the button is GONE and
        // cannot be tapped.
        biometricLoginButton.setOnClickListener(view ->
                onFingerprintButtonClick(view)
        );
    }

    /**
     * Each tap shows a prompt and starts a new authentication, which regenerates the key and
     * reinitialises the cipher.
     */
    private void onFingerprintButtonClick(View v) {
        Toast.makeText(activityContext, getString(R.string.noti_scan_fingerprint), Toast.LENGTH_SHORT).show();
        startFingerprintAuth();
    }

    HomeKeyWatcher homeKeyWatcher;

    /**
     * Both callbacks send the user to the launcher and at once start this activity again in a new
     * task, so a home press or long press ends on the lock screen. onDestroy stops the watcher.
     */
    private void startHomeKeyWatcher() {
        homeKeyWatcher = new HomeKeyWatcher(this);

        homeKeyWatcher.setListener(new HomeKeyWatcher.Callback() {
            @Override
            public void onHomeLongPressed() {
                goToHomeScreen(UnlockScreenActivity.this);
                Intent i = new Intent(activityContext, UnlockScreenActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activityContext.startActivity(i);
                Log.e("hnv222", "onHomeLongPressed: ");
            }

            @Override
            public void onHomePressed() {
                Log.e("hnv222", "onHomePressed: ");
                goToHomeScreen(UnlockScreenActivity.this);
                Intent i = new Intent(activityContext, UnlockScreenActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activityContext.startActivity(i);
            }
        });

        homeKeyWatcher.startWatch();
    }

    /**
     * Reads the current system screen-off timeout, keeps a copy in system_turn_off_time, then
     * replaces it with lockScreenOffTimeout. Failed writes are swallowed, so the lock still shows
     * without the write-settings grant.
     */
    private void saveAndSetScreenTimeout() {
        int current = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1);
        Log.e("HNV12346", "Thời gian khóa mặc định máy: " + current);
        SharedPreferences.Editor editor = prefs.edit();
        // The copy is saved only when it differs from our own value, so repeated locks keep the
        // first saved value. Example: user value 60000 is saved and replaced; on the next lock the
        // setting reads lockScreenOffTimeout, the save is skipped and 60000 stays stored.
        if (current != -1 && current != lockScreenOffTimeout) {
            Log.e("HNV12346", "Thay đổi thời gian khóa về 15s thành công ");
            editor.putInt("system_turn_off_time", current);
            editor.apply();
        }

        // -1 is the default passed to getInt, returned when the setting can't be read; in that
        // case nothing is saved or written.
        if (current != -1) {
            try {
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, lockScreenOffTimeout);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes the saved timeout back to the system setting. The getInt default is
     * lockScreenOffTimeout, so when nothing was saved the stored and current values match and no
     * write is made.
     */
    private void restoreScreenTimeout() {
        prefs = getSharedPreferences(PREFS_NAME, privateMode);
        int old = prefs.getInt("system_turn_off_time", lockScreenOffTimeout);
        Log.e("HNV12346", "Thời gian khóa mặc định của máy đã lưu:  " + old);
        if (old != lockScreenOffTimeout) {
            try {
                Log.e("HNV12346", "Thay đổi thời gian khóa về mặc định thành công ");
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, old);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Opens both preference files, saves and replaces the screen timeout, inflates the overlay,
     * chooses a wallpaper, builds the window parameters and adds the overlay. unlockCount read
     * here is later used by initAds and recordUnlock.
     */
    private void setupLockView() {
        statePrefs = getSharedPreferences("passcode.photokeypad.preferences", privateMode);
        unlockCount = statePrefs.getInt("count_unlock", 0);
        prefs = getSharedPreferences(PREFS_NAME, privateMode);
        saveAndSetScreenTimeout();
        // Create the layout for overlay
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mLayout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_screen_passcode_new, null);
        // Asset file name under wallpaper/, from PREFS_NAME; the device image path below comes
        // from the default preference file instead.
        String state = prefs.getString("imagebackground", "");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        clock = mLayout.findViewById(R.id.textClock);
        // With a null 24-hour pattern TextClock falls back to the 12-hour pattern, so "hh:mm a" is
        // used whatever the system clock mode.
        clock.setFormat24Hour(null);
        clock.setFormat12Hour("hh:mm a");
        String imagebackground = sp.getString("deviceimagebackground", "");
        try {
            Bitmap bitmap;
            // The asset wallpaper is used only when the asset name is set and the device path is
            // empty; the device file only when the path is set and the asset name is empty; both
            // set or both empty fall through to wall3.jpg.
            if (!state.equals("") && imagebackground.equalsIgnoreCase("")) {
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                int width = display.getWidth();
                int height = display.getHeight();
                bitmap = BitmapLoader.loadFromAssets(this, "wallpaper/" + state, width, height);
            } else if (!imagebackground.equalsIgnoreCase("") && state.equals("")) {
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                int width = display.getWidth();
                int height = display.getHeight();
                try {
                    // A device image that fails to load falls back to wall3.jpg instead of leaving
                    // the background empty.
                    bitmap = BitmapLoader.loadFromUri(this, Uri.fromFile(new File(imagebackground)), width, height);
                } catch (Exception e) {
                    bitmap = BitmapLoader.loadFromAssets(this, "wallpaper/wall3.jpg", width, height);
                }
            } else {
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                int width = display.getWidth();
                int height = display.getHeight();
                bitmap = BitmapLoader.loadFromAssets(this, "wallpaper/wall3.jpg", width, height);
            }
            ImageView imgCover = (ImageView) mLayout.findViewById(R.id.img_unlock);
            // A null bitmap leaves whatever image the layout defines; any exception in the whole
            // block is printed and does the same.
            if (bitmap != null) {
                imgCover.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The activity window receives these parameters through setAttributes before the fields
        // below are changed; those later changes describe the overlay passed to addView.
        WindowManager.LayoutParams mType = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // This application-context WindowManager is the one that addView and onDestroy's
        // removeView use, so both go through the same instance.
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        getWindow().setAttributes(mType);
        mType.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mType.width = WindowManager.LayoutParams.MATCH_PARENT;
        mType.height = WindowManager.LayoutParams.MATCH_PARENT;
        mType.format = PixelFormat.OPAQUE;
        // Overwritten by the API-level branch below; it only holds if none of the branches ran,
        // which cannot happen.
        mType.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        // Drops FLAG_WATCH_OUTSIDE_TOUCH from the earlier flags; FLAG_LAYOUT_IN_SCREEN lets the
        // overlay cover the status bar area.
        mType.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // Window type by API level: below 21 TYPE_SYSTEM_ALERT, 21 to 25 TYPE_PHONE, 26 and up
        // TYPE_APPLICATION_OVERLAY, which is the only overlay type apps may add from API 26.
        if (Build.VERSION.SDK_INT < 21) {
            mType.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 26) {
            mType.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            mType.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // On API 28 and up the overlay may extend into a display cutout on the short edges, so the
        // wallpaper has no black band beside a notch.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mType.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // Needs the draw-over-apps permission that onCreate checks; without it addView throws and
        // onCreate fails.
        mWindowManager.addView(mLayout, mType);
        // Immersive sticky on both the activity and the overlay hides the navigation bar and keeps
        // it hidden after a swipe briefly shows it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        mLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // setupKeypad writes the date into this view, so setupLockView must run before it.
        dateTimeText = mLayout.findViewById(R.id.datetime);
    }

    TelephonyManager telephonyManager;
    /**
     * Full turn around the view's own centre (pivot 0.5 of width and height).
     */
    RotateAnimation rotateAnimation = new RotateAnimation(0,
            360, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF,
            0.5f);

    /**
     * Ringing and off-hook both close the lock so the call can be handled; the direct onDestroy
     * call removes the overlay and listeners immediately. This path does not restore the screen
     * timeout or record an unlock.
     */
    class CallStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    isUnlocking = true;
                    finishAffinity();
                    onDestroy();
                    Log.e("hnv1221", "UNLOCKACTIVITY: CALL_STATE_RINGING");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    isUnlocking = true;

                    finishAffinity();
                    onDestroy();
                    Log.e("hnv1221", "UNLOCKACTIVITY: CALL_STATE_OFFHOOK");
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e("hnv1221", "UNLOCKACTIVITY: CALL_STATE_IDLE");
                    isUnlocking = false;

                    break;
            }
        }
    }

    /**
     * updatePasscodeDots passes false in each of its branches, so once any digit or clear has run
     * the cancel button is hidden.
     */
    private void setCancelButtonVisible(boolean visible) {
        if (visible) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Slides the flare vertically across the fingerprint image from -0.65 to +0.65 of its height,
     * e.g. a 200 px image gives -130 to +130 px. Repeat count 1 with REVERSE plays it down and
     * back, 400 ms each way, then onAnimationEnd calls completeUnlock.
     */
    private void playSuccessFlare() {
        flareImage.setBackgroundResource(R.drawable.optical_flare);
        flareImage.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, animationAnchor.getHeight() * -0.65f, animationAnchor.getHeight() * 0.65f);
        animation.setDuration(400);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setFillAfter(true);
        flareImage.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                completeUnlock();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Red flare shown only while the fingerprint group is on screen; with the password group
     * visible a failed scan shows nothing. clearAnimation stops any running flare first, and 300
     * ms each way gives 600 ms before the background is cleared.
     */
    private void playFailureFlare() {
        if (!fingerprintGroup.isShown()) {
            return;
        }
        flareImage.setBackgroundResource(R.drawable.optical_flare_red);
        flareImage.setVisibility(View.VISIBLE);
        flareImage.clearAnimation();
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, animationAnchor.getHeight() * -0.65f, animationAnchor.getHeight() * 0.65f);
        animation.setDuration(300);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setFillAfter(true);
        flareImage.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                flareImage.setBackgroundResource(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Restores the screen timeout before recording the unlock, then finishes and calls onDestroy
     * at once so the overlay is removed without waiting for the system.
     */
    private void completeUnlock() {
        restoreScreenTimeout();
        recordUnlock();
        // current_state is written as "unlock" here as well as in recordUnlock, each through its
        // own editor.
        statePrefs = getSharedPreferences("passcode.photokeypad.preferences", privateMode);
        SharedPreferences.Editor editor = statePrefs.edit();
        editor.putString("current_state", "unlock");
        isUnlocking = true;
        editor.apply();
        finish();
        onDestroy();
    }

    /**
     * Stores the unlock time as seconds since midnight and the count as unlockCount + 1. Example:
     * 14:05:30 gives 14*3600 + 5*60 + 30 = 50730. unlockCount itself is not incremented, so
     * repeated calls in one instance write the same count.
     */
    private void recordUnlock() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int alt_time = hour * 3600 + minute * 60 + second;
        statePrefs = getSharedPreferences("passcode.photokeypad.preferences", privateMode);
        SharedPreferences.Editor editor = statePrefs.edit();
        editor.putInt("recent_unlock", alt_time);
        editor.putString("current_state", "unlock");
        editor.putInt("count_unlock", unlockCount + 1);
        editor.apply();
    }

    /**
     * Exceptions from starting the service are printed and ignored so onCreate completes.
     */
    private void startLockService() {
        try {
            ServiceStarter.Companion.start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates an AES key under the alias "yourKey" in the Android keystore for CBC with PKCS7
     * padding; user authentication is required, so a cipher using it works only after a successful
     * fingerprint scan. Exceptions are printed and leave keyStore as set so far.
     */
    private void generateKey() {
        Log.d("hanv9488", "generateKey");
        try {
            // Obtain a reference to the Keystore using the standard Android keystore container identifier (“AndroidKeystore”)
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            //Generate the key
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            //Initialize an empty KeyStore
            keyStore.load(null);

            //Initialize the KeyGenerator
            keyGenerator.init(new
                    //Specify the operation(s) this key can be used for
                    KeyGenParameterSpec.Builder("yourKey",
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    //Configure this key so that the user has to confirm their identity with a fingerprint each time they want to use it
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());

            //Generate the key
            keyGenerator.generateKey();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Set up the cipher
    public boolean initCipher() {
        // Builds the AES/CBC/PKCS7 cipher and initialises it for encryption with the "yourKey"
        // key. Any failure, including a null keyStore or a key the keystore rejects, returns
        // false, and startFingerprintAuth then does not start scanning.
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            keyStore.load(null);

            SecretKey key = (SecretKey) keyStore.getKey("yourKey", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. Example: 1080 px at
     * density 2.75 gives 392 dp.
     */
    private AdSize createAdSize(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int width = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
    }

    /**
     * Starts the launcher with a HOME intent; NEW_TASK lets it start from any context.
     */
    private void goToHomeScreen(Activity activity) {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        activity.startActivity(homeIntent);
    }

    /**
     * Shows a banner only on screens at least 720 x 1280 px, after unlockCount reaches
     * COUNT_UNLOCK_SHOW_ADS (default 50) and when the user is not pro. Example: 1080 x 2340 with
     * 49 unlocks shows no ad; with 50 it loads one. Needs unlockCount from setupLockView and
     * mLayout.
     */
    private void initAds() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        prefs = getSharedPreferences(PREFS_NAME, privateMode);
        minUnlockCountForAds = prefs.getInt("COUNT_UNLOCK_SHOW_ADS", 50);
        Log.e("hnv1212", "initAds: count_unlock = " + unlockCount + "__minUnlockShowAds = " + minUnlockCountForAds);
        if (width >= 720 && height >= 1280 && unlockCount >= minUnlockCountForAds) {
            if (!com.drarotra.main.main.ProPreferences.Companion.getInstance(activityContext).isPro()) {
                FrameLayout container = (FrameLayout) mLayout.findViewById(R.id.adView);
                loadBannerAd(this, container);
            }
        }
    }

    public void setupKeypad() {
        Calendar calendar = Calendar.getInstance();
        // No locale is given, so day and month names follow the device default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, yyyy MMM dd");
        String currentDate = sdf.format(calendar.getTime());
        dateTimeText.setText(currentDate);
        enteredPasscode = new StringBuilder();
        oneButton = mLayout.findViewById(R.id.one_btn);
        // Every digit tap appends and then schedules a check, so verifyPasscode runs after each
        // tap, not only once the code is complete.
        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("1");
                verifyAfterDelay();
            }
        });
        twoButton = mLayout.findViewById(R.id.two_btn);
        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("2");
                verifyAfterDelay();
            }
        });
        threeButton = mLayout.findViewById(R.id.three_btn);
        threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("3");
                verifyAfterDelay();
            }
        });
        fourButton = mLayout.findViewById(R.id.four_btn);
        fourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("4");
                verifyAfterDelay();
            }
        });
        fiveButton = mLayout.findViewById(R.id.five_btn);
        fiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("5");
                verifyAfterDelay();
            }
        });
        sixButton = mLayout.findViewById(R.id.six_btn);
        sixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("6");
                verifyAfterDelay();
            }
        });
        sevenButton = mLayout.findViewById(R.id.seven_btn);
        sevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("7");
                verifyAfterDelay();
            }
        });
        eightButton = mLayout.findViewById(R.id.eight_btn);
        eightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("8");
                verifyAfterDelay();
            }
        });
        nineButton = mLayout.findViewById(R.id.nine_btn);
        nineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("9");
                verifyAfterDelay();
            }
        });
        zeroButton = mLayout.findViewById(R.id.zero_btn);
        zeroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("0");
                verifyAfterDelay();
            }
        });
        backButton = mLayout.findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length guard keeps enteredCount from going below zero on an empty entry.
                if (enteredPasscode.length() > 0) {
                    enteredCount--;
                    enteredPasscode.deleteCharAt(enteredPasscode.length() - 1);
                    updatePasscodeDots(enteredCount);
                }
            }
        });
        // Long press clears the whole entry. It returns false, so the release may still deliver a
        // click, which finds an empty buffer and does nothing.
        backButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                enteredCount = 0;
                enteredPasscode = new StringBuilder();
                updatePasscodeDots(enteredCount);
                return false;
            }
        });
        prefs = getSharedPreferences(PREFS_NAME, privateMode);
        buttonImageList = prefs.getString("list_image_btns", "");
        // list_image_btns holds colon-separated file paths; index 0 to 8 map to digits 1 to 9 and
        // index 9 to digit 0. Fewer than ten parts, including an empty string which splits to one
        // part, keep every path at "None".
        String[] pathList = buttonImageList.split(":");
        if (pathList.length > 9) {
            oneImagePath = pathList[0];
            twoImagePath = pathList[1];
            threeImagePath = pathList[2];
            fourImagePath = pathList[3];
            fiveImagePath = pathList[4];
            sixImagePath = pathList[5];
            sevenImagePath = pathList[6];
            eightImagePath = pathList[7];
            nineImagePath = pathList[8];
            zeroImagePath = pathList[9];
        }
        // Same rule for every digit button: null or "None" uses the bundled drawable, an existing
        // file becomes the background, and a missing file falls back to the bundled drawable.
        if (oneImagePath == null || oneImagePath.equals("None")) {
            oneButton.setBackgroundResource(R.drawable.btn1_bg);
        } else {
            if (new File(oneImagePath).exists()) {
                Drawable d = Drawable.createFromPath(oneImagePath);
                oneButton.setBackgroundDrawable(d);
            } else {
                oneButton.setBackgroundResource(R.drawable.btn1_bg);
            }
        }
        if (twoImagePath == null || twoImagePath.equals("None")) {
            twoButton.setBackgroundResource(R.drawable.btn2_bg);
        } else {
            if (new File(twoImagePath).exists()) {
                Drawable d = Drawable.createFromPath(twoImagePath);
                twoButton.setBackgroundDrawable(d);
            } else {
                twoButton.setBackgroundResource(R.drawable.btn2_bg);
            }
        }
        if (threeImagePath == null || threeImagePath.equals("None")) {
            threeButton.setBackgroundResource(R.drawable.btn3_bg);
        } else {
            if (new File(threeImagePath).exists()) {
                Drawable d = Drawable.createFromPath(threeImagePath);
                threeButton.setBackgroundDrawable(d);
            } else {
                threeButton.setBackgroundResource(R.drawable.btn3_bg);
            }
        }
        if (fourImagePath == null || fourImagePath.equals("None")) {
            fourButton.setBackgroundResource(R.drawable.btn4_bg);
        } else {
            if (new File(fourImagePath).exists()) {
                Drawable d = Drawable.createFromPath(fourImagePath);
                fourButton.setBackgroundDrawable(d);
            } else {
                fourButton.setBackgroundResource(R.drawable.btn4_bg);
            }
        }
        if (fiveImagePath == null || fiveImagePath.equals("None")) {
            fiveButton.setBackgroundResource(R.drawable.btn5_bg);
        } else {
            if (new File(fiveImagePath).exists()) {
                Drawable d = Drawable.createFromPath(fiveImagePath);
                fiveButton.setBackgroundDrawable(d);
            } else {
                fiveButton.setBackgroundResource(R.drawable.btn5_bg);
            }
        }
        if (sixImagePath == null || sixImagePath.equals("None")) {
            sixButton.setBackgroundResource(R.drawable.btn6_bg);
        } else {
            if (new File(sixImagePath).exists()) {
                Drawable d = Drawable.createFromPath(sixImagePath);
                sixButton.setBackgroundDrawable(d);
            } else {
                sixButton.setBackgroundResource(R.drawable.btn6_bg);
            }
        }
        if (sevenImagePath == null || sevenImagePath.equals("None")) {
            sevenButton.setBackgroundResource(R.drawable.btn7_bg);
        } else {
            if (new File(sevenImagePath).exists()) {
                Drawable d = Drawable.createFromPath(sevenImagePath);
                sevenButton.setBackgroundDrawable(d);
            } else {
                sevenButton.setBackgroundResource(R.drawable.btn7_bg);
            }
        }
        if (eightImagePath == null || eightImagePath.equals("None")) {
            eightButton.setBackgroundResource(R.drawable.btn8_bg);
        } else {
            if (new File(eightImagePath).exists()) {
                Drawable d = Drawable.createFromPath(eightImagePath);
                eightButton.setBackgroundDrawable(d);
            } else {
                eightButton.setBackgroundResource(R.drawable.btn8_bg);
            }
        }
        if (nineImagePath == null || nineImagePath.equals("None")) {
            nineButton.setBackgroundResource(R.drawable.btn9_bg);
        } else {
            if (new File(nineImagePath).exists()) {
                Drawable d = Drawable.createFromPath(nineImagePath);
                nineButton.setBackgroundDrawable(d);
            } else {
                nineButton.setBackgroundResource(R.drawable.btn9_bg);
            }
        }
        if (zeroImagePath == null || zeroImagePath.equals("None")) {
            zeroButton.setBackgroundResource(R.drawable.btn0_bg);
        } else {
            if (new File(zeroImagePath).exists()) {
                Drawable d = Drawable.createFromPath(zeroImagePath);
                zeroButton.setBackgroundDrawable(d);
            } else {
                zeroButton.setBackgroundResource(R.drawable.btn0_bg);
            }
        }
        cancelButton = mLayout.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fingerprintGroup.setVisibility(View.VISIBLE);
                passwordGroup.setVisibility(View.GONE);
                // Fades the fingerprint group in over 400 ms and shows the hint only when the fade
                // ends.
                YoYo.with(Techniques.FadeIn).duration(400).repeat(0).onEnd(this::showHintText).playOn(fingerprintGroup);
            }

            private void showHintText(Animator animation) {
                hintText.setVisibility(View.VISIBLE);
            }
        });

        passDot1 = (ImageView) mLayout.findViewById(R.id.imgpass1);
        passDot2 = (ImageView) mLayout.findViewById(R.id.imgpass2);
        passDot3 = (ImageView) mLayout.findViewById(R.id.imgpass3);
        passDot4 = (ImageView) mLayout.findViewById(R.id.imgpass4);
        passDot5 = (ImageView) mLayout.findViewById(R.id.imgpass5);
        passDot6 = (ImageView) mLayout.findViewById(R.id.imgpass6);
        // Same view as backButton; updatePasscodeDots toggles its visibility.
        backButtonAlt = (TextView) mLayout.findViewById(R.id.back_btn);
        prefs = getSharedPreferences(PREFS_NAME, privateMode);
        String passString = prefs.getString("password", "");
        // Sets how many digits appendDigit accepts and when a wrong entry counts as complete in
        // verifyPasscode; it replaces the default of 6.
        passcodeLength = passString.length();
        // Lengths below 5 leave dots 5 and 6 as the layout defines them, length 5 shows dot 5, and
        // 6 or more shows dots 5 and 6. Example: "12345" gives passcodeLength 5 and dot 5 visible.
        if (passString.length() < 6) {
            if (passString.length() < 5) {
                //passcode is four digit
            } else {
                passDot5.setVisibility(View.VISIBLE);
            }
        } else {
            passDot5.setVisibility(View.VISIBLE);
            passDot6.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Ends the whole process; posted only from verifyPasscode's low-memory check.
     */
    private final Runnable exitRunnable = new Runnable() {
        @Override
        public void run() {
            System.exit(0);
        }
    };

    /**
     * Posted 220 ms after a complete wrong entry so the shake animation starts before the dots
     * empty.
     */
    private final Runnable clearPasscodeRunnable = new Runnable() {
        @Override
        public void run() {
            enteredPasscode.setLength(0);
            updatePasscodeDots(0);
            enteredCount = 0;
        }
    };


    /**
     * A match restores the timeout, records the unlock and closes everything. A mismatch does
     * nothing until the entry reaches passcodeLength; then it vibrates 200 ms, shakes the dots and
     * clears them after 220 ms.
     */
    public void verifyPasscode() {
        prefs = getSharedPreferences(PREFS_NAME, privateMode);
        String storedPassword = prefs.getString("password", "");
        if (enteredPasscode.toString().equals(storedPassword)) {
            restoreScreenTimeout();
            prefs = getSharedPreferences(PREFS_NAME, privateMode);

            recordUnlock();
            isUnlocking = true;
            finishAffinity();
            onDestroy();

            // Exit the process when free heap is low
            Long max = Runtime.getRuntime().maxMemory() / 1024 / 1024;
            Long total = Runtime.getRuntime().totalMemory() / 1024 / 1024;
            // Values are in MiB. Example: max 256 and total 220 leave 36, which is below 256 / 6 =
            // 42, so the process exits after 300 ms; total 200 leaves 56 and nothing happens.
            if (max - total < max / 6) {
                new Handler().postDelayed(exitRunnable, 300);
            }
        } else {
            // Shorter wrong entries are still being typed and get no feedback.
            if (enteredPasscode.length() == passcodeLength) {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(200);
                }
                Handler pinDeleteHandler = new Handler();
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                View dots = mLayout.findViewById(R.id.lout_dot);
                dots.startAnimation(shake);
                pinDeleteHandler.postDelayed(clearPasscodeRunnable, 220);
            }
        }
    }


    /**
     * Set to this at the start of onCreate; used for toasts and intents, including in callbacks
     * that run later.
     */
    Context activityContext;
    TextClock clock;

    /**
     * Picks one of six icons from the level, with the "z" variant while charging. Bands: up to 15,
     * 16-35, 36-55, 56-80, 81-95, above 95. Example: 42 and charging gives battery3z.
     */
    public void updateBatteryIndicator(int level, boolean isCharging) {
        TextView percentText = (TextView) mLayout.findViewById(R.id.txv_layout_lockscreen_bettery);
        percentText.setText(level + "%");
        ImageView imageView = (ImageView) mLayout.findViewById(R.id.img_layout_lockscreen_bettery);
        // level is shown as a percentage directly, as read from EXTRA_LEVEL.
        if (level <= 15) {
            if (isCharging) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.battery1z));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.battery1));
            }
        } else if (level <= 35) {
            if (isCharging) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.battery2z));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.battery2));
            }
        } else if (level <= 55) {
            if (isCharging) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.battery3z));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.battery3));
            }
        } else if (level <= 80) {
            if (isCharging) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.battery4z));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.battery4));
            }
        } else if (level <= 95) {
            if (isCharging) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.battery5z));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.battery5));
            }
        } else {
            if (isCharging) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.battery6z));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.battery6));
            }
        }
    }

    public void updatePasscodeDots(Integer number) {
        // Fills the first n dots and empties the rest for n from 1 to 6, showing the back button.
        // Any other value, such as 0 after a clear, empties all six and hides the back button.
        // Example: 3 fills dots 1-3.
        if (number == 1) {
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.openpass);
            passDot3.setImageResource(R.drawable.openpass);
            passDot4.setImageResource(R.drawable.openpass);
            passDot5.setImageResource(R.drawable.openpass);
            passDot6.setImageResource(R.drawable.openpass);
            backButtonAlt.setVisibility(View.VISIBLE);
            setCancelButtonVisible(false);
        } else if (number == 2) {
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.openpass);
            passDot4.setImageResource(R.drawable.openpass);
            passDot5.setImageResource(R.drawable.openpass);
            passDot6.setImageResource(R.drawable.openpass);
            backButtonAlt.setVisibility(View.VISIBLE);
            setCancelButtonVisible(false);
        } else if (number == 3) {
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.feelpass);
            passDot4.setImageResource(R.drawable.openpass);
            passDot5.setImageResource(R.drawable.openpass);
            passDot6.setImageResource(R.drawable.openpass);
            backButtonAlt.setVisibility(View.VISIBLE);
            setCancelButtonVisible(false);
        } else if (number == 4) {
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.feelpass);
            passDot4.setImageResource(R.drawable.feelpass);
            passDot5.setImageResource(R.drawable.openpass);
            passDot6.setImageResource(R.drawable.openpass);
            backButtonAlt.setVisibility(View.VISIBLE);
            setCancelButtonVisible(false);
        } else if (number == 5) {
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.feelpass);
            passDot4.setImageResource(R.drawable.feelpass);
            passDot5.setImageResource(R.drawable.feelpass);
            passDot6.setImageResource(R.drawable.openpass);
            backButtonAlt.setVisibility(View.VISIBLE);
            setCancelButtonVisible(false);
        } else if (number == 6) {
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.feelpass);
            passDot4.setImageResource(R.drawable.feelpass);
            passDot5.setImageResource(R.drawable.feelpass);
            passDot6.setImageResource(R.drawable.feelpass);
            backButtonAlt.setVisibility(View.VISIBLE);
            setCancelButtonVisible(false);
        } else {
            passDot1.setImageResource(R.drawable.openpass);
            passDot2.setImageResource(R.drawable.openpass);
            passDot3.setImageResource(R.drawable.openpass);
            passDot4.setImageResource(R.drawable.openpass);
            passDot5.setImageResource(R.drawable.openpass);
            passDot6.setImageResource(R.drawable.openpass);
            backButtonAlt.setVisibility(View.GONE);
            setCancelButtonVisible(false);
        }
    }

    @Override
    public void onSucceeded() {
        Log.e("hnv123", "onLoginSuccess: ");
        // A scan started from the biometric button while the password group is visible unlocks at
        // once; with the fingerprint group visible the flare plays first and its end calls
        // completeUnlock.
        if (fingerprintGroup.isShown()) {
            playSuccessFlare();
        } else {
            completeUnlock();
        }
    }

    @Override
    public void onFailed() {
        // playFailureFlare returns early unless the fingerprint group is showing.
        playFailureFlare();
    }

    /**
     * Cancellation needs no action here.
     */
    @Override
    public void onCanceled() {

    }

    /**
     * Switches back to the password keypad and restarts fingerprint scanning after 30 s; onTick is
     * empty, the 1 s interval only drives the countdown. The timer is kept in lockoutTimer so
     * onDestroy can cancel it.
     */
    @Override
    public void onLockout() {
        fingerprintGroup.setVisibility(View.GONE);
        passwordGroup.setVisibility(View.VISIBLE);
        Toast.makeText(activityContext, getString(R.string.scan_failed_too_5), Toast.LENGTH_SHORT).show();
        lockoutTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                startFingerprintAuth();
                Toast.makeText(activityContext, getString(R.string.identify_ready), Toast.LENGTH_SHORT).show();
            }

        }.start();
    }

    private CountDownTimer lockoutTimer;
    /**
     * Set to false when a required permission is missing, which skips the whole setup block in
     * onCreate.
     */
    private Boolean canProceed = Boolean.TRUE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // check permissions draw overlays
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Write-settings and draw-over-apps are both needed: the first for the timeout
            // changes, the second for addView. finish does not stop onCreate; only canProceed
            // keeps the setup from running.
            if (!Settings.System.canWrite(this) || !Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                canProceed = Boolean.FALSE;
                isUnlocking = true;
                Log.e("hnv2222222", "onCreauuuu: unlockscreen");
                finish();
            }
            // READ_PHONE_STATE is needed for the call listener registered below.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                canProceed = Boolean.FALSE;
                isUnlocking = true;
                finish();
            }
        }

        Log.e("hnv2222222", "onCreate: unlockscreen");
        // Order matters: setupLockView provides prefs, mLayout, dateTimeText and unlockCount that
        // setupKeypad, initAds and setupFingerprintView read, and setupFingerprintView sets
        // fingerprintGroup that the cancel button and callbacks use.
        if (canProceed) {
            setupLockView();
            // ACTION_BATTERY_CHANGED is sticky, so batteryReceiver receives the current state as
            // soon as it is registered. The two power receivers re-register it whenever a charger
            // is connected or removed.
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            registerReceiver(batteryReceiverStarter, new IntentFilter(Intent.ACTION_POWER_CONNECTED));
            registerReceiver(batteryReceiverRestarter, new IntentFilter(Intent.ACTION_POWER_DISCONNECTED));
            invalidateOptionsMenu();
            setupKeypad();
            startHomeKeyWatcher();
            initAds();
            setupFingerprintView();
            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            callStateListener = new CallStateListener();
            // The call listener lets an incoming or active call close the lock; onDestroy removes
            // it with LISTEN_NONE.
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        // Registered even when canProceed is false; any exception is ignored. onDestroy calls
        // unregister.
        screenLockController = new ScreenLockController();
        try {
            screenLockController.register(this);
        } catch (Exception e) {
        }
        // A value from 0 to 9, replaced by 100 on API 26 and up.
        randomValue = new Random().nextInt(10);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            randomValue = 100;
        }
        // Runs on every onCreate, including when permissions are missing.
        startLockService();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Can run twice, first when unlock or call paths call it directly and again when the system
     * destroys the activity, so each teardown step is in its own try block. Receivers are
     * unregistered with batteryReceiver last, because it may already have unregistered itself and
     * its exception must not skip the other two.
     */
    @Override
    public void onDestroy() {
        Log.e("hnv1221", "onDestroy: ");
        if (lockoutTimer != null) {
            lockoutTimer.cancel();
        }
        try {
            homeKeyWatcher.stopWatch();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (callStateListener != null) {
                telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            unregisterReceiver(batteryReceiverStarter);
            unregisterReceiver(batteryReceiverRestarter);
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            screenLockController.unregister();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mLayout is static and stays set after removal, so a second removeView throws and the
        // exception is printed.
        try {
            if (mLayout != null) {
                if (mWindowManager != null) {
                    {
                        mWindowManager.removeView(mLayout);
                        Log.e("hnv1234", "onDestroy: " + mLayout + "__" + mWindowManager);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    Handler handler = new Handler();
    boolean active = true;

    /**
     * Moves this task back to the front each time the activity pauses, so switching away returns
     * to the lock; any exception is printed and ignored.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            ActivityManager activityManager = (ActivityManager) getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.moveTaskToFront(getTaskId(), 0);
            Log.e("hnv222", "onPause: ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.e("hnv1212", "onWindowFocusChanged");
        // When focus is lost, for example when the notification shade opens, it calls
        // StatusBarManager.collapse through reflection on the "statusbar" service; any failure is
        // ignored.
        if (!hasFocus) {
            // Đóng thanh thông báo hệ thống
            try {
                Object statusBarManager = getSystemService("statusbar");
                Method collapse = Class.forName("android.app.StatusBarManager").getMethod("collapse");
                collapse.setAccessible(true);
                collapse.invoke(statusBarManager);
            } catch (Exception e) {
            }
        }
    }

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging, so the "z" icon stays while plugged in at 100%.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            try {
                updateBatteryIndicator(level, isCharging);
            } catch (Exception e) {
            }
            // Unregisters after the first update, so the icon changes only when a power connect or
            // disconnect registers it again.
            unregisterReceiver(this);
        }
    };

    /**
     * Registers batteryReceiver again on charger connect so the icon switches to charging.
     */
    private final BroadcastReceiver batteryReceiverStarter = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        }
    };

    /**
     * Registers batteryReceiver again on charger disconnect so the icon switches back.
     */
    private final BroadcastReceiver batteryReceiverRestarter = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // API 30 and up use refreshTime; earlier versions write the time text directly in the same
        // "hh:mm a" pattern.
        if (clock != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                clock.refreshTime();
            } else {
                Date currentTime = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                String formattedTime = sdf.format(currentTime);
                clock.setText(formattedTime);
            }
        }
        statePrefs = getSharedPreferences("passcode.photokeypad.preferences", privateMode);
        SharedPreferences.Editor editor = statePrefs.edit();
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Seconds since midnight, the same encoding as recent_unlock. Example: 09:00:05 gives
        // 32405.
        int resume_time = hour * 3600 + minute * 60 + second;
        editor.putInt("recent_resume", resume_time);
        editor.apply();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The overlay permission can be revoked while paused, so it is checked again on each
            // resume.
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                isUnlocking = true;
                Log.d("HNV3456", "onCreate:2 ");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Each call regenerates the key and reinitialises the cipher; scanning starts only when
     * initCipher succeeds, otherwise nothing happens.
     */
    public void startFingerprintAuth() {
        fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        try {
            generateKey();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (initCipher()) {
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
            FingerprintAuthenticator fau = new
                    FingerprintAuthenticator(this);
            fau.startAuthentication(fingerprintManager, cryptoObject);
        }
    }

    // Keypad implementation

    public void appendDigit(String digit) {
        // The count is raised first and rolled back when it exceeds passcodeLength. Example: with
        // passcodeLength 4, a fifth tap makes it 5, which is rolled back to 4 and the digit is
        // dropped.
        enteredCount++;
        if (enteredCount <= passcodeLength) {
            updatePasscodeDots(enteredCount);
            enteredPasscode.append(digit);
        } else {
            enteredCount--;
        }
    }

    /**
     * One shared instance, reused for every tap by verifyAfterDelay.
     */
    private final Runnable verifyRunnable = new Runnable() {
        @Override
        public void run() {
            verifyPasscode();
        }
    };

    public void verifyAfterDelay() {
        // Runs 80 ms after the tap on the main looper, after appendDigit has updated the dots and
        // buffer.
        new Handler().postDelayed(verifyRunnable, 80);
    }

    /**
     * Quảng cáo giao diện mở khóa
     */
    public AdView loadBannerAd(Activity activity, FrameLayout adContainer) {
        // Returns null without an ad when consent is missing or the user is pro, leaving the
        // container as it was.
        if (!AdPolicy.AdPolicyChecker.create(activity).hasConsent()){
            return null;
        }

        if (com.drarotra.main.main.ProPreferences.Companion.getInstance(activity).isPro()) {
            return null;
        }
        AdView adView = new AdView(activity);
        // Unit id and size are set before loadAd, which needs both.
        adView.setAdUnitId(activity.getString(R.string.admob_banner_id));
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = createAdSize(activity);
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The container is hidden when loading fails and shown when an ad loads.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        return adView;
    }

    /**
     * Default kept only if initAds does not run; initAds replaces it from COUNT_UNLOCK_SHOW_ADS.
     */
    private int minUnlockCountForAds = 50;
    /**
     * Read from count_unlock in setupLockView; recordUnlock stores this plus one.
     */
    public int unlockCount = 0;
    /**
     * 0 is Context.MODE_PRIVATE, passed to each getSharedPreferences call.
     */
    int privateMode = 0;
    /**
     * "None" means "use the bundled button image"; setupKeypad replaces these only when
     * list_image_btns has at least ten parts.
     */
    String oneImagePath = "None", twoImagePath = "None",
            threeImagePath = "None", fourImagePath = "None",
            fiveImagePath = "None", sixImagePath = "None",
            sevenImagePath = "None", eightImagePath = "None",
            nineImagePath = "None", zeroImagePath = "None";
    /**
     * Default replaced in setupKeypad by the stored password length.
     */
    private int passcodeLength = 6;
    int randomValue;
    String buttonImageList;


    /**
     * Every finish, including from onBackPressed and completeUnlock, ends with a fade-out and no
     * enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // The base back handling is followed by finish, so the fade-out transition applies.
        super.onBackPressed();
        finish();
    }

}
