/*
 * Lets the user choose a passcode or fingerprint unlock style and flip each card to show its info
 * panel. onCreate binds views with ButterKnife, opens the MY_PREFS file and selects the selector
 * that matches show_simulation_fingerprint. onClick dispatches on the clicked view's id, writing
 * that flag when a style is picked and animating a card when its info icon is tapped. prefs is set
 * in onCreate, so click handling depends on onCreate having run first.
 */
package com.drarotra.main.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kunkun.passcode.R;

public class StyleLockActivity extends BaseAppCompatActivity {

    @BindView(R.id.ctlFingerprint)
    ConstraintLayout ctlFingerprint;
    @BindView(R.id.ctlPasscode)
    ConstraintLayout ctlPasscode;
    @BindView(R.id.imvFingerprint)
    ImageView imvFingerprint;
    @BindView(R.id.imvPassCode)
    ImageView imvPassCode;
    @BindView(R.id.imvChooseFingerprint)
    ImageView imvChooseFingerprint;
    @BindView(R.id.imvChoosePassCode)
    ImageView imvChoosePassCode;

    @BindView(R.id.ll_info_pass)
    LinearLayout ll_info_pass;

    @BindView(R.id.ll_info_finger)
    LinearLayout ll_info_finger;

    /**
     * Same file name as MainService.PREFS_NAME, so this flag is stored alongside the password that
     * MainService reads.
     */
    public static String PREFS_NAME = "MY_PREFS";
    private SharedPreferences prefs;
    /**
     * 0 is Context.MODE_PRIVATE.
     */
    int prefsMode = 0;


    @OnClick
    void onClick(View view) {
        // A switch on resource ids needs constant ids, as an app module's R class provides.
        switch (view.getId()) {
            // The card or its selector picks a style; the two selectors are set together so one is
            // selected and the other cleared, and apply writes the flag asynchronously.
            case R.id.ctlPasscode:
            case R.id.imvChoosePassCode: {
                imvChoosePassCode.setSelected(true);
                imvChooseFingerprint.setSelected(false);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("show_simulation_fingerprint", false);
                editor.apply();
            }
            break;
            case R.id.ctlFingerprint:
            case R.id.imvChooseFingerprint: {
                imvChoosePassCode.setSelected(false);
                imvChooseFingerprint.setSelected(true);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("show_simulation_fingerprint", true);
                editor.apply();
            }
            break;
            // Flip effect: the first animator squeezes scaleX from 1 to 0 over 500 ms. At its end,
            // while the card has zero width, the image and the info panel swap visibility. The
            // second animator then widens the card back to 1 over 500 ms.
            case R.id.ivInfoFinger: {
                ObjectAnimator localObjectAnimator1 = ObjectAnimator.ofFloat(ctlFingerprint, "scaleX", 1.0F, 0.0F);
                ObjectAnimator localObjectAnimator2 = ObjectAnimator.ofFloat(ctlFingerprint, "scaleX", 0.0F, 1.0F);
                localObjectAnimator1.setInterpolator(new DecelerateInterpolator());
                localObjectAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
                localObjectAnimator1.setDuration(500L);
                localObjectAnimator2.setDuration(500L);
                localObjectAnimator1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator paramAnonymousAnimator) {
                        super.onAnimationEnd(paramAnonymousAnimator);
                        // isShown is true only when the panel and all its ancestors are visible,
                        // so it tells which side is currently showing.
                        if (ll_info_finger.isShown()) {
                            imvFingerprint.setVisibility(View.VISIBLE);
                            ll_info_finger.setVisibility(View.GONE);
                        } else {
                            imvFingerprint.setVisibility(View.GONE);
                            ll_info_finger.setVisibility(View.VISIBLE);
                        }
                        localObjectAnimator2.start();
                    }
                });
                localObjectAnimator1.start();
            }
            break;
            // The same flip as the fingerprint card, applied to the passcode card and its info
            // panel.
            case R.id.ivInfoPass: {
                ObjectAnimator localObjectAnimator1 = ObjectAnimator.ofFloat(ctlPasscode, "scaleX", 1.0F, 0.0F);
                ObjectAnimator localObjectAnimator2 = ObjectAnimator.ofFloat(ctlPasscode, "scaleX", 0.0F, 1.0F);
                localObjectAnimator1.setInterpolator(new DecelerateInterpolator());
                localObjectAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
                localObjectAnimator1.setDuration(500L);
                localObjectAnimator2.setDuration(500L);
                localObjectAnimator1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator paramAnonymousAnimator) {
                        super.onAnimationEnd(paramAnonymousAnimator);
                        if (ll_info_pass.isShown()) {
                            imvPassCode.setVisibility(View.VISIBLE);
                            ll_info_pass.setVisibility(View.GONE);
                        } else {
                            imvPassCode.setVisibility(View.GONE);
                            ll_info_pass.setVisibility(View.VISIBLE);
                        }
                        localObjectAnimator2.start();
                    }
                });
                localObjectAnimator1.start();
            }
            break;
            // Closes the screen with nothing left to save, since each choice was written when
            // clicked.
            case R.id.tvBack: {
                finish();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_lock);
        ButterKnife.bind(this);

        prefs = getSharedPreferences(PREFS_NAME, prefsMode);
        // Defaults to false, so with no stored value the passcode style is shown as selected.
        Boolean isUseFingerprint = prefs.getBoolean("show_simulation_fingerprint", false);
        if (isUseFingerprint) {
            imvChooseFingerprint.setSelected(true);
            imvChoosePassCode.setSelected(false);
        } else {
            imvChooseFingerprint.setSelected(false);
            imvChoosePassCode.setSelected(true);
        }
    }
}
