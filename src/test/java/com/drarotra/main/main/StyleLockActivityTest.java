/*
 * A single Robolectric test of StyleLockActivity. It checks that passcode is preselected and that
 * choosing fingerprint moves the selection and stores show_simulation_fingerprint in MY_PREFS. It
 * also checks that choosing passcode again clears the flag, that the info icon flips the passcode
 * card to its info side and that back finishes the screen.
 */
package com.drarotra.main.main;

import static com.drarotra.main.main.StartUpTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kunkun.passcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StyleLockActivityTest {
    @Test
    public void styleChoiceIsSavedAndInfoFlipsItsCard() {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(StyleLockActivity.class).setup().get();
        View passcode = activity.findViewById(R.id.imvChoosePassCode);
        View fingerprint = activity.findViewById(R.id.imvChooseFingerprint);
        assertTrue(passcode.isSelected());

        activity.findViewById(R.id.ctlFingerprint).performClick();
        assertTrue(fingerprint.isSelected());
        assertFalse(passcode.isSelected());
        assertTrue(app.getSharedPreferences("MY_PREFS", 0).getBoolean("show_simulation_fingerprint", false));
        idle(10);
        passcode.performClick();
        // Each read uses the opposite default, so neither assertion could pass just because the
        // key is missing.
        assertFalse(app.getSharedPreferences("MY_PREFS", 0).getBoolean("show_simulation_fingerprint", true));

        idle(10);
        activity.findViewById(R.id.ivInfoPass).performClick();
        // 1100 ms lets the flip finish before the info view and the passcode image are checked.
        idle(1100);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_info_pass).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imvPassCode).getVisibility());

        activity.findViewById(R.id.tvBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
