/*
 * Confirms a newly chosen passcode. The user types it again on a digit keypad, and when the entry
 * matches the "new_password" intent extra, the passcode is saved in preferences, MainService is
 * restarted and MainActivity is shown. Each digit press appends to a buffer, fills one of six dot
 * images and schedules a check 80 ms later. A full-length wrong entry vibrates, shakes the dots
 * and clears the entry. onCreate also reads a colon-separated list of image file paths that can
 * replace the digit buttons' default backgrounds, and a separate routine locks the device through
 * the device policy manager once the recent unlock and resume grace windows have passed.
 */
package com.drarotra.keypad;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.drarotra.main.main.MainActivity;
import com.drarotra.main.main.MainService;
import com.drarotra.main.main.PDAM;

import java.io.File;
import java.util.Calendar;

public class ActivityPasscodeConfirm extends BaseActivity {

	/**
	 * Default only: onCreate overwrites it with the length of the passcode being confirmed.
	 * appendDigit uses it as the cap on entered digits, and checkPassword uses it to decide that a
	 * mismatch is final.
	 */
	private int passcodeLength = 6;

	/**
	 * The passcode chosen on the previous screen. The typed digits must equal it exactly before
	 * anything is stored.
	 */
	String newPassword;

	/**
	 * Digits typed so far. appendDigit, the back button handlers and resetRunnable each keep
	 * enteredCount equal to its length, and updateDots is driven by that count.
	 */
	private StringBuilder passcodeBuffer;
	private int enteredCount;

	ImageView dotImage1, dotImage2,dotImage3,dotImage4,dotImage5,dotImage6;
	TextView backHint;

	/**
	 * Increments first and undoes the increment if the count now exceeds passcodeLength, so
	 * presses after the entry is full are ignored. Example: with length 4 and four digits entered,
	 * a fifth press raises the count to 5, fails the test and drops back to 4 without touching the
	 * buffer or the dots.
	 */
	public void appendDigit(String digit) {
		enteredCount++;

		if (enteredCount <= passcodeLength) {
			updateDots(enteredCount);
			passcodeBuffer.append(digit);

		} else {
			enteredCount--;
		}
	}



	/**
	 * Runs checkPassword 80 ms later on a Handler tied to the calling thread's looper, so the dot
	 * just filled can be drawn before the result is acted on. Each digit press posts its own
	 * check.
	 */
	public void scheduleCheck() {
		new Handler().postDelayed(checkRunnable, 80L);
	}

	/**
	 * Wraps lockIfIdle so it can be posted to a Handler.
	 */
	Runnable lockRunnable = new Runnable() {
		@Override
		public void run() {
			lockIfIdle();
		}
	};

	/**
	 * Preferences file holding the saved "password" and the "list_image_btns" image list read in
	 * onCreate.
	 */
	public static String passwordPrefsName = "MY_PREFS";

	/**
	 * Preferences file holding "service_enabled" and the "recent_unlock" and "recent_resume"
	 * values read by lockIfIdle.
	 */
	public static String appPrefsName = "passcode.photokeypad.preferences";

	private SharedPreferences passwordPrefs;

	private SharedPreferences lockPrefs;

	int prefsMode = Activity.MODE_PRIVATE;

	DevicePolicyManager devicePolicyManager;
	ComponentName adminComponent;
	boolean adminActive = false;

	/**
	 * Grace window in seconds after the last unlock. lockIfIdle adds 2 more seconds to it before
	 * it will lock.
	 */
	private int unlockGraceSeconds = 60;

	/**
	 * Grace window in seconds after the last resume, compared without any extra margin.
	 */
	private int resumeGraceSeconds = 30;

	private int[] dotColors = new int[] {
			0xFF0000FF, 0xFFFF0000,
			0xFF00FF00, 0xFF00FFFF
	};
	/**
	 * Image buttons variables
	 */
	String btnImage1 = "None";
	String btnImage2 = "None";
	String btnImage3 = "None";
	String btnImage4 = "None";
	String btnImage5 = "None";
	String btnImage6 = "None";
	String btnImage7 = "None";
	String btnImage8 = "None";
	String btnImage9 = "None";
	String btnImage0 = "None";

	String btnImageReserve1 = "None";
	String btnImageReserve2 = "None";
	String btnImageReserve3 = "None";
	String btnImageReserve4 = "None";
	String btnImageReserve5 = "None";
	String btnImageReserve6 = "None";
	String btnImageReserve7 = "None";
	String btnImageReserve8 = "None";
	String btnImageReserve9 = "None";
	String btnImageReserve10 = "None";


	/**
	 * Raw string from "list_image_btns". Entries 0 to 8 map to buttons 1 to 9, and entry 9 maps to
	 * button 0.
	 */
	String imageButtonList;

	/**
	 * Stops and then starts MainService so it runs again afterwards, and records "service_enabled"
	 * as true. passwordPrefs is reassigned to the app preferences file here.
	 */
	private void restartService(){
		stopService(new Intent(ActivityPasscodeConfirm.this, MainService.class));
		startService(new Intent(new Intent(ActivityPasscodeConfirm.this, MainService.class)));

		passwordPrefs = getSharedPreferences(appPrefsName, prefsMode);
		SharedPreferences.Editor editor = passwordPrefs.edit();
		editor.putBoolean("service_enabled", true);
		editor.apply();
	}

	/**
	 * Stores the passcode and leaves the screen only on an exact match. Otherwise it acts only
	 * when the buffer has reached passcodeLength, so partial entries are left alone. The
	 * isFinishing guard stops a check still queued from a fast press from running after a success
	 * has already called finish.
	 */
	public void checkPassword() {
		if (isFinishing()) return;

		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		if (passcodeBuffer.toString().equals(newPassword)) {

			// apply updates the in-memory preferences at once and writes to disk in the
			// background, so the value is readable before the service restart that follows.
			passwordPrefs = getSharedPreferences(passwordPrefsName, prefsMode);
			SharedPreferences.Editor editor = passwordPrefs.edit();
			editor.putString("password", newPassword);
			editor.apply();

			restartService();

			Toast.makeText(ActivityPasscodeConfirm.this, getString(R.string.action_finish), Toast.LENGTH_SHORT).show();

			Intent intent = new Intent(ActivityPasscodeConfirm.this, MainActivity.class);
			// CLEAR_TOP reuses an existing MainActivity and removes the activities above it, so
			// this screen is not left in the back stack.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();


		} else {
			// Only a full-length wrong entry counts as a failure: it vibrates for 200 ms, shakes
			// the dot row and clears the entry after 220 ms.
			if (passcodeBuffer.length() == passcodeLength) {
				// Vibrate for 200 milliseconds
				v.vibrate(200);
				Handler handler = new Handler();
				Animation anim =
						AnimationUtils.loadAnimation(ActivityPasscodeConfirm.this, R.anim.shake);
				((View) findViewById(R.id.lout_dot)).startAnimation(anim);
				// The delay keeps the filled dots on screen while the shake starts, then
				// resetRunnable empties them.
				handler.postDelayed(resetRunnable, 220L);

				Toast.makeText(ActivityPasscodeConfirm.this, getString(R.string.error_password), Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Clears the buffer, the dots and the count together, so all three agree for the next attempt.
	 */
	private Runnable resetRunnable =
			new Runnable() {
				public void run() {
					passcodeBuffer.setLength(0);
					updateDots(0);
					enteredCount = 0;
				}
			};

	/**
	 * Posted by scheduleCheck after every digit press, giving one checkPassword call per press.
	 */
	private Runnable checkRunnable =
			new Runnable() {
				public void run() {
					checkPassword();
				}
	};

	/**
	 * Fills the first n dots and leaves the rest open for n from 1 to 6, showing the back hint and
	 * hiding cancel. Any other value, including 0, shows all six open, hides the hint and shows
	 * cancel. Example: n = 3 fills dots 1 to 3 and opens dots 4 to 6.
	 */
	public void updateDots(Integer paramInt) {
		if (paramInt == 1) {
			dotImage1.setImageResource(R.drawable.feelpass);
			dotImage2.setImageResource(R.drawable.openpass);
			dotImage3.setImageResource(R.drawable.openpass);
			dotImage4.setImageResource(R.drawable.openpass);
			dotImage5.setImageResource(R.drawable.openpass);
			dotImage6.setImageResource(R.drawable.openpass);

			backHint.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.GONE);

		} else if (paramInt == 2) {
			dotImage1.setImageResource(R.drawable.feelpass);

			dotImage2.setImageResource(R.drawable.feelpass);
			dotImage3.setImageResource(R.drawable.openpass);
			dotImage4.setImageResource(R.drawable.openpass);
			dotImage5.setImageResource(R.drawable.openpass);
			dotImage6.setImageResource(R.drawable.openpass);

			backHint.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.GONE);
		} else if (paramInt == 3) {
			dotImage1.setImageResource(R.drawable.feelpass);
			dotImage2.setImageResource(R.drawable.feelpass);
			dotImage3.setImageResource(R.drawable.feelpass);
			dotImage4.setImageResource(R.drawable.openpass);
			dotImage5.setImageResource(R.drawable.openpass);
			dotImage6.setImageResource(R.drawable.openpass);

			backHint.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.GONE);
		} else if (paramInt == 4) {
			dotImage1.setImageResource(R.drawable.feelpass);
			dotImage2.setImageResource(R.drawable.feelpass);
			dotImage3.setImageResource(R.drawable.feelpass);
			dotImage4.setImageResource(R.drawable.feelpass);
			dotImage5.setImageResource(R.drawable.openpass);
			dotImage6.setImageResource(R.drawable.openpass);

			backHint.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.GONE);

		}

		else if (paramInt == 5) {

			dotImage1.setImageResource(R.drawable.feelpass);
			dotImage2.setImageResource(R.drawable.feelpass);
			dotImage3.setImageResource(R.drawable.feelpass);
			dotImage4.setImageResource(R.drawable.feelpass);

			dotImage5.setImageResource(R.drawable.feelpass);
			dotImage6.setImageResource(R.drawable.openpass);

			backHint.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.GONE);

		}
		else if (paramInt == 6) {

			dotImage1.setImageResource(R.drawable.feelpass);
			dotImage2.setImageResource(R.drawable.feelpass);
			dotImage3.setImageResource(R.drawable.feelpass);
			dotImage4.setImageResource(R.drawable.feelpass);

			dotImage5.setImageResource(R.drawable.feelpass);
			dotImage6.setImageResource(R.drawable.feelpass);

			backHint.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.GONE);

		}

		else {
			dotImage1.setImageResource(R.drawable.openpass);
			dotImage2.setImageResource(R.drawable.openpass);
			dotImage3.setImageResource(R.drawable.openpass);
			dotImage4.setImageResource(R.drawable.openpass);
			dotImage5.setImageResource(R.drawable.openpass);
			dotImage6.setImageResource(R.drawable.openpass);

			backHint.setVisibility(View.GONE);
			cancelButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Back closes this screen without saving anything.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityPasscodeConfirm.this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("devlog7310", "confirm keypad activity");

		setContentView(R.layout.activity_passcode_confirm);

		// The extra must be present. The dot count and the full-entry check both follow its
		// length.
		newPassword = getIntent().getStringExtra("new_password");
		passcodeLength = newPassword.length();
		passcodeBuffer = new StringBuilder();

		oneButton = findViewById(R.id.one_btn);
		oneButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
				appendDigit("1");
				scheduleCheck();
			}
		});
		twoButton = findViewById(R.id.two_btn);
		twoButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
					appendDigit("2");
					scheduleCheck();
			}
		});
		threeButton = findViewById(R.id.three_btn);
		threeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
				appendDigit("3");
				scheduleCheck();
			}
		});
		fourButton = findViewById(R.id.four_btn);
		fourButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
				appendDigit("4");
				scheduleCheck();
			}
		});
		fiveButton = findViewById(R.id.five_btn);
		fiveButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
				appendDigit("5");
				scheduleCheck();
			}
		});
		sixButton = findViewById(R.id.six_btn);
		sixButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
				appendDigit("6");
				scheduleCheck();
			}
		});
		sevenButton = findViewById(R.id.seven_btn);
		sevenButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
				appendDigit("7");
				scheduleCheck();
			}
		});
		eightButton = findViewById(R.id.eight_btn);
		eightButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
				appendDigit("8");
				scheduleCheck();
			}
		});
		nineButton = findViewById(R.id.nine_btn);
		nineButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
				appendDigit("9");
				scheduleCheck();
			}
		});
		zeroButton = findViewById(R.id.zero_btn);
		zeroButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
				appendDigit("0");
				scheduleCheck();
			}
		});
		backButton = findViewById(R.id.back_btn);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
				// Removes only the last digit and only when one exists, keeping enteredCount and
				// the buffer in step; the dots are then redrawn for the new count.
				if (passcodeBuffer.length() > 0) {
					enteredCount--;
					passcodeBuffer.deleteCharAt(passcodeBuffer.length() - 1);
					updateDots(enteredCount);
				}
			}
		});
		cancelButton = findViewById(R.id.cancel_btn);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
				finish();
			}
		});
		// A long press clears the whole entry. Returning false leaves the press unconsumed, so the
		// click handler may also fire, find an empty buffer and do nothing.
		backButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				enteredCount = 0;
				passcodeBuffer = new StringBuilder();
				updateDots(enteredCount);
				return false;
			}
		});


		/**
		 * Set images for custom buttons
		 */
		passwordPrefs = getSharedPreferences(passwordPrefsName, prefsMode);

		// A missing key gives an empty string, and splitting it yields one element. With fewer
		// than ten entries, every button keeps "None" and its bundled background.
		imageButtonList = passwordPrefs.getString("list_image_btns","");
		String[] list = imageButtonList.split(":");
		if(list.length>9){
			btnImage1 = list[0];
			btnImage2 = list[1];
			btnImage3 = list[2];
			btnImage4 = list[3];
			btnImage5 = list[4];
			btnImage6 = list[5];
			btnImage7 = list[6];
			btnImage8 = list[7];
			btnImage9 = list[8];
			btnImage0 = list[9];
		}

		// Set button 1 background
		if(btnImage1.equals("None") || btnImage1 ==  null) {
			oneButton.setBackgroundResource(R.drawable.btn1_bg);
		}else{
			// A configured path is used only if the file exists on disk. A path that is gone falls
			// back to the bundled drawable, just like "None".
			File imgFile = new  File(btnImage1);
			if(imgFile.exists()){
				// createFromPath decodes the image file into a Drawable that replaces the button's
				// background.
				Drawable d = Drawable.createFromPath(btnImage1);
				oneButton.setBackgroundDrawable(d);
			}else{
				oneButton.setBackgroundResource(R.drawable.btn1_bg);
			}
		}

		// Set button 2 background
		if(btnImage2.equals("None") || btnImage2 ==  null) {
			twoButton.setBackgroundResource(R.drawable.btn2_bg);
		}else{
			File imgFile = new  File(btnImage2);
			if(imgFile.exists()){
				Drawable d = Drawable.createFromPath(btnImage2);
				twoButton.setBackgroundDrawable(d);
			}else{
				twoButton.setBackgroundResource(R.drawable.btn2_bg);
			}
		}

		// Set button 3 background
		if(btnImage3.equals("None") || btnImage3 ==  null) {
			threeButton.setBackgroundResource(R.drawable.btn3_bg);
		}else{
			File imgFile = new  File(btnImage3);
			if(imgFile.exists()){
				Drawable d = Drawable.createFromPath(btnImage3);
				threeButton.setBackgroundDrawable(d);
			}else{
				threeButton.setBackgroundResource(R.drawable.btn3_bg);
			}
		}

		// Set button 4 background
		if(btnImage4.equals("None") || btnImage4 ==  null) {
			fourButton.setBackgroundResource(R.drawable.btn4_bg);
		}else{
			File imgFile = new  File(btnImage4);
			if(imgFile.exists()){
				Drawable d = Drawable.createFromPath(btnImage4);
				fourButton.setBackgroundDrawable(d);
			}else{
				fourButton.setBackgroundResource(R.drawable.btn4_bg);
			}
		}

		// Set button 5 background
		if(btnImage5.equals("None") || btnImage5 ==  null) {
			fiveButton.setBackgroundResource(R.drawable.btn5_bg);
		}else{
			File imgFile = new  File(btnImage5);
			if(imgFile.exists()){
				Drawable d = Drawable.createFromPath(btnImage5);
				fiveButton.setBackgroundDrawable(d);
			}else{
				fiveButton.setBackgroundResource(R.drawable.btn5_bg);
			}
		}

		// Set button 6 background
		if(btnImage6.equals("None") || btnImage6 ==  null) {
			sixButton.setBackgroundResource(R.drawable.btn6_bg);
		}else{
			File imgFile = new  File(btnImage6);
			if(imgFile.exists()){
				Drawable d = Drawable.createFromPath(btnImage6);
				sixButton.setBackgroundDrawable(d);
			}else{
				sixButton.setBackgroundResource(R.drawable.btn6_bg);
			}
		}

		// Set button 7 background
		if(btnImage7.equals("None") || btnImage7 ==  null) {
			// The debug values show which branch button 7 took: 4 for "None", 1 for a path, 2 when
			// that file exists and 3 when it does not.
			Log.d("img_btn7","4");
			sevenButton.setBackgroundResource(R.drawable.btn7_bg);
		}else{
			Log.d("img_btn7","1");
			File imgFile = new  File(btnImage7);
			if(imgFile.exists()){
				Log.d("img_btn7","2");
				Drawable d = Drawable.createFromPath(btnImage7);
				sevenButton.setBackgroundDrawable(d);
			}else{
				Log.d("img_btn7","3");
				sevenButton.setBackgroundResource(R.drawable.btn7_bg);
			}
		}

		// Set button 8 background
		if(btnImage8.equals("None") || btnImage8 ==  null) {
			eightButton.setBackgroundResource(R.drawable.btn8_bg);
		}else{
			File imgFile = new  File(btnImage8);
			if(imgFile.exists()){
				Drawable d = Drawable.createFromPath(btnImage8);
				eightButton.setBackgroundDrawable(d);
			}else{
				eightButton.setBackgroundResource(R.drawable.btn8_bg);
			}
		}

		// Set button 9 background
		if(btnImage9.equals("None") || btnImage9 ==  null) {
			nineButton.setBackgroundResource(R.drawable.btn9_bg);
		}else{
			File imgFile = new  File(btnImage9);
			if(imgFile.exists()){
				Drawable d = Drawable.createFromPath(btnImage9);
				nineButton.setBackgroundDrawable(d);
			}else{
				nineButton.setBackgroundResource(R.drawable.btn9_bg);
			}
		}

		// Set button 0 background
		if(btnImage0.equals("None") || btnImage0 ==null) {
			zeroButton.setBackgroundResource(R.drawable.btn0_bg);
		}else{
			File imgFile = new  File(btnImage0);
			if(imgFile.exists()){
				Drawable d = Drawable.createFromPath(btnImage0);
				zeroButton.setBackgroundDrawable(d);
			}else{
				zeroButton.setBackgroundResource(R.drawable.btn0_bg);
			}
		}

		// These views are looked up before onCreate returns, so they are in place before any click
		// can reach updateDots.
		dotImage1 = findViewById(R.id.imgpass1);
		dotImage2 = findViewById(R.id.imgpass2);
		dotImage3 = findViewById(R.id.imgpass3);
		dotImage4 = findViewById(R.id.imgpass4);
		dotImage5 = findViewById(R.id.imgpass5);
		dotImage6 = findViewById(R.id.imgpass6);

		// Resolved from the same id as backButton, so updateDots shows the back button while
		// digits are entered and swaps it for cancel when the entry is empty.
		backHint = findViewById(R.id.back_btn);

		// Dots 5 and 6 are made visible only here, for passcode lengths of 6 or 5. For shorter
		// passcodes they keep the visibility set in the layout.
		if (passcodeLength >= 6) {
			dotImage5.setVisibility(View.VISIBLE);
			dotImage6.setVisibility(View.VISIBLE);
		}else if (passcodeLength >= 5) {
			dotImage5.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Returning false here and in onPrepareOptionsMenu means no options menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Times are counted in seconds since midnight from the current clock, so 14:05:30 gives 50730.
	 * It returns without locking if the last unlock was under 62 seconds ago or the last resume
	 * under 30 seconds ago. Just after midnight, a stored value from the previous day makes the
	 * difference negative, so it also returns. Otherwise it locks the screen at once, but only
	 * while PDAM is an active device admin.
	 */
	void lockIfIdle()
	{

		lockPrefs = getSharedPreferences(appPrefsName, prefsMode);
		int recentUnlock = this.lockPrefs.getInt("recent_unlock", 0);
		int recentResume = this.lockPrefs.getInt("recent_resume", 0);
		Calendar calendar = Calendar.getInstance();
		int now = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
		if ((now - recentUnlock < this.unlockGraceSeconds + 2) || (now - recentResume < this.resumeGraceSeconds)) {
			return;
		}else{
			devicePolicyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
			adminComponent = new ComponentName(this, PDAM.class);
			adminActive = devicePolicyManager.isAdminActive(adminComponent);
			if (adminActive)
			{
				this.devicePolicyManager = ((DevicePolicyManager)getSystemService(DEVICE_POLICY_SERVICE));
				this.devicePolicyManager.lockNow();
			}
		}
	}



	/**
	 * Keypad views, all assigned in onCreate before their listeners are attached.
	 */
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

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();

	}

}
