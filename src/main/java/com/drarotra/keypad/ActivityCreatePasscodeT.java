/*
 * Collects a new numeric passcode of up to six digits on a custom keypad and passes it to
 * ActivityPasscodeConfirm as the "new_password" extra. Each digit button calls addDigit, which
 * appends to enteredPasscode and redraws the six dots through updateDots. The button then
 * schedules confirmIfComplete after a short delay, so the sixth digit moves on automatically. The
 * Next button, visible once four or more digits are entered, moves on with whatever has been
 * typed. enteredPasscode and enteredCount are shared state that the digit, back and long-press
 * handlers all change, and keypad backgrounds come from colon-separated image paths in
 * preferences. checkLockTimeout compares stored seconds-of-day timestamps with the current time
 * and locks the device through DevicePolicyManager when both windows have passed and the admin
 * component is active.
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
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kunkun.passcode.R;
import com.drarotra.main.main.BaseActivity;
import com.drarotra.main.main.PDAM;

import java.io.File;
import java.util.Calendar;

public class ActivityCreatePasscodeT extends BaseActivity {

    /**
     * Preferences file read in onCreate for the "list_image_btns" entry; as a non-final static,
     * any reassignment changes which file every later onCreate reads.
     */
    public static String PREFS_NAME = "MY_PREFS";
    /**
     * Upper bound for addDigit and the exact length confirmIfComplete waits for; updateDots draws
     * only six dots, so a larger value would leave extra digits with no dot shown.
     */
    private int passcodeLength = 6;
    ImageView passDot1, passDot2, passDot3, passDot4, passDot5, passDot6;
    /**
     * enteredPasscode holds the digits while enteredCount is kept separately and drives
     * updateDots, so any handler that changes one has to change the other to keep the dots
     * matching the text.
     */
    private StringBuilder enteredPasscode;
    private int enteredCount;

    private SharedPreferences buttonPrefs;
    TextView backButtonView, nextButton;


    private SharedPreferences passcodePrefs;

    DevicePolicyManager devicePolicyManager;
    ComponentName adminComponent;


    /**
     * 0 is the value of Context.MODE_PRIVATE and is used for both preference files opened here.
     */
    int preferencesMode = 0;

    boolean adminActive = false;



    /**
     * Both windows are compared in checkLockTimeout against elapsed seconds of the current day;
     * the unlock window gets two extra seconds of slack there.
     */
    private int unlockWindowSeconds = 60;   // 1 phút = 60s
    private int resumeIntervalSeconds = 30; // 0.5 phút




    private int[] buttonColors = {Color.BLUE, Color.RED, Color.GREEN, Color.CYAN};

    String imageButtonsConfig;

    String button1Image = "None";
    String button2Image = "None";
    String button3Image = "None";
    String button4Image = "None";
    String button5Image = "None";
    String button6Image = "None";
    String button7Image = "None";
    String button8Image = "None";
    String button9Image = "None";
    String button0Image = "None";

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

    /**
     * Wraps checkLockTimeout as a Runnable so it can be posted to a Handler.
     */
    Runnable lockCheckTask = new Runnable() {
        @Override
        public void run() {
            checkLockTimeout();
        }
    };
    private RelativeLayout oneButton;
    private RelativeLayout twoButton;
    private RelativeLayout threeButton;
    private RelativeLayout fourButton;
    private RelativeLayout fiveButton;
    private RelativeLayout sixButton;
    private RelativeLayout sevenButton;
    private RelativeLayout eightButton;
    private RelativeLayout nineButton;
    private RelativeLayout zeroButton;
    private TextView backButton;
    private TextView cancelButton;

    /**
     * Empties the digits and redraws all six dots as open; passing the literal 0 to updateDots
     * also hides back and shows Cancel.
     */
    private Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            enteredPasscode.setLength(0);
            updateDots(0);
            enteredCount = 0;

        }
    };

    /**
     * Used by the Next button; unlike confirmIfComplete it does not check the length, so four or
     * five digits are forwarded too, and finish takes this screen off the back stack.
     */
    private void goToConfirm(View v) {
        Intent i = new Intent(this, ActivityPasscodeConfirm.class);
        i.putExtra("new_password", enteredPasscode.toString());
        startActivity(i);
        finish();
    }

    /**
     * Increments first and rolls back when over the limit: with six digits entered, a seventh tap
     * raises enteredCount to 7, fails the check, and returns it to 6 without appending, so the
     * text never exceeds passcodeLength.
     */
    public void addDigit(String digit) {
        enteredCount++;
        if (enteredCount <= passcodeLength) {
            updateDots(enteredCount);
            enteredPasscode.append(digit);
        } else {
            enteredCount--;
        }
    }

    private Runnable confirmTask = new Runnable() {
        @Override
        public void run() {
            confirmIfComplete();
        }
    };

    /**
     * Each tap creates a Handler on the calling (main) thread and posts confirmTask 80
     * milliseconds later; runs after taps that leave fewer than passcodeLength digits do nothing.
     */
    public void scheduleAutoConfirm() {
        new Handler().postDelayed(confirmTask, 80);
    }

    /**
     * Timestamps are seconds since midnight read from "recent_unlock" and "recent_resume",
     * defaulting to 0 when a key is absent; the device is locked only when both guards below pass.
     */
    void checkLockTimeout() {
        passcodePrefs = getSharedPreferences("passcode.photokeypad.preferences", preferencesMode);
        int recentUnlock = passcodePrefs.getInt("recent_unlock", 0);
        int recentResume = passcodePrefs.getInt("recent_resume", 0);

        // giây tính theo giờ 24h hiện tại
        Calendar c = Calendar.getInstance();
        // Example: 10:00:30 gives 10*3600 + 0*60 + 30 = 36030.
        int now = c.get(Calendar.HOUR_OF_DAY) * 3600
                + c.get(Calendar.MINUTE) * 60
                + c.get(Calendar.SECOND);

        // If a stored value is later in the day than now, as just after midnight, the difference
        // is negative and the guards below return early.
        int unlockElapsed = now - recentUnlock;
        int resumeElapsed = now - recentResume;

        // Example: recent_unlock 36000 with now 36050 gives 50, below 60 + 2 = 62, so nothing
        // happens; from 36062 on, this guard passes and the 30-second resume check decides.
        if (unlockElapsed < unlockWindowSeconds + 2) return;
        if (resumeElapsed < resumeIntervalSeconds) return;

        // khóa màn hình
        devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        // lockNow throws a SecurityException unless the app is an active device admin, so the call
        // is made only when isAdminActive reports the component as enabled.
        adminComponent = new ComponentName(this, PDAM.class);

        adminActive = devicePolicyManager.isAdminActive(adminComponent);
        if (adminActive) {
            devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
            devicePolicyManager.lockNow();
        }
    }

    /**
     * isFinishing stops a second launch: after the sixth digit, another tap schedules confirmTask
     * again; the first run calls finish, and the later run sees isFinishing true and returns.
     */
    public void confirmIfComplete() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (enteredPasscode.length() == passcodeLength && !isFinishing()) {


            Intent i = new Intent(this, ActivityPasscodeConfirm.class);
            i.putExtra("new_password", enteredPasscode.toString());
            startActivity(i);
            finish();
        }
    }

    /**
     * finish is called after the superclass handling, so the screen closes even if a superclass
     * override does not finish it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("devuser01","create keypad activity");
        // The layout has to contain every id looked up below; findViewById returns null for a
        // missing id and the following setOnClickListener call would then throw.
        setContentView(R.layout.activity_passcode_create_r);
        // Created before any listener is attached, so addDigit and the back handler never see a
        // null builder.
        enteredPasscode = new StringBuilder();


        // Each digit button appends its digit and then schedules the auto-confirm check; the
        // delayed check, not the tap, decides whether the screen moves on.
        oneButton = findViewById(R.id.one_btn);

        oneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                addDigit("1");
                scheduleAutoConfirm();

            }
        });

        twoButton = findViewById(R.id.two_btn);

        twoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addDigit("2");
                scheduleAutoConfirm();

            }
        });

        threeButton = findViewById(R.id.three_btn);

        threeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addDigit("3");

                scheduleAutoConfirm();

            }
        });

        fourButton = findViewById(R.id.four_btn);

        fourButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addDigit("4");
                scheduleAutoConfirm();

            }
        });

        fiveButton = findViewById(R.id.five_btn);

        fiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addDigit("5");
                scheduleAutoConfirm();

            }
        });

        sixButton = findViewById(R.id.six_btn);

        sixButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addDigit("6");
                scheduleAutoConfirm();

            }
        });

        sevenButton = findViewById(R.id.seven_btn);

        sevenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addDigit("7");
                scheduleAutoConfirm();

            }
        });

        eightButton = findViewById(R.id.eight_btn);

        eightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addDigit("8");
                scheduleAutoConfirm();

            }
        });

        nineButton = findViewById(R.id.nine_btn);

        nineButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addDigit("9");
                scheduleAutoConfirm();

            }
        });

        zeroButton = findViewById(R.id.zero_btn);

        zeroButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addDigit("0");
                scheduleAutoConfirm();

            }
        });

        // Removes the last digit only when one exists, so tapping back on an empty entry leaves
        // enteredCount at 0 instead of making it negative.
        backButton = findViewById(R.id.back_btn);

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enteredPasscode.length() > 0) {
                    enteredCount--;
                    enteredPasscode.deleteCharAt(enteredPasscode.length() - 1);
                    updateDots(enteredCount);
                }
            }
        });


        // Cancel closes the screen without passing anything on; updateDots shows it only when no
        // digits are entered.
        cancelButton = findViewById(R.id.cancel_btn);

        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Replaces the builder rather than clearing it; returning false leaves the event
        // unconsumed, so the click handler above also runs on release and finds an empty builder,
        // doing nothing.
        backButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                enteredCount = 0;
                enteredPasscode = new StringBuilder();
                updateDots(enteredCount);
                return false;
            }

        });

        // Same preferences mode as the passcode file, so this is private to the app.
        buttonPrefs = getSharedPreferences(PREFS_NAME, preferencesMode);

        imageButtonsConfig = buttonPrefs.getString("list_image_btns", "");

        // An empty or missing entry splits into a single empty string, so the length check below
        // fails and every button keeps "None".
        String[] btns = imageButtonsConfig.split(":");

        // Needs at least ten parts: indexes 0 to 8 go to buttons 1 to 9 and index 9 to button 0,
        // with any further parts ignored; with nine or fewer parts, all ten buttons keep their
        // default images.
        if (btns.length > 9) {

            button1Image = btns[0];
            button2Image = btns[1];
            button3Image = btns[2];
            button4Image = btns[3];
            button5Image = btns[4];
            button6Image = btns[5];
            button7Image = btns[6];
            button8Image = btns[7];
            button9Image = btns[8];
            button0Image = btns[9];
        }

        // Pattern repeated for every digit: "None", or a path to a file that does not exist, falls
        // back to the bundled btnN_bg drawable; otherwise the file is loaded with
        // Drawable.createFromPath and set as the background.
        if (button1Image.equals("None") || button1Image == null) {

            oneButton.setBackgroundResource(R.drawable.btn1_bg);
        } else {
            if (new File(button1Image).exists()) {
                Drawable img = Drawable.createFromPath(button1Image);
                oneButton.setBackgroundDrawable(img);
            } else {
                oneButton.setBackgroundResource(R.drawable.btn1_bg);
            }

        }

        if (button2Image.equals("None") || button2Image == null) {

            twoButton.setBackgroundResource(R.drawable.btn2_bg);
        } else {
            if (new File(button2Image).exists()) {
                Drawable img = Drawable.createFromPath(button2Image);
                twoButton.setBackgroundDrawable(img);
            } else {
                twoButton.setBackgroundResource(R.drawable.btn2_bg);
            }

        }

        if (button3Image.equals("None") || button3Image == null) {

            threeButton.setBackgroundResource(R.drawable.btn3_bg);
        } else {
            if (new File(button3Image).exists()) {
                Drawable img = Drawable.createFromPath(button3Image);
                threeButton.setBackgroundDrawable(img);
            } else {
                threeButton.setBackgroundResource(R.drawable.btn3_bg);
            }

        }

        if (button4Image.equals("None") || button4Image == null) {

            fourButton.setBackgroundResource(R.drawable.btn4_bg);
        } else {
            if (new File(button4Image).exists()) {
                Drawable img = Drawable.createFromPath(button4Image);
                fourButton.setBackgroundDrawable(img);
            } else {
                fourButton.setBackgroundResource(R.drawable.btn4_bg);
            }

        }

        if (button5Image.equals("None") || button5Image == null) {

            fiveButton.setBackgroundResource(R.drawable.btn5_bg);
        } else {
            if (new File(button5Image).exists()) {
                Drawable img = Drawable.createFromPath(button5Image);
                fiveButton.setBackgroundDrawable(img);
            } else {
                fiveButton.setBackgroundResource(R.drawable.btn5_bg);
            }

        }

        if (button6Image.equals("None") || button6Image == null) {

            sixButton.setBackgroundResource(R.drawable.btn6_bg);
        } else {
            if (new File(button6Image).exists()) {
                Drawable img = Drawable.createFromPath(button6Image);
                sixButton.setBackgroundDrawable(img);
            } else {
                sixButton.setBackgroundResource(R.drawable.btn6_bg);
            }

        }

        // The logged values mark the branch taken for button 7: 4 for the default, 1 for a
        // configured path, then 2 if the file exists or 3 if it does not.
        if (button7Image.equals("None") || button7Image == null) {

            Log.d("img_btn7", "4");
            sevenButton.setBackgroundResource(R.drawable.btn7_bg);
        } else {
            Log.d("img_btn7", "1");
            if (new File(button7Image).exists()) {

                Log.d("img_btn7", "2");
                Drawable img = Drawable.createFromPath(button7Image);
                sevenButton.setBackgroundDrawable(img);
            } else {
                Log.d("img_btn7", "3");
                sevenButton.setBackgroundResource(R.drawable.btn7_bg);
            }

        }

        if (button8Image.equals("None") || button8Image == null) {

            eightButton.setBackgroundResource(R.drawable.btn8_bg);
        } else {
            if (new File(button8Image).exists()) {
                Drawable img = Drawable.createFromPath(button8Image);
                eightButton.setBackgroundDrawable(img);
            } else {
                eightButton.setBackgroundResource(R.drawable.btn8_bg);
            }

        }

        if (button9Image.equals("None") || button9Image == null) {

            nineButton.setBackgroundResource(R.drawable.btn9_bg);
        } else {
            if (new File(button9Image).exists()) {
                Drawable img = Drawable.createFromPath(button9Image);
                nineButton.setBackgroundDrawable(img);
            } else {
                nineButton.setBackgroundResource(R.drawable.btn9_bg);
            }

        }

        if (button0Image.equals("None") || button0Image == null) {

            zeroButton.setBackgroundResource(R.drawable.btn0_bg);
        } else {
            if (new File(button0Image).exists()) {
                Drawable img = Drawable.createFromPath(button0Image);
                zeroButton.setBackgroundDrawable(img);
            } else {
                zeroButton.setBackgroundResource(R.drawable.btn0_bg);
            }

        }

        // Dots are looked up after the listeners are attached; none of those listeners can run
        // before onCreate returns, so updateDots always finds them set.
        passDot1 = (ImageView) findViewById(R.id.imgpass1);
        passDot2 = (ImageView) findViewById(R.id.imgpass2);
        passDot3 = (ImageView) findViewById(R.id.imgpass3);
        passDot4 = (ImageView) findViewById(R.id.imgpass4);
        passDot5 = (ImageView) findViewById(R.id.imgpass5);
        passDot6 = (ImageView) findViewById(R.id.imgpass6);
        // Same back_btn view as backButton, so the visibility changes in updateDots apply to the
        // button wired above.
        backButtonView = (TextView) findViewById(R.id.back_btn);
        nextButton = (TextView) findViewById(R.id.tvNext);
        // Goes to the confirm screen whatever the length; updateDots makes Next visible only from
        // four digits up.
        nextButton.setOnClickListener((v) -> goToConfirm(v));
    }

    /**
     * Fills the first i dots and leaves the rest open, then sets the controls: 1 to 3 show back
     * only, 4 to 6 also show Next, and 0 or any other value opens all dots, hides back and shows
     * Cancel. Example: i = 5 fills dots 1 to 5, leaves dot 6 open, shows back and Next, and hides
     * Cancel.
     */
    public void updateDots(Integer i) {
        if (i == 1) {
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.openpass);
            passDot3.setImageResource(R.drawable.openpass);
            passDot4.setImageResource(R.drawable.openpass);
            passDot5.setImageResource(R.drawable.openpass);
            passDot6.setImageResource(R.drawable.openpass);
            backButtonView.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.INVISIBLE);
        } else if (i == 2) {
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.openpass);
            passDot4.setImageResource(R.drawable.openpass);
            passDot5.setImageResource(R.drawable.openpass);
            passDot6.setImageResource(R.drawable.openpass);
            backButtonView.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.INVISIBLE);
        } else if (i == 3) {
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.feelpass);
            passDot4.setImageResource(R.drawable.openpass);
            passDot5.setImageResource(R.drawable.openpass);
            passDot6.setImageResource(R.drawable.openpass);
            backButtonView.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.INVISIBLE);
        } else if (i == 4) {
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.feelpass);
            passDot4.setImageResource(R.drawable.feelpass);
            passDot5.setImageResource(R.drawable.openpass);
            passDot6.setImageResource(R.drawable.openpass);
            backButtonView.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
        } else if (i == 5) {
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.feelpass);
            passDot4.setImageResource(R.drawable.feelpass);
            passDot5.setImageResource(R.drawable.feelpass);
            passDot6.setImageResource(R.drawable.openpass);
            backButtonView.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        } else if (i == 6) {
            passDot1.setImageResource(R.drawable.feelpass);
            passDot2.setImageResource(R.drawable.feelpass);
            passDot3.setImageResource(R.drawable.feelpass);
            passDot4.setImageResource(R.drawable.feelpass);
            passDot5.setImageResource(R.drawable.feelpass);
            passDot6.setImageResource(R.drawable.feelpass);
            backButtonView.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
        } else {
            passDot1.setImageResource(R.drawable.openpass);
            passDot2.setImageResource(R.drawable.openpass);
            passDot3.setImageResource(R.drawable.openpass);
            passDot4.setImageResource(R.drawable.openpass);
            passDot5.setImageResource(R.drawable.openpass);
            passDot6.setImageResource(R.drawable.openpass);
            backButtonView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Returning false means no options menu is shown for this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    /**
     * This and the lifecycle overrides below only call the superclass, so their behaviour is that
     * of BaseActivity and the platform.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Also false, so the options menu stays hidden even if one is created.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
