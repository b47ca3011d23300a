/*
 * Robolectric tests for the colour picker screen. It reads the wallpaper name and text colour from
 * MY_PREFS, shows today's date over the wallpaper, and changes its colour on touches to the top
 * and bottom GradientView views. Save stores the colour under lock_text_color and finishes; Cancel
 * finishes without storing.
 */
package com.selnovel.android.colorpicker;

import static com.drarotra.background.ListWallpaperActivityTest.assertColour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.kunkun.passcode.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Robolectric gives each test a fresh application, so this store starts empty each time; the
     * cancel test relies on that.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS", 0);

    private MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains tasks posted while opening, so the date, background and colour are in place
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A touch at the fractions (fx, fy) of the view's size. */
    static void touch(View view, float fx, float fy) {
        // Only ACTION_DOWN is sent, with no ACTION_UP. Coordinates scale with the laid-out size:
        // on a 300 px wide view, fx 1/3 gives x = 100.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fx * view.getWidth(), fy * view.getHeight(), 0));
    }

    @Test
    public void dateOverTheWallpaperShowsThePickedColourAndSaveStoresIt() {
        prefs.edit().putString("imagebackground", "wall2.jpg").putInt("lock_text_color", Color.YELLOW).commit();
        MainActivity activity = open();
        TextView date = activity.findViewById(R.id.datetime);
        TextView colour = activity.findViewById(R.id.color);
        GradientView top = activity.findViewById(R.id.top);
        GradientView bottom = activity.findViewById(R.id.bottom);

        assertEquals(new SimpleDateFormat("EEE, yyyy MMM dd").format(new Date()), date.getText().toString());
        // wall2.jpg is plain #6A1B9A
        assertColour(0x6A1B9A, ((BitmapDrawable) ((View) date.getParent()).getBackground()).getBitmap().getPixel(5, 5));
        // The starting colour is the YELLOW stored in lock_text_color before opening.
        assertEquals(Color.YELLOW, colour.getCurrentTextColor());

        // Each view is touched twice, so the colour must follow the later touch. The expected
        // result is hue 120, full saturation and value 0.5.
        touch(top, 0.9f, 0.5f);
        touch(top, 1 / 3f, 0f);
        touch(bottom, 0.2f, 0.5f);
        touch(bottom, 0.5f, 0.5f);
        // HSV 120/1/0.5 is a green with red and blue at 0 and green near half of 255.
        int green = Color.HSVToColor(new float[]{120f, 1f, 0.5f});
        assertColour(green, colour.getCurrentTextColor());
        // The date text takes the picked colour too, not only the colour label.
        assertEquals(colour.getCurrentTextColor(), date.getCurrentTextColor());

        activity.findViewById(R.id.save).performClick();
        // Save stores exactly the colour shown in the label.
        assertEquals(colour.getCurrentTextColor(), prefs.getInt("lock_text_color", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelClosesWithoutStoring() {
        MainActivity activity = open();
        // Changes the colour on screen first, so the check below shows that an edited colour still
        // is not written.
        touch(activity.findViewById(R.id.bottom), 0f, 0f);

        activity.findViewById(R.id.cancel).performClick();

        assertTrue(activity.isFinishing());
        // contains checks that the key is absent altogether, not merely that it holds a default.
        assertFalse(prefs.contains("lock_text_color"));
    }
}
