/*
 * Drives the main settings screen of a passcode lock: it mirrors stored flags into the lock and
 * fingerprint switches, starts or stops MainService along with WorkManager scheduling, and routes
 * taps to the passcode, wallpaper, style, language and premium screens. Two preference files are
 * shared by most methods: MY_PREFS holds the password, the fingerprint flag and ad counters, while
 * the passcode file holds service_enabled, which startLockService and stopLockService keep in step
 * with the service. Several actions pass through AdManager first; when it denies, the action code
 * is kept in pendingAction and onResume replays it once. Gallery wallpapers travel from the picker
 * (request 1) through onActivityResult and a uCrop intent on cropLauncher, ending in onCropResult.
 * onResume also redirects to permission screens and finishes when write-settings, overlay or
 * phone-state access is missing.
 */
package com.drarotra.main.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import permissions.PermissionListener;
import permissions.PermissionRequest;

import app.billing.viewmodel.InAppPurchasedViewModel;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.kunkun.passcode.R;
import com.drarotra.background.ListWallpaperActivity;
import com.drarotra.keypad.ActivityCreatePasscodeT;
import com.drarotra.keypad.ActivityPasscodeOld;
import com.drarotra.keypad.UnlockScreenActivity;
import com.drarotra.language.LanguageActivity;
import com.drarotra.permission.PermissionCallActivity;
import com.drarotra.permission.PermissionOverlayActivity;
import com.drarotra.permission.PermissionSettingActivity;
import com.drarotra.wallpaper.UILApplication;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import k9.LocaleHelper;

import common.LanguageSelectedEvent;
import common.WriteSettingsRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import exit.ExitAdDialog;
import exit.SessionPrefs;

import org.greenrobot.eventbus.ThreadMode;

import helpers.AdManager;
import helpers.NativeAds;
import helpers.OverlayHelper;
import pb.PrefsManager;

import moreapps.MoreAppsLoader;

import fingerprint.FingerprintSupport;

import utils.TemplateView;
import utils.WorkManagerUtils;

public class MainActivity extends BaseAppCompatActivity {
    /**
     * Main preference file, holding the password, the fingerprint flag, the saved screen-off
     * timeout and COUNT_UNLOCK_SHOW_ADS.
     */
    public static String prefsName = "MY_PREFS";
    /**
     * Second file, holding service_enabled and recent_open_banner.
     */
    public static String passcodePrefsName = "passcode.photokeypad.preferences";
    /**
     * 0 equals Context.MODE_PRIVATE, so both files are opened private to the app.
     */
    int prefsMode = 0;

    boolean active = false;

    private SharedPreferences mainPreferences;

    private SharedPreferences passcodePreferences;

    private MoreAppsLoader moreAppsLoader;

    ConstraintLayout groupChangePassword;
    ConstraintLayout groupChangeWallpaper;
    ConstraintLayout groupSetStyleLock;
    CardView cardEnableFingerprint;
    CardView cardSetStylePassCode;



    private Switch lockSwitch;
    private Switch fingerprintSwitch;

    private InAppPurchasedViewModel viewModel;

    Dialog permissionDialog;
    boolean permissionDialogShowing;

    Context appContext;

    ConstraintLayout groupPolicy;
    ConstraintLayout groupLanguage;
    ImageView proBadge;
    private TemplateView templateView;
    private FrameLayout adContainer;

    int adVariant;
    private NativeAd nativeAd;
    private Dialog closeAppDialog;

    /**
     * Codes stored in pendingAction when an ad gate denies; 0 means nothing is pending, so these
     * must stay nonzero and distinct for the switch in onResume.
     */
    private final int actionPasscode = 0x1;
    private final int actionWallpaperList = 0x2;
    private final int actionGallery = 0x3;

    /**
     * Set by AdManager onDenied callbacks and reset to 0 by onResume after it starts the
     * remembered screen, so a denied action is replayed at most once.
     */
    private int pendingAction = 0x0;

    private boolean hasPendingFlag = false;
    /**
     * Only written to the log next to installTime.
     */
    private long checkTime = 1628737270000L;
    /**
     * Filled from the package's firstInstallTime in onCreate; stays 0 if that lookup throws.
     */
    private long installTime;

    /**
     * Receives the uCrop result; onCropResult handles it.
     */
    private ActivityResultLauncher<Intent> cropLauncher;

    /**
     * Set by resetActivity when a language change targets this screen, consumed in onResume.
     */
    private boolean recreateOnResume = false;


    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateListener;
    /**
     * Compared with the client's staleness in days, not with a Play update priority: a flexible
     * update is offered only once the installed version is at least this many days stale.
     */
    private int minUpdatePriority = 3;

    /**
     * Activity Result API launchers must be registered before the activity reaches STARTED, so it
     * is done at construction. The install listener is one stored instance so that onDestroy can
     * unregister the exact object checkAppUpdate registered.
     */
    public MainActivity() {
        cropLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onCropResult);
        installStateListener = state -> onInstallStateChanged(state);
    }

    /**
     * Checks for a store update once per value of the shared UILApplication.updateChecked flag.
     * Later calls, for example after recreate, return before creating appUpdateManager, which is
     * why onDestroy tests it for null.
     */
    private void checkAppUpdate() {
        Log.e("hnv4444444", "checkUpdate: " + UILApplication.updateChecked);
        if (UILApplication.updateChecked) {
            return;
        }
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The flag is set before the asynchronous query finishes, so a second onCreate while it is
        // pending does not start another check.
        UILApplication.updateChecked = true;
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();


        appUpdateInfoTask.addOnSuccessListener(result -> handleUpdateAvailability(result));


        appUpdateInfoTask.addOnFailureListener(e -> onUpdateFailure(e));

        // Lets a flexible download that reaches DOWNLOADED show the restart snackbar through
        // onInstallStateChanged.
        appUpdateManager.registerListener(installStateListener);
    }



    /**
     * Reads one Firestore document per onCreate; onUnlockCountLoaded parses it into
     * COUNT_UNLOCK_SHOW_ADS.
     */
    private void fetchUnlockCount() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("kunkuncount").document("unlock").get().addOnCompleteListener(task -> onUnlockCountLoaded(task));
    }


    /**
     * Shows at most one explanation dialog per call, overlay first, so write-settings is only
     * checked once overlay access is already granted. Below API 23 nothing happens. The
     * write-settings branch also fires a WriteSettingsRequest alongside the dialog.
     */
    public void checkPermissions(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !OverlayHelper.INSTANCE.canDraw(appContext)) {
            showPermissionDialog(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            Log.i("HNV7878","overlay");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(MainActivity.this)) {
            showPermissionDialog(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            new WriteSettingsRequest(MainActivity.this, "android:write_settings").request();
        }
    }

    /**
     * Real display height minus usable height, e.g. real 2340 and usable 2214 give 126; equal
     * heights give 0. Only used for the height logged in onCreate.
     */
    private int getNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

    /**
     * Builds the bottom-anchored exit dialog once and starts loading its native ad; onBackPressed
     * only shows it after onNativeAdLoaded has stored nativeAd.
     */
    private void createCloseAppDialog() {
        closeAppDialog = new Dialog(this);
        closeAppDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        closeAppDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        closeAppDialog.setContentView(R.layout.dialog_warning_close_app);
        Window window = closeAppDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        final FrameLayout frameLayout = closeAppDialog.findViewById(R.id.native_ads);

        closeAppDialog.setOnKeyListener((dialogInterface, i, keyEvent) ->
                onCloseDialogKey(dialogInterface, i, keyEvent));

        NativeAds.loadNativeAd(this, frameLayout,
                (ad, nativeAdView) -> onNativeAdLoaded(ad, nativeAdView));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, hence before super.onCreate
        // and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_new);
        appContext = this;

        createCloseAppDialog();

        checkAppUpdate();

        viewModel = new ViewModelProvider(this).get(InAppPurchasedViewModel.class);

        // Both files are loaded before fetchUnlockCount, whose callback writes into
        // mainPreferences.
        mainPreferences = getSharedPreferences(prefsName, prefsMode);
        passcodePreferences = getSharedPreferences(passcodePrefsName, prefsMode);

        fetchUnlockCount();

        templateView = findViewById(R.id.native_view);
        adContainer = findViewById(R.id.adView);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Used only in the log line below.
        int height = metrics.heightPixels + getNavigationBarHeight();
        Log.e("hnv2323", "onCreate: " + height);

        AdManager.getInstance().loadBanner(this, adContainer);


        // Registering delivers any sticky LanguageSelectedEvent to resetActivity right away;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);



        // Reads the system timeout in milliseconds (60000 if unset) and saves it as
        // current_setting_screen_off, unless it equals UnlockScreenActivity.lockScreenOffTimeout,
        // so that value never replaces the stored one.
        int currentSettingScreenOff = Settings.System.getInt(getContentResolver(),Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        if (currentSettingScreenOff != UnlockScreenActivity.lockScreenOffTimeout) {
            SharedPreferences.Editor editor = mainPreferences.edit();
            editor.putInt("current_setting_screen_off",currentSettingScreenOff);
            editor.apply();
        }

        groupChangePassword = findViewById(R.id.groupChangePass);
        groupChangeWallpaper = findViewById(R.id.groupChangeWallpaper);
        groupSetStyleLock = findViewById(R.id.groupSetStyleLock);
        cardSetStylePassCode = findViewById(R.id.cvSetStylePassCode);
        cardEnableFingerprint = findViewById(R.id.cvEnableFingerprint);
        groupPolicy = findViewById(R.id.groupPolicy);
        groupLanguage = findViewById(R.id.groupLanguage);

        lockSwitch = findViewById(R.id.enable_lock);
        fingerprintSwitch = findViewById(R.id.enable_fingerprint);

        proBadge = findViewById(R.id.ivPro);

        final String password = mainPreferences.getString("password", "");
        final Boolean service_state = passcodePreferences.getBoolean("service_enabled", false);

        // With a password and service_enabled set, the switch is checked and the service started;
        // with no password the service is stopped and the switch cleared; a password with the
        // service disabled leaves the switch as laid out. The listener is attached later, so these
        // setChecked calls do not trigger it.
        if(password.length() > 0){
            if(service_state){
                lockSwitch.setChecked(true);
                startLockService();
            }
        }else{
            stopLockService();

            lockSwitch.setChecked(false);
        }

        // incomming_state is reset to false on every creation.
        SharedPreferences.Editor editor = mainPreferences.edit();
        editor.putBoolean("incomming_state", false);
        editor.apply();

        try {
            PackageManager packageManager =  getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    getPackageName(), 0);
            long dateInstalled = packageInfo.firstInstallTime;
            installTime = dateInstalled;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("checkTime", "mTimeInstall: " + installTime + " mTimeCheck: " + checkTime);

        // The fingerprint card only appears when hardware is detected.
        if(FingerprintSupport.isHardwareDetected(this)) {
            cardEnableFingerprint.setVisibility(View.VISIBLE);
        } else {
            cardEnableFingerprint.setVisibility(View.GONE);
        }

        // The stored flag stays true only if fingerprints are enrolled; otherwise it is rewritten
        // false, so the switch never starts checked without an enrolled fingerprint.
        if(mainPreferences.getBoolean("app_fingerprint_state", false)){
            if (FingerprintSupport.hasEnrolled(this)) {
                fingerprintSwitch.setChecked(true);
            } else {
                fingerprintSwitch.setChecked(false);
                editor = mainPreferences.edit();
                editor.putBoolean("app_fingerprint_state",false);
                editor.apply();
            }
        }else{
            fingerprintSwitch.setChecked(false);
            editor = mainPreferences.edit();
            editor.putBoolean("app_fingerprint_state",false);
            editor.apply();
        }


        // Turning on shows any permission dialog, then starts the service when a password exists,
        // or opens passcode creation without setting service_enabled. Turning off clears the flag
        // and stops the service.
        lockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkPermissions();

                    if(mainPreferences.getString("password", "").length() > 0){
                        startLockService();

                        SharedPreferences.Editor editor = passcodePreferences.edit();
                        editor.putBoolean("service_enabled", true);
                        editor.apply();
                    }else{
                        Intent intent = new Intent(appContext, ActivityCreatePasscodeT.class);
                        startActivity(intent);
                    }
                }else{
                    SharedPreferences.Editor editor = passcodePreferences.edit();
                    editor.putBoolean("service_enabled", false);
                    editor.apply();


                    stopLockService();
                }
            }
        });


        // Ad-gated: on allow, the file is fetched again before reading the password; a password
        // leads to ActivityPasscodeOld, none to ActivityCreatePasscodeT.
        groupChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissions();



                AdManager.getInstance().showAd(MainActivity.this, new AdManager.Callback() {
                    @Override
                    public void onAllowed() {
                        mainPreferences = getSharedPreferences(prefsName, prefsMode);
                        if (mainPreferences.getString("password", "").length() > 0) {
                            Intent intent = new Intent(appContext, ActivityPasscodeOld.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(appContext, ActivityCreatePasscodeT.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDenied() {
                        // onResume will open the same screen later.
                        pendingAction = actionPasscode;
                    }
                });




            }
        });

        groupChangeWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                showWallpaperDialog();

            }
        });

        fingerprintSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setFingerprintEnabled(isChecked);
            }
        });

        groupSetStyleLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, StyleLockActivity.class);
                startActivity(intent);
            }
        });

        // The catch keeps a device with no app able to view the link from crashing with
        // ActivityNotFoundException.
        groupPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    final String url = "http://app-policy.example/policy";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });

        groupLanguage.setOnClickListener(view -> onLanguageClick(view));


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        String packageName = getApplicationContext().getPackageName();
        String language = Locale.getDefault().getLanguage();
        // The query carries this package name, the default locale's language and a cap of six
        // apps.
        final String execUrlMoreApps = "https://more-apps.example/"
                + "_ah/api/"
                + "more_app"
                + "/"
                + "v1"
                + "/"
                + "get_more_app"
                + "?app_id="
                + packageName
                + "&hl="
                + language
                + "&max_number=6";
        // Construction failures are swallowed, leaving moreAppsLoader null.
        try {
            moreAppsLoader = new MoreAppsLoader(this, execUrlMoreApps,
                    1,
                    30, language);
        } catch (Exception ex) {

        }

        // nextInt(2) yields 0 or 1; on API 26 and above it is always forced to 0.
        Random random = new Random();
        adVariant = random.nextInt(2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            adVariant = 0;
        }


        proBadge.setOnClickListener(view -> onProClick(view));
    }

    /**
     * Pro users get a toast; everyone else is sent to PremiumActivity.
     */
    private void onProClick(View view) {
        if (ProPreferences.Companion.getInstance(this).isPro2()) {
            Toast.makeText(this, R.string.text_congratulation_vip_member,Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, PremiumActivity.class));
        }
    }

    /**
     * LENGTH_INDEFINITE keeps it shown until the user taps restart, which calls completeUpdate.
     */
    private void showUpdateSnackbar() {
        Log.e("hnv4444444", "popupSnackbarForCompleteUpdate: ");
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.tv_update_app_completed), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.tv_restart, view -> onRestartUpdateClick(view));
        snackbar.setActionTextColor(ContextCompat.getColor(this, android.R.color.white));
        snackbar.show();
    }

    /**
     * Starts a flexible update only when all three hold: an update is available, staleness is at
     * least minUpdatePriority days (null counts as -1, so it never passes), and the flexible type
     * is allowed. E.g. 5 days stale starts the flow, 2 days does nothing. A developer-triggered
     * update that is already downloaded gets the restart snackbar instead.
     */
    private void handleUpdateAvailability(AppUpdateInfo appUpdateInfo) {
        Log.e("hnv4444444", "addOnSuccessListener: "
                + appUpdateInfo.updateAvailability());
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && (appUpdateInfo.clientVersionStalenessDays() != null ? appUpdateInfo.clientVersionStalenessDays() : -1) >= minUpdatePriority
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE);

        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            /*
             * If the update is downloaded but not installed,
             * notify the user to complete the update.
             */
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar();
            }
        }
    }

    /**
     * Request code 99; a failed send is only printed.
     */
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo, int type) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, type, this, 99);
            Log.e("hnv4444444", "requestUpdate: ");
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    private void onInstallStateChanged(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar();
        }
    }

    /**
     * Only RESULT_OK is handled: the cropped file's path is stored as deviceimagebackground in the
     * default preferences, and imagebackground in the main file is blanked.
     */
    private void onCropResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            final Uri resultUri = UCrop.getOutput(result.getData());
            String newUrl = resultUri.getPath();

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("deviceimagebackground", newUrl);
            editor.apply();


            mainPreferences = getSharedPreferences(prefsName, prefsMode);
            editor = mainPreferences.edit();
            editor.putString("imagebackground", "");
            editor.apply();

            Toast.makeText(MainActivity.this, getString(R.string.set_wallpaper), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Back inside the exit dialog finishes the activity and frees the ad; returning false leaves
     * the key unconsumed, so the dialog's own back handling also runs.
     */
    private boolean onCloseDialogKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        }
        return false;
    }

    /**
     * A non-null nativeAd is what lets onBackPressed show the exit dialog.
     */
    private void onNativeAdLoaded(NativeAd nativeAd, NativeAdView nativeAdView) {
        NativeAds.populateNativeAd(nativeAd, nativeAdView);
        this.nativeAd = nativeAd;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }

        super.onDestroy();
    }

    /**
     * Permission gates run in order (write settings, overlay, phone state); each opens its
     * explainer screen, finishes this one and skips the rest of onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // check write-settings and overlay permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasWriteSettingsPermission = Settings.System.canWrite(this);
            if (!hasWriteSettingsPermission) {
                final Intent intent = new Intent(this, PermissionSettingActivity.class);
                startActivity(intent);
                finish();
                return;
            }
            if (!Settings.canDrawOverlays(this)) {
                final Intent intent = new Intent(this, PermissionOverlayActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            final Intent intent = new Intent(this, PermissionCallActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // Replays the action an ad gate denied earlier.
        switch (pendingAction) {
            case actionPasscode: {
                mainPreferences = getSharedPreferences(prefsName, prefsMode);
                final String password = mainPreferences.getString("password", "");
                if (password.length() > 0) {
                    Intent intent = new Intent(appContext, ActivityPasscodeOld.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(appContext, ActivityCreatePasscodeT.class);
                    startActivity(intent);
                }
                pendingAction = 0;
                break;
            }

            case actionWallpaperList: {
                Intent intent = new Intent(this, ListWallpaperActivity.class);
                startActivity(intent);
                pendingAction = 0;
                break;
            }

            case actionGallery: {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Uses request code 1, like the dialog's picker, so the result also goes on to
                // cropWallpaper.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                pendingAction = 0;
                break;
            }
        }

        // Extras are replaced with an empty bundle before recreate, so the new instance starts
        // without them.
        if (recreateOnResume) {
            getIntent().replaceExtras(new Bundle());
            this.recreate();
            recreateOnResume = false;
        }

        // Purchases are restored again on each resume.
        if (viewModel != null) {
            viewModel.restorePurchased(false);
        }

        // The same sync as in onCreate, but the switch listener is attached by now, so a
        // setChecked that changes state runs onCheckedChanged.
        final Boolean service_state = passcodePreferences.getBoolean("service_enabled", false);
        final String password = mainPreferences.getString("password", "");


        if(password.length() > 0){
            if(service_state){
                lockSwitch.setChecked(true);
                startLockService();
            }
        }else{
            stopLockService();

            lockSwitch.setChecked(false);
        }


        SharedPreferences.Editor editor;
        // Keeps the flag only while fingerprints are enrolled and it was stored true; otherwise
        // writes false, covering fingerprints removed in system settings.
        if (FingerprintSupport.hasEnrolled(this) && mainPreferences.getBoolean("app_fingerprint_state", false)) {
            editor = mainPreferences.edit();
            editor.putBoolean("app_fingerprint_state", true);
            editor.apply();
            fingerprintSwitch.setChecked(true);

        } else {
            editor = mainPreferences.edit();
            editor.putBoolean("app_fingerprint_state", false);
            editor.apply();
            fingerprintSwitch.setChecked(false);
        }


        // Time is counted in seconds since midnight, e.g. 10:15:30 gives 36930. If
        // recent_open_banner is positive and less than 1800 s old, timeNow − 1798 is stored and
        // the activity finishes: stored 36000 at 36930 gives a gap of 930, so 35132 is written.
        passcodePreferences = getSharedPreferences(passcodePrefsName, prefsMode);
        Calendar calendar = Calendar.getInstance();
        int h = calendar.get(Calendar.HOUR_OF_DAY) * 3600;
        int m = calendar.get(Calendar.MINUTE) * 60;
        int s = calendar.get(Calendar.SECOND);

        int timeNow = h + m + s;
        int recentOpenBannerTime = passcodePreferences.getInt("recent_open_banner", 0);

        if (recentOpenBannerTime > 0 && timeNow - recentOpenBannerTime < 30 * 60) {
            editor = passcodePreferences.edit();
            editor.putInt("recent_open_banner", timeNow - 30 * 60 + 2);
            editor.apply();
            finish();
        }

        // Pro users do not see the native ad template.
        if (ProPreferences.Companion.getInstance(this).isPro2()) {
            templateView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Offers built-in wallpapers or a gallery image; the stored language is applied before
     * setContentView so the inflated strings follow it.
     */
    public void showWallpaperDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        LocaleHelper.INSTANCE.setupWindow(dialog.getWindow());

        LocaleHelper.INSTANCE.setLocale(this, new PrefsManager().getString("language_code"));

        dialog.setContentView(R.layout.dialog_wallpaper);

        LinearLayout btn_wallpaper = dialog.findViewById(R.id.li_wallpaper);
        LinearLayout btn_gallery = dialog.findViewById(R.id.li_gallery);

        // Ad-gated; a denial leaves actionWallpaperList for onResume.
        btn_wallpaper.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                AdManager.getInstance().showAd(MainActivity.this, new AdManager.Callback() {
                    @Override
                    public void onAllowed() {
                        Intent intent = new Intent(MainActivity.this, ListWallpaperActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied() {
                        pendingAction = actionWallpaperList;
                    }
                });


            }
        });

        // Requests READ_MEDIA_IMAGES on API 33 and above, WRITE_EXTERNAL_STORAGE below. When
        // granted, the ad gate runs and then the picker with request 1; when denied, only a toast
        // is shown.
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                // Kept in a field and replaced on each tap.
                permissionCallback = new PermissionListener() {
                    @Override
                    public void onGranted() {
                        AdManager.getInstance().showAd(MainActivity.this, new AdManager.Callback() {
                            @Override
                            public void onAllowed() {
                                Intent intent = new Intent();
                                intent.setType("image/*");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                            }

                            @Override
                            public void onDenied() {
                                pendingAction = actionGallery;
                            }
                        });


                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        Toast.makeText(getApplicationContext(), getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();

                    }
                };

                String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    permission = "android.permission.READ_MEDIA_IMAGES";
                }
                //check & request permission
                PermissionRequest.with(MainActivity.this)
                        .listener(permissionCallback)
                        .negativeText(R.string.close)
                        .positiveText(R.string.setting)
                        .rationale(getString(R.string.request_permission1))
                        .permission(permission)
                        .request();
            }
        });


        dialog.show();
    }

    /**
     * Dispatches on request code: 1 is the gallery pick, 999 reschedules work, 11 is the return
     * from security settings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A picked image with RESULT_OK goes on to cropping; a missing URI is ignored.
        if (requestCode == 1 && data != null && data.getData() != null) {
            final Uri _uri = data.getData();
            if (resultCode == RESULT_OK) {
                cropWallpaper(_uri, requestCode);
            }
        }

        if (requestCode == 999 && resultCode == RESULT_OK) {
            WorkManagerUtils.INSTANCE.schedule(this);
        }

        // A UCrop.RESULT_ERROR shows the failure toast whatever the request code.
        if (resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(MainActivity.this, getString(R.string.set_wallpaper_fail), Toast.LENGTH_SHORT).show();
        }

        // Returning from security settings: once fingerprints are enrolled, the flag is stored and
        // the switch checked; otherwise only the switch is cleared.
        if (requestCode == 11) {
            if (FingerprintSupport.hasEnrolled(this)) {
                SharedPreferences.Editor editor = mainPreferences.edit();
                editor.putBoolean("app_fingerprint_state", true);
                editor.apply();

                fingerprintSwitch.setChecked(true);
            } else {
                fingerprintSwitch.setChecked(false);

            }
        }
    }

    /**
     * Shows ExitAdDialog when the session lacks KEY_FLAG and more than 30 minutes (1,800,000 ms)
     * have passed since KEY_TIME. Otherwise it shows the exit dialog if it exists, its ad loaded
     * and the user is not pro. Failing both, it finishes.
     */
    @Override
    public void onBackPressed() {
        boolean isPro = ProPreferences.Companion.getInstance(this).isPro2();

        if (!SessionPrefs.get(this).hasFlag(SessionPrefs.KEY_FLAG) &&
                (System.currentTimeMillis() - SessionPrefs.get(this).getTime(SessionPrefs.KEY_TIME)) > 30 * 60 * 1000) {

            new ExitAdDialog(this, new ExitAdDialog.OnExitListener() {
                @Override
                public void onExit() {
                    closeActivity();
                }
            }).show();

        } else if (closeAppDialog != null
                && nativeAd != null && !isPro) {
            closeAppDialog.show();
        } else {
            closeActivity();
        }
    }

    private void closeActivity() {
        finish();
    }

    /**
     * The file name is fixed, so each crop overwrites the last one. With no external files dir,
     * nothing is launched and no toast appears.
     */
    private void cropWallpaper(Uri sourceUri, int requestCode) {
        File storageDir = getExternalFilesDir(null);
        if (storageDir != null) {
            String name = "wallpaper_gallery" + "_" + ".png";
            final Uri destinationUri = Uri.fromFile(new File(storageDir.getAbsolutePath(), name));

            Intent intent = UCrop.of(sourceUri, destinationUri).getCropIntent(MainActivity.this, UCropActivity.class);
            cropLauncher.launch(intent);
        }
    }

    private PermissionListener permissionCallback;

    /**
     * Turning on with enrolled fingerprints checks the switch, stores true and shows an ad whose
     * callbacks do nothing. Without enrolled fingerprints it opens security settings with request
     * 11, and the flag is left unwritten until onActivityResult. Turning off unchecks and stores
     * false.
     */
    private void setFingerprintEnabled(final boolean enabled) {
        mainPreferences.getBoolean("app_fingerprint_state", false);
        final SharedPreferences.Editor editor = mainPreferences.edit();

        if (enabled) {
            if (FingerprintSupport.hasEnrolled(this)) {
                fingerprintSwitch.setChecked(true);

                editor.putBoolean("app_fingerprint_state", true);
                AdManager.getInstance().showAd(MainActivity.this, new AdManager.Callback() {
                    @Override
                    public void onAllowed() {


                    }

                    @Override
                    public void onDenied() {


                    }
                });


            } else {
                startActivityForResult(new Intent(Settings.ACTION_SECURITY_SETTINGS), 11);
            }


        } else {
            fingerprintSwitch.setChecked(false);

            editor.putBoolean("app_fingerprint_state", false);
        }

        editor.apply();
    }


    /**
     * Writes service_enabled true, starts MainService through ContextCompat
     * (startForegroundService on API 26+, startService below), and schedules the WorkManager job.
     */
    private void startLockService() {
        passcodePreferences = getSharedPreferences(passcodePrefsName, prefsMode);
        SharedPreferences.Editor editor = passcodePreferences.edit();
        editor.putBoolean("service_enabled", true);
        editor.apply();

        Intent intent = new Intent(this, MainService.class);

        ContextCompat.startForegroundService(this, new Intent(intent));
        WorkManagerUtils.INSTANCE.schedule(this);
    }

    /**
     * Mirror of startLockService: clears the flag, stops MainService and cancels the job only if
     * one is scheduled.
     */
    private void stopLockService() {
        passcodePreferences = getSharedPreferences(passcodePrefsName, prefsMode);
        SharedPreferences.Editor editor = passcodePreferences.edit();
        editor.putBoolean("service_enabled", false);
        editor.apply();

        Intent intent = new Intent(this, MainService.class);
        stopService(intent);

        WorkManagerUtils workManagerUtils = WorkManagerUtils.INSTANCE;
        if (workManagerUtils.isScheduled(this)) {
            workManagerUtils.cancel(this);
        }
    }

    /**
     * Acts only on flag true with this class name. Re-posting a sticky event with flag false
     * replaces the stored one, so re-registering after recreate receives false and does not loop.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void resetActivity(LanguageSelectedEvent event) {
        if (event.flag && event.className.equals(MainActivity.class.getSimpleName())) {
            recreateOnResume = true;
            EventBus.getDefault().postSticky(new LanguageSelectedEvent(false, MainActivity.class.getSimpleName()));
        }
    }

    private boolean isDecimalNumber(String str) {
        return isNumberInRadix(str, 10);
    }

    /**
     * Accepts an optional leading minus followed by digits valid in the radix: "-12" and "7" pass,
     * while "", "-" and "1a" fail.
     */
    private boolean isNumberInRadix(String str, int radix) {
        if (str.isEmpty())
            return false;
        for (int i = 0; i < str.length(); ++i) {
            if (i == 0 && str.charAt(i) == '-') {
                if (str.length() == 1)
                    return false;
                continue;
            }
            if (Character.digit(str.charAt(i), radix) < 0)
                return false;
        }
        return true;
    }


    /**
     * The flag blocks stacking; since the dialog cannot be cancelled, only onPermissionDialogOk
     * clears it. Width is 90% of the visible frame, e.g. 1080 px gives 972. The layout's own text
     * serves the overlay case, and only write-settings swaps it.
     */
    private void showPermissionDialog(final String intentAction) {
        if (permissionDialogShowing) {
            return;
        }
        permissionDialog = new Dialog(this);
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        permissionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        permissionDialog.setContentView(R.layout.dialog_permission);
        permissionDialog.setCancelable(false);

        Rect displayRectangle = new Rect();
        Window window = permissionDialog.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        window.setLayout((int) (displayRectangle.width() * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvTitle = permissionDialog.findViewById(R.id.tvTitle);
        TextView tvContent = permissionDialog.findViewById(R.id.tvContent);
        ImageView ivIcon = permissionDialog.findViewById(R.id.ivIconPermission);

        if (intentAction.equals(Settings.ACTION_MANAGE_WRITE_SETTINGS)) {
            tvTitle.setText(getString(R.string.permision_change_setting));
            tvContent.setText(getString(R.string.content_permission_change_setting));
            ivIcon.setImageResource(R.drawable.ic_change_setting);

        }

        permissionDialog.findViewById(R.id.btnOk).setOnClickListener(v -> onPermissionDialogOk(intentAction, v));

        permissionDialog.show();

        permissionDialogShowing = true;
    }

    /**
     * countunlock is stored only when it is a String of decimal digits; a leading minus is
     * dropped, so "-5" is saved as 5, and non-string values are ignored. Digits beyond int range
     * pass the check but make Integer.parseInt throw. The failure listener is added to a task that
     * has already completed, so it runs at once if the task failed.
     */
    private void onUnlockCountLoaded(Task<DocumentSnapshot> task) {
        task.addOnFailureListener(e -> onUnlockCountFailure(e));
        if (task.isSuccessful()) {
            DocumentSnapshot document = task.getResult();
            if (document.exists()) {
                Object countUnlockShowAdsObj = document.get("countunlock");
                if (countUnlockShowAdsObj instanceof String) {
                    String countUnlockShowAds = (String) countUnlockShowAdsObj;

                    Log.e("hnv1234", "getCountUnlockShowAds: " + isDecimalNumber(countUnlockShowAds));
                    if (isDecimalNumber(countUnlockShowAds)) {
                        SharedPreferences.Editor editor = mainPreferences.edit();
                        if (countUnlockShowAds.startsWith("-")) {
                            countUnlockShowAds = countUnlockShowAds.substring(1);
                            Log.e("hnv1234", "getCountUnlockShowAds: " + countUnlockShowAds);
                        }
                        editor.putInt("COUNT_UNLOCK_SHOW_ADS", Integer.parseInt(countUnlockShowAds));
                        editor.apply();
                    }
                }
            }
        }
    }

    private static void onUnlockCountFailure(Exception e) {
        Log.e("hnv1234", "getCountUnlockShowAds: " + e.getMessage());
    }

    private void onLanguageClick(View view) {
        startActivity(new Intent(this, LanguageActivity.class));
    }

    private static void onUpdateFailure(Exception e) {
        Log.e("hnv4444444", "addOnFailureListener: " + e.getMessage());
    }

    /**
     * Installs the downloaded flexible update, which restarts the app.
     */
    private void onRestartUpdateClick(View view) {
        appUpdateManager.completeUpdate();
    }

    /**
     * Opens this package's settings page for the requested access, then clears the flag and
     * dismisses the dialog so a later checkPermissions can show it again.
     */
    private void onPermissionDialogOk(String intentAction, View v) {
        if (intentAction.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())));
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        permissionDialogShowing = false;
        permissionDialog.dismiss();
    }

}
