/*
 * Runs the splash flow. onCreate initializes the ad helper, which either gathers consent or
 * reports an init error. When consent is enabled, a 2 s loading timer fills the progress bar; at
 * its end a 7 s timeout starts, language and permissions are checked, and an ad is loaded, with
 * MainActivity opened after the ad is shown or fails. The timeout opens MainActivity itself if no
 * ad result arrived. onPause and onResume pause and resume both timers, and the paused flag keeps
 * late callbacks from navigating while the activity is in the background.
 */
package com.drarotra.main.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.kunkun.passcode.R;
import com.drarotra.language.LanguageActivity;
import com.drarotra.permission.PermissionCallActivity;
import com.drarotra.permission.PermissionOverlayActivity;
import com.drarotra.permission.PermissionSettingActivity;
import com.drarotra.wallpaper.UILApplication;

import result.VoidResult;

import app.billing.viewmodel.InAppPurchasedViewModel;
import app.consent.AdHelper;
import app.consent.ConsentManager;

import ads.AdDisplayer;
import pb.PrefsManager;
import ads.ServiceStarter;

import java.util.concurrent.atomic.AtomicBoolean;

import timer.CountDownTimer;

public class SplashActivity extends AppCompatActivity {
    LinearProgressIndicator progressBar;
    TextView loadingText;
    boolean paused;
    boolean timerFinished;
    private ConstraintLayout adsLayout;
    private InAppPurchasedViewModel viewModel;
    private boolean adShown = false;
    /**
     * Lets initApplication run UILApplication.initialize at most once, even though several paths
     * call it.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Ticks every 10 ms for 2000 ms; progress is 2000 minus the time left, e.g. 1200 ms left gives
     * 800 of the bar's 2000.
     */
    private final CountDownTimer loadingTimer = new CountDownTimer(2000L, 10L) {

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != progressBar) {
                progressBar.setProgress(2000 - (int) millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            // The timeout starts before the checks and the ad load, so MainActivity still opens if
            // the ad callback never arrives.
            timeoutTimer.start();
            initApplication();
            // A failing check has already launched another activity and finished this one, so
            // returning here skips the ad flow.
            if (!ensureLanguageSelected())
                return;
            if (!checkPermissions())
                return;
            adsLayout.setVisibility(View.VISIBLE);
            AdDisplayer.getInstance().loadAd(SplashActivity.this, new AdDisplayer.AdCallback() {
                @Override
                public void onAdLoaded() {
                    // A result that arrives while paused is dropped and adShown stays false, so
                    // navigation is left to the timeout or to onResume.
                    if (paused) {
                        return;
                    }
                    // Setting adShown stops the timeout from opening MainActivity a second time.
                    adShown = true;
                    adsLayout.setVisibility(View.GONE);
                    AdDisplayer.getInstance().showAd(SplashActivity.this, () -> openMainActivity());
                }

                @Override
                public void onAdFailed() {
                    if (paused) {
                        return;
                    }
                    adShown = true;
                    openMainActivity();
                }
            });
        }
    };
    /**
     * onInitResult can shorten this to 1500 ms. Ticks reuse 2000 minus the time left while the ads
     * layout is hidden, e.g. 6000 ms left gives -4000, so the bar only moves in the last 2000 ms.
     */
    private final CountDownTimer timeoutTimer = new CountDownTimer(7000L, 10L) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (!adsLayout.isShown() && null != progressBar)
                progressBar.setProgress(2000 - (int) millisUntilFinished);
        }

        @Override
        public void onFinish() {
            Log.e("hnv12345", "onTimerFinish: " + adShown);
            // Set even when navigation is skipped, so onResume opens MainActivity after a pause.
            timerFinished = true;
            if (!adShown && !paused && ensureLanguageSelected()) {
                openMainActivity();
            }
        }
    };

    private void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Zero animations, so the switch to MainActivity is instant.
        overridePendingTransition(0, 0);
        finish();
    }

    private void initAds() {
        try {
            ServiceStarter.Companion.start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When FIRST_OPEN_LANGUAGE is false, LanguageActivity is launched and this activity finishes,
     * so callers must stop when this returns false.
     */
    private boolean ensureLanguageSelected() {
        PrefsManager prefsManager = new PrefsManager();
        if (prefsManager.getBoolean("FIRST_OPEN_LANGUAGE")) {
            return true;
        } else {
            Intent intent = new Intent(this, LanguageActivity.class);
            startActivity(intent);
            finish();
            return false;
        }
    }


    /**
     * Checks run in order: write-settings and overlay (API 23+ only), then READ_PHONE_STATE. The
     * first missing permission launches its screen, sets paused so pending timer and ad callbacks
     * do nothing, and finishes.
     */
    private boolean checkPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                startActivity(new Intent(this, PermissionSettingActivity.class));
                paused = true;
                finish();
                return false;
            }
            if (!Settings.canDrawOverlays(this)) {
                startActivity(new Intent(this, PermissionOverlayActivity.class));
                paused = true;
                finish();
                return false;
            }
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, PermissionCallActivity.class));
            paused = true;
            finish();
            return false;
        }
        return true;
    }

    private void initApplication() {
        if (initialized.getAndSet(true)) return;
        UILApplication.initialize();
    }

    /**
     * Consent-enabled path: starts the loading timer, whose onFinish leads to the ad flow.
     */
    private VoidResult enableConsent() {
        Log.e("hnv123", "gatherConsent: enable");
        loadingTimer.start();
        return null;
    }

    /**
     * Consent-disabled path: skips the timers and the ad, and opens MainActivity as soon as
     * language and permissions are in place.
     */
    private VoidResult disableConsent() {
        Log.e("hnv123", "gatherConsent: disable");
        if (ensureLanguageSelected() && checkPermissions()) {
            openMainActivity();
        }
        return null;
    }

    private VoidResult gatherConsent() {
        ConsentManager consentManager = ConsentManager.Companion.getInstance(this);
        consentManager.gatherConsent(this, this::enableConsent, this::disableConsent, 1500L);
        // initApplication is called at once if ads can already be requested; its guard keeps later
        // calls from repeating the work.
        if ( consentManager.canRequestAds()) {
            initApplication();
        }
        return null;
    }

    private VoidResult onInitResult(AdHelper.AdLoadError adError) {
        Log.e("hnv123", "onCreate: " + adError);
        initApplication();
        // After an init error the timeout is cut to 1500 ms and started directly, skipping the
        // loading timer and the ad, so MainActivity opens when it ends unless a language still has
        // to be chosen.
        timeoutTimer.setMillisInFuture(1500L);
        timeoutTimer.start();
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadingText = findViewById(R.id.txt_loading);
        loadingText.setText(getString(R.string.loading) + "....");
        progressBar = findViewById(R.id.progress);
        // A max of 2000 matches the loading timer's length in ms, so progress equals elapsed ms.
        progressBar.setMax(2000);
        adsLayout = findViewById(R.id.ctlLoadAds);
        viewModel = new ViewModelProvider(this).get(InAppPurchasedViewModel.class);
        initAds();
        AdHelper.Companion.initialize(this::gatherConsent, this::onInitResult, SplashActivity.this, 1500);
    }

    @Override
    protected void onPause() {
        paused = true;
        if (loadingTimer.isRunning()) {
            loadingTimer.pause();
        }
        if (timeoutTimer.isRunning()) {
            timeoutTimer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (loadingTimer.isPaused()) {
            loadingTimer.resume();
        }
        if (timeoutTimer.isPaused()) {
            timeoutTimer.resume();
        }
        // If the timeout ended while paused, navigation happens here.
        if (timerFinished) {
            openMainActivity();
        }
    }
}
