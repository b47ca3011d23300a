/*
 * Opens ViewerWallpaperActivity with an ITEM_POS extra and checks two things. The set button must
 * store the shown wallpaper's file name and clear the device image. The pager must start at that
 * position, showing that image. open runs the activity's full setup and idles the main looper so
 * that posted work is done before anything is checked.
 */
package com.drarotra.background;

import static com.drarotra.background.ListWallpaperActivityTest.assertColour;
import static com.drarotra.background.ListWallpaperActivityTest.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.drarotra.main.main.MainActivity;
import com.kunkun.passcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerWallpaperActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ViewerWallpaperActivity open(int position) {
        Intent intent = new Intent(app, ViewerWallpaperActivity.class).putExtra("ITEM_POS", position);
        ViewerWallpaperActivity activity = Robolectric.buildActivity(ViewerWallpaperActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void setStoresTheShownWallpaperAndReturnsToTheMainScreen() {
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        // A device image path is stored first so the test can see the set button reset it to an
        // empty string.
        defaults.edit().putString("deviceimagebackground", "/sdcard/DCIM/old.jpg").commit();
        ViewerWallpaperActivity activity = open(2);

        activity.findViewById(R.id.btn_viewer).performClick();

        // The chosen asset name goes to the MY_PREFS file, separate from the default preferences
        // checked on the next line.
        assertEquals("wall3.jpg", app.getSharedPreferences("MY_PREFS", 0).getString("imagebackground", null));
        assertEquals("", defaults.getString("deviceimagebackground", null));
        // After setting, the activity shows the set_wallpaper toast, starts MainActivity and
        // finishes itself.
        assertEquals(app.getString(R.string.set_wallpaper), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagerOpensAtItemPosShowingThatWallpaper() throws Exception {
        ViewPager pager = open(2).findViewById(R.id.viewPager);

        assertEquals(2, pager.getCurrentItem());
        ImageView shown = null;
        // The pager also keeps neighbouring pages as children, so the shown page is the one whose
        // left edge matches the current scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                shown = (ImageView) pager.getChildAt(i);
            }
        }
        // wall3.jpg is plain #1565C0
        assertColour(0x1565C0, loaded(shown).getBitmap().getPixel(5, 5));
    }
}
