/*
 * Checks the slide-text preference screen. Its title shows the value saved in default preferences.
 * Once the edit dialog is confirmed with new text, both the stored value and the title follow it.
 */
package com.drarotra.main.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangeTextActivityTest {

    @Test
    public void titleShowsTheSavedSlideTextAndFollowsWhatIsTyped() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("key_slide_text", "Slide to unlock").commit();
        ChangeTextActivity activity = Robolectric.buildActivity(ChangeTextActivity.class).setup().get();
        EditTextPreference entry = (EditTextPreference) activity.findPreference("key_slide_text");
        assertEquals("Slide to unlock", entry.getTitle());

        // Clicking the first list row opens the text preference's edit dialog, and the positive
        // button commits the typed text.
        shadowOf(activity.getListView()).performItemClick(0);
        entry.getEditText().setText("Swipe up");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the change handling run before the title is compared.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Swipe up", prefs.getString("key_slide_text", null));
        assertEquals("Swipe up", entry.getTitle());
    }
}
