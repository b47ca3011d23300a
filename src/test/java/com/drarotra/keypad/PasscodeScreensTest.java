/*
 * Tests the create, confirm and old-passcode screens, and supplies the type and filledDots helpers
 * that LockScreenTest imports. type presses digit keys and lets 100 ms pass after each press.
 * filledDots counts the dots drawn from the filled resource. Create accepts four to six digits and
 * passes them to confirm in the new_password extra. Confirm saves the code only if it matches,
 * then turns the service on and returns to the main screen. Old checks the saved password before
 * it leads to create.
 */
package com.drarotra.keypad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.drarotra.main.main.MainActivity;
import com.drarotra.main.main.MainService;
import com.kunkun.passcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PasscodeScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * KEYS is indexed by digit value, so its order must stay zero to nine; a non-digit character
     * would index out of range.
     */
    private static final int[] KEYS = {R.id.zero_btn, R.id.one_btn, R.id.two_btn, R.id.three_btn, R.id.four_btn,
            R.id.five_btn, R.id.six_btn, R.id.seven_btn, R.id.eight_btn, R.id.nine_btn};
    /**
     * All six dots are read in display order, so the sixth dot view must exist even when a screen
     * hides it.
     */
    private static final int[] DOTS = {R.id.imgpass1, R.id.imgpass2, R.id.imgpass3, R.id.imgpass4, R.id.imgpass5, R.id.imgpass6};

    static void type(View root, String digits) {
        for (char c : digits.toCharArray()) {
            // The character minus '0' gives the key index, for example '7' gives KEYS[7], the
            // seven button.
            root.findViewById(KEYS[c - '0']).performClick();
            // The 100 ms after each press lets delayed steps, such as moving on after the last
            // digit, run before the next key.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** How many dots show filled. */
    static int filledDots(View root) {
        int filled = 0;
        for (int id : DOTS) {
            ImageView dot = root.findViewById(id);
            // A dot counts as filled only if its drawable was created from the feelpass resource;
            // a dot drawn any other way counts as empty.
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.feelpass) filled++;
        }
        return filled;
    }

    private void savePassword(String password) {
        // This is the same key that the confirm screen writes and the lock screen reads.
        app.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("password", password).commit();
    }

    @Test
    public void createTakesFourToSixDigitsThenConfirms() {
        Activity create = Robolectric.buildActivity(ActivityCreatePasscodeT.class).setup().get();
        View root = create.getWindow().getDecorView();
        View next = create.findViewById(R.id.tvNext);
        // Three digits keep Next invisible, and the fourth shows it; back removes one digit (4 to
        // 3), and a long press on back clears all of them.
        type(root, "123");
        assertEquals(View.INVISIBLE, next.getVisibility());
        type(root, "4");
        assertEquals(4, filledDots(root));
        assertEquals(View.VISIBLE, next.getVisibility());
        create.findViewById(R.id.back_btn).performClick();
        assertEquals(3, filledDots(root));
        create.findViewById(R.id.back_btn).performLongClick();
        assertEquals(0, filledDots(root));
        assertEquals(View.VISIBLE, create.findViewById(R.id.cancel_btn).getVisibility());

        // Five digits and Next must start confirm carrying 12345 and finish the create screen.
        type(root, "12345");
        next.performClick();
        Intent confirm = shadowOf(create).getNextStartedActivity();
        assertEquals(ActivityPasscodeConfirm.class.getName(), confirm.getComponent().getClassName());
        assertEquals("12345", confirm.getStringExtra("new_password"));
        assertTrue(create.isFinishing());
    }

    @Test
    public void sixthDigitGoesOnByItselfAndCancelCloses() {
        Activity create = Robolectric.buildActivity(ActivityCreatePasscodeT.class).setup().get();
        // A sixth digit moves on to confirm without pressing Next.
        type(create.getWindow().getDecorView(), "654321");
        assertEquals("654321", shadowOf(create).getNextStartedActivity().getStringExtra("new_password"));

        Activity other = Robolectric.buildActivity(ActivityCreatePasscodeT.class).setup().get();
        other.findViewById(R.id.cancel_btn).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void confirmSavesTheSameDigitsAndRestartsTheService() {
        // The code to match arrives in the new_password extra, and typing the same four digits
        // completes the save with no further key.
        Intent intent = new Intent(app, ActivityPasscodeConfirm.class).putExtra("new_password", "2580");
        Activity confirm = Robolectric.buildActivity(ActivityPasscodeConfirm.class, intent).setup().get();
        type(confirm.getWindow().getDecorView(), "2580");
        assertEquals("2580", app.getSharedPreferences("MY_PREFS", 0).getString("password", ""));
        assertTrue(app.getSharedPreferences("passcode.photokeypad.preferences", 0).getBoolean("service_enabled", false));
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.action_finish), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmRejectsOtherDigitsAndClearsTheEntry() {
        Intent intent = new Intent(app, ActivityPasscodeConfirm.class).putExtra("new_password", "123456");
        Activity confirm = Robolectric.buildActivity(ActivityPasscodeConfirm.class, intent).setup().get();
        View root = confirm.getWindow().getDecorView();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.imgpass6).getVisibility());
        // 12345 and one back press leave four dots; 99 then makes 123499, which differs from
        // 123456, so the error toast shows and nothing is saved.
        type(root, "12345");
        confirm.findViewById(R.id.back_btn).performClick();
        assertEquals(4, filledDots(root));   // dot 5 empties again when erased
        type(root, "99");
        assertEquals(app.getString(R.string.error_password), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, filledDots(root));
        assertNull(app.getSharedPreferences("MY_PREFS", 0).getString("password", null));
    }

    @Test
    public void oldPasscodeLeadsToCreateOnlyWhenRight() {
        savePassword("1111");
        Activity old = Robolectric.buildActivity(ActivityPasscodeOld.class).setup().get();
        View root = old.getWindow().getDecorView();
        // 1112 against the saved 1111 gives the error toast and starts nothing; after the 300 ms
        // clear, 1111 opens the create screen.
        type(root, "1112");
        assertEquals(app.getString(R.string.error_password), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(old).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        type(root, "1111");
        assertEquals(ActivityCreatePasscodeT.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
    }
}
