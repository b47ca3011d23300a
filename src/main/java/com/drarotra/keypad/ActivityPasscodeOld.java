/*
 * Runs a numeric unlock keypad that checks typed digits against the "password" string stored in
 * the MY_PREFS preferences. Each digit tap appends to enteredPasscode through appendDigit, redraws
 * the six dot indicators with updateDots, and posts verifyPasscode 80 ms later. A full match opens
 * ActivityCreatePasscodeT and closes this screen. A full-length mismatch shakes and clears the
 * entry. enteredPasscode, enteredCount and passcodeLength are the shared state these methods must
 * keep in step. Button backgrounds may come from image files listed in preferences. lockIfTimedOut
 * separately locks the device through DevicePolicyManager when stored timestamps are old enough.
 */
package com.drarotra.keypad;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kunkun.passcode.R;
import com.drarotra.main.main.BaseActivity;
import com.drarotra.main.main.PDAM;

import java.io.File;
import java.util.Calendar;

public class ActivityPasscodeOld extends BaseActivity{

    private TextView backBtnView, cancelBtnView;
    TextView backBtnText;
    ImageView passDot1, passDot2, passDot3, passDot4, passDot5, passDot6;
    /**
     * Digits typed so far. The long-press handler replaces it with a new builder and clearRunnable
     * empties it, so nothing should hold a reference to it across those calls.
     */
    private StringBuilder enteredPasscode;
    /**
     * enteredCount must always equal enteredPasscode.length(). onCreate overwrites passcodeLength
     * with the stored password's length, so 6 applies only before that.
     */
    private int enteredCount, passcodeLength = 6;
    DevicePolicyManager devicePolicyManager;
    ComponentName adminComponent;
    private SharedPreferences prefs, timePrefs;
    int prefsMode = Context.MODE_PRIVATE;
    boolean adminActive = false;
    /**
     * Thresholds in seconds that lockIfTimedOut compares against time elapsed since the stored
     * unlock and resume times.
     */
    private int unlockGraceSeconds = 60;
    private int resumeGraceSeconds = 30;

    /**
     * Preferences file read for "password" and "list_image_btns". Time stamps live in a different
     * file, read in lockIfTimedOut.
     */
    public static String prefsName = "MY_PREFS";
    private int[] buttonColors = {Color.BLUE, Color.RED, Color.GREEN, Color.CYAN};
    private RelativeLayout oneBtnLayout;
    private RelativeLayout twoBtnLayout;
    private RelativeLayout threeBtnLayout;
    private RelativeLayout fourBtnLayout;
    private RelativeLayout fiveBtnLayout;
    private RelativeLayout sixBtnLayout;
    private RelativeLayout sevenBtnLayout;
    private RelativeLayout eightBtnLayout;
    private RelativeLayout nineBtnLayout;
    private RelativeLayout zeroBtnLayout;
    /**
     * Raw colon-separated list of image file paths for the digit buttons, in the order 1 to 9 then
     * 0.
     */
    String imageButtonList;
    /**
     * "None" selects the built-in drawable for that button; a real path selects an image file.
     */
    String btn1ImagePath = "None";
    String btn2ImagePath = "None";
    String btn3ImagePath = "None";
    String btn4ImagePath = "None";
    String btn5ImagePath = "None";
    String btn6ImagePath = "None";
    String btn7ImagePath = "None";
    String btn8ImagePath = "None";
    String btn9ImagePath = "None";
    String btn0ImagePath = "None";
    String spareImagePath1 = "None";
    String spareImagePath2 = "None";
    String spareImagePath3 = "None";
    String spareImagePath4 = "None";
    String spareImagePath5 = "None";
    String spareImagePath6 = "None";
    String spareImagePath7 = "None";
    String spareImagePath8 = "None";
    String spareImagePath9 = "None";
    String spareImagePath10 = "None";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode_old);
        Calendar currentDate = Calendar.getInstance();
        enteredPasscode = new StringBuilder();

        /** Setup buttons */
        oneBtnLayout = (RelativeLayout)findViewById(R.id.one_btn);
        // Every digit button works the same way: append its digit, then schedule a verification. A
        // tap beyond passcodeLength is dropped by appendDigit, but it still schedules a verify.
        oneBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("1");
                scheduleVerify();
            }
        });
        twoBtnLayout = (RelativeLayout)findViewById(R.id.two_btn);
        twoBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("2");
                scheduleVerify();
            }
        });
        threeBtnLayout = (RelativeLayout)findViewById(R.id.three_btn);
        threeBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("3");
                scheduleVerify();
            }
        });

        fourBtnLayout = (RelativeLayout)findViewById(R.id.four_btn);
        fourBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("4");
                scheduleVerify();
            }
        });

        fiveBtnLayout = (RelativeLayout)findViewById(R.id.five_btn);
        fiveBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("5");
                scheduleVerify();
            }
        });

        sixBtnLayout = (RelativeLayout)findViewById(R.id.six_btn);
        sixBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("6");
                scheduleVerify();
            }
        });

        sevenBtnLayout = (RelativeLayout)findViewById(R.id.seven_btn);
        sevenBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("7");
                scheduleVerify();
            }
        });

        eightBtnLayout = (RelativeLayout)findViewById(R.id.eight_btn);
        eightBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("8");
                scheduleVerify();
            }
        });

        nineBtnLayout = (RelativeLayout)findViewById(R.id.nine_btn);
        nineBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("9");
                scheduleVerify();
            }
        });
        zeroBtnLayout = (RelativeLayout)findViewById(R.id.zero_btn);
        zeroBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("0");
                scheduleVerify();
            }
        });

        backBtnView = (TextView)findViewById(R.id.back_btn);
        backBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backspace only acts when there is something to remove, so enteredCount never
                // goes below 0. It decrements the count and drops the last character together.
                if(enteredPasscode.length() > 0){
                    enteredCount = enteredCount-1;
                    enteredPasscode.deleteCharAt(enteredPasscode.length()-1);
                    updateDots(enteredCount);
                }
            }
        });

        cancelBtnView = (TextView)findViewById(R.id.cancel_btn);
        cancelBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the screen without verifying anything.
                finish();

            }
        });
        // A long press on backspace wipes the whole entry and resets the dots. Returning false
        // leaves the long-click event unconsumed.
        backBtnView.setOnLongClickListener(new View.OnLongClickListener(){
            @Override
            public boolean onLongClick(View v) {
                enteredCount = 0;
                enteredPasscode = new StringBuilder();
                updateDots(enteredCount);
                return false;
            }
        });
        prefs = getSharedPreferences(prefsName, prefsMode);
        imageButtonList = prefs.getString("list_image_btns","");
        // The paths are used only when the split yields at least ten entries; for example
        // "a:b:c:d:e:f:g:h:i:j" fills all ten. An empty or shorter list keeps every button on
        // "None".
        String[] imageButtons = imageButtonList.split(":");
        if(imageButtons.length > 9){

            btn1ImagePath = imageButtons[0];
            btn2ImagePath = imageButtons[1];
            btn3ImagePath = imageButtons[2];
            btn4ImagePath = imageButtons[3];
            btn5ImagePath = imageButtons[4];
            btn6ImagePath = imageButtons[5];
            btn7ImagePath = imageButtons[6];
            btn8ImagePath = imageButtons[7];
            btn9ImagePath = imageButtons[8];
            btn0ImagePath = imageButtons[9];
        }
        // For each button, "None" or a path to a file that does not exist falls back to the
        // bundled background. Only an existing file replaces it. The nine blocks below repeat
        // this.
        if (btn1ImagePath.equals("None") || btn1ImagePath == null) {
            oneBtnLayout.setBackgroundResource(R.drawable.btn1_bg);
        } else {


            File checkFile = new File(btn1ImagePath);
            if (checkFile.exists()) {
                // If the file exists but cannot be decoded, createFromPath returns null and the
                // button is left without a background.
                Drawable drawable = Drawable.createFromPath(btn1ImagePath);
                oneBtnLayout.setBackgroundDrawable(drawable);
            } else {
                oneBtnLayout.setBackgroundResource(R.drawable.btn1_bg);
            }
        }

        if (btn2ImagePath.equals("None") || btn2ImagePath == null) {
            twoBtnLayout.setBackgroundResource(R.drawable.btn2_bg);
        } else {
            File checkFile = new File(btn2ImagePath);
            if (checkFile.exists()) {
                Drawable drawable = Drawable.createFromPath(btn2ImagePath);
                twoBtnLayout.setBackgroundDrawable(drawable);
            } else {
                twoBtnLayout.setBackgroundResource(R.drawable.btn2_bg);
            }
        }
        if (btn3ImagePath.equals("None") || btn3ImagePath == null) {
            threeBtnLayout.setBackgroundResource(R.drawable.btn3_bg);
        } else {
            File checkFile = new File(btn3ImagePath);
            if (checkFile.exists()) {
                Drawable drawable = Drawable.createFromPath(btn3ImagePath);
                threeBtnLayout.setBackgroundDrawable(drawable);
            } else {
                threeBtnLayout.setBackgroundResource(R.drawable.btn3_bg);
            }
        }

        if (btn4ImagePath.equals("None") || btn4ImagePath == null) {
            fourBtnLayout.setBackgroundResource(R.drawable.btn4_bg);
        } else {
            File checkFile = new File(btn4ImagePath);
            if (checkFile.exists()) {
                Drawable drawable = Drawable.createFromPath(btn4ImagePath);
                fourBtnLayout.setBackgroundDrawable(drawable);
            } else {
                fourBtnLayout.setBackgroundResource(R.drawable.btn4_bg);
            }
        }

        if (btn5ImagePath.equals("None") || btn5ImagePath == null) {
            fiveBtnLayout.setBackgroundResource(R.drawable.btn5_bg);
        } else {
            File checkFile = new File(btn5ImagePath);
            if (checkFile.exists()) {
                Drawable drawable = Drawable.createFromPath(btn5ImagePath);
                fiveBtnLayout.setBackgroundDrawable(drawable);
            } else {
                fiveBtnLayout.setBackgroundResource(R.drawable.btn5_bg);
            }
        }

        if (btn6ImagePath.equals("None") || btn6ImagePath == null) {
            sixBtnLayout.setBackgroundResource(R.drawable.btn6_bg);
        } else {
            File checkFile = new File(btn6ImagePath);
            if (checkFile.exists()) {
                Drawable drawable = Drawable.createFromPath(btn6ImagePath);
                sixBtnLayout.setBackgroundDrawable(drawable);
            } else {
                sixBtnLayout.setBackgroundResource(R.drawable.btn6_bg);
            }
        }

        if (btn7ImagePath.equals("None") || btn7ImagePath == null) {
            // These log values mark the branch taken for button seven: 4 for the default, 1 for a
            // custom path, 2 for file found, 3 for file missing.
            Log.d("img_btn7", "4");
            sevenBtnLayout.setBackgroundResource(R.drawable.btn7_bg);
        } else {
            Log.d("img_btn7", "1");
            File checkFile = new File(btn7ImagePath);
            if (checkFile.exists()) {
                Log.d("img_btn7", "2");
                Drawable drawable = Drawable.createFromPath(btn7ImagePath);
                sevenBtnLayout.setBackgroundDrawable(drawable);
            } else {
                Log.d("img_btn7", "3");
                sevenBtnLayout.setBackgroundResource(R.drawable.btn7_bg);
            }
        }

        if (btn8ImagePath.equals("None") || btn8ImagePath == null) {
            eightBtnLayout.setBackgroundResource(R.drawable.btn8_bg);
        } else {
            File checkFile = new File(btn8ImagePath);
            if (checkFile.exists()) {
                Drawable drawable = Drawable.createFromPath(btn8ImagePath);
                eightBtnLayout.setBackgroundDrawable(drawable);
            } else {
                eightBtnLayout.setBackgroundResource(R.drawable.btn8_bg);
            }
        }

        if (btn9ImagePath.equals("None") || btn9ImagePath == null) {
            nineBtnLayout.setBackgroundResource(R.drawable.btn9_bg);
        } else {
            File checkFile = new File(btn9ImagePath);
            if (checkFile.exists()) {
                Drawable drawable = Drawable.createFromPath(btn9ImagePath);
                nineBtnLayout.setBackgroundDrawable(drawable);
            } else {
                nineBtnLayout.setBackgroundResource(R.drawable.btn9_bg);
            }
        }

        if (btn0ImagePath.equals("None") || btn0ImagePath == null) {
            zeroBtnLayout.setBackgroundResource(R.drawable.btn0_bg);
        } else {

            File checkFile = new File(btn0ImagePath);
            if (checkFile.exists()) {
                Drawable drawable = Drawable.createFromPath(btn0ImagePath);
                zeroBtnLayout.setBackgroundDrawable(drawable);
            } else {
                zeroBtnLayout.setBackgroundResource(R.drawable.btn0_bg);
            }
        }

        passDot1 = (ImageView)findViewById(R.id.imgpass1);
        passDot2 = (ImageView)findViewById(R.id.imgpass2);
        passDot3 = (ImageView)findViewById(R.id.imgpass3);
        passDot4 = (ImageView)findViewById(R.id.imgpass4);
        passDot5 = (ImageView)findViewById(R.id.imgpass5);
        passDot6 = (ImageView)findViewById(R.id.imgpass6);
        // This is the same back_btn view as backBtnView, so updateDots shows and hides the
        // backspace button itself.
        backBtnText = (TextView)findViewById(R.id.back_btn);

        prefs = getSharedPreferences(prefsName, prefsMode);
        String password = prefs.getString("password","");
        // The entry length limit follows the stored password. With no stored password the limit is
        // 0, so appendDigit keeps no digit, and the first verify compares "" with "" and succeeds.
        passcodeLength = password.length();
        // Dots 5 and 6 are made visible only for passwords of at least 5 or 6 characters.
        // Otherwise they stay as the layout sets them.
        if(password.length() >= 6){
            passDot5.setVisibility(View.VISIBLE);
            passDot6.setVisibility(View.VISIBLE);
        }else if(password.length() >= 5){
            passDot5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Increments first and rolls back on overflow. With passcodeLength 4, a fifth tap makes the
     * count 5, which exceeds 4, so the count returns to 4 and the digit is discarded.
     */
    public void appendDigit(String digit) {
        enteredCount = enteredCount + 1;
        if (enteredCount <= passcodeLength) {
            updateDots(enteredCount);
            enteredPasscode.append(digit);
        }else{
            enteredCount = enteredCount-1;
        }
    }

    /**
     * One shared Runnable instance. Several quick taps post it several times, and each run repeats
     * the check.
     */
    private Runnable verifyRunnable = new Runnable() {
        @Override
        public void run() {
            verifyPasscode();
        }
    };
    public void scheduleVerify() {
        // Verification runs 80 ms after the tap rather than inside the click handler. The Handler
        // is created on the UI thread the click arrives on.
        new Handler().postDelayed(verifyRunnable, 80);
    }

    Runnable lockRunnable = new Runnable() {
        @Override
        public void run() {
            lockIfTimedOut();
        }
    };

    /**
     * Times are seconds into the current day, because Calendar.HOUR_OF_DAY runs 0 to 23. For
     * example, 3:02:05 PM gives 15*3600 + 2*60 + 5 = 54125. Missing keys read as 0.
     */
    void lockIfTimedOut() {
        // This preferences file has the same name CallHandler writes to. The keys read here are
        // "recent_unlock" and "recent_resume".
        timePrefs = getSharedPreferences("passcode.photokeypad.preferences", prefsMode);
        int recentUnlock = timePrefs.getInt("recent_unlock", 0);
        int recentResume = timePrefs.getInt("recent_resume", 0);
        Calendar currentDate = Calendar.getInstance();
        int currentTime = currentDate.get(Calendar.HOUR_OF_DAY)*3600 +
                currentDate.get(Calendar.MINUTE)*60 +
                currentDate.get(Calendar.SECOND);
        // Locks only when at least 62 seconds (60 + 2) have passed since the unlock stamp and at
        // least 30 since the resume stamp. For example, unlock at 54000 and now 54125 gives 125,
        // which is at least 62. A stamp from before midnight, such as 86390 with now at 10, gives
        // a negative difference and no lock.
        if (currentTime -recentUnlock>= unlockGraceSeconds+2 &&
                currentTime -recentResume >= resumeGraceSeconds){
            devicePolicyManager = (DevicePolicyManager) getSystemService( DEVICE_POLICY_SERVICE );
            adminComponent = new ComponentName( this, PDAM.class );
            // lockNow is called only when the PDAM component is an active device admin; otherwise
            // the method does nothing.
            adminActive = devicePolicyManager.isAdminActive( adminComponent );
            if ( adminActive ){
                devicePolicyManager = (DevicePolicyManager) getSystemService( DEVICE_POLICY_SERVICE );
                devicePolicyManager.lockNow();
            }
        }
    }

    /**
     * Resets the builder, the dots and the count together so the three stay consistent after a
     * failed attempt.
     */
    private Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            enteredPasscode.setLength(0);
            updateDots(0);
            enteredCount = 0;
        }
    };
    public void verifyPasscode() {
        // After a match calls finish(), any further verify runs still queued from quick taps
        // return here, so the next screen is not started twice.
        if (isFinishing()) return;
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        prefs = getSharedPreferences(prefsName, prefsMode);
        String password = prefs.getString("password","");
        // The whole entry must equal the stored password. A shorter entry that is a prefix does
        // not match and falls to the length check.
        if (enteredPasscode.toString().equals(password)) {
            Intent intent = new Intent(this, ActivityCreatePasscodeT.class);
            startActivity(intent);
            finish();
        } else if (enteredPasscode.length() == passcodeLength) {
            v.vibrate(200);
            Handler handler = new Handler();
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            findViewById(R.id.lout_dot).startAnimation(shake);
            // The dots stay filled while the shake plays. clearRunnable empties them 220 ms later,
            // and taps in between are ignored because the entry is already full.
            handler.postDelayed(clearRunnable, 220);
            Toast.makeText(this, getString(R.string.error_password), Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Fills the first enteredCount dots with feelpass and the rest with openpass. Counts 1 to 6
     * show backspace and hide cancel.
     */
    public void updateDots(Integer enteredCount) {
        if (enteredCount == 1){
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.openpass);
            passDot3.setImageResource(R.drawable.openpass);
            passDot4.setImageResource(R.drawable.openpass);
            passDot5.setImageResource(R.drawable.openpass);
            passDot6.setImageResource(R.drawable.openpass);
            backBtnText.setVisibility(View.VISIBLE);
            cancelBtnView.setVisibility(View.GONE);
        }else if (enteredCount == 2){
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.openpass);
            passDot4.setImageResource(R.drawable.openpass);
            passDot5.setImageResource(R.drawable.openpass);
            passDot6.setImageResource(R.drawable.openpass);
            backBtnText.setVisibility(View.VISIBLE);
            cancelBtnView.setVisibility(View.GONE);
        }else if (enteredCount == 3){
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.feelpass);
            passDot4.setImageResource(R.drawable.openpass);
            passDot5.setImageResource(R.drawable.openpass);
            passDot6.setImageResource(R.drawable.openpass);
            backBtnText.setVisibility(View.VISIBLE);
            cancelBtnView.setVisibility(View.GONE);
        }else if (enteredCount == 4){
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.feelpass);
            passDot4.setImageResource(R.drawable.feelpass);
            passDot5.setImageResource(R.drawable.openpass);
            passDot6.setImageResource(R.drawable.openpass);
            backBtnText.setVisibility(View.VISIBLE);
            cancelBtnView.setVisibility(View.GONE);
        }else if (enteredCount == 5){
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.feelpass);
            passDot4.setImageResource(R.drawable.feelpass);
            passDot5.setImageResource(R.drawable.feelpass);
            passDot6.setImageResource(R.drawable.openpass);
            backBtnText.setVisibility(View.VISIBLE);
            cancelBtnView.setVisibility(View.GONE);
        }else if (enteredCount == 6){
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.feelpass);
            passDot4.setImageResource(R.drawable.feelpass);
            passDot5.setImageResource(R.drawable.feelpass);
            passDot6.setImageResource(R.drawable.feelpass);
            backBtnText.setVisibility(View.VISIBLE);
            cancelBtnView.setVisibility(View.GONE);
        }else{
            passDot1.setImageResource(R.drawable.openpass);
            passDot2.setImageResource(R.drawable.openpass);
            passDot3.setImageResource(R.drawable.openpass);
            passDot4.setImageResource(R.drawable.openpass);
            passDot5.setImageResource(R.drawable.openpass);
            passDot6.setImageResource(R.drawable.openpass);
            backBtnText.setVisibility(View.GONE);
            cancelBtnView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Returning false here and in onCreateOptionsMenu keeps the options menu from being shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

}
