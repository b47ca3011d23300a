/*
 * Runs ListWallpaperActivity under Robolectric with native graphics, so decoded JPEG pixels are
 * real. It checks that the grid lists three wallpapers, draws the third in its colour, shows a
 * banner AdView and opens ViewerWallpaperActivity with ITEM_POS 2 on a tap. The loaded and
 * assertColour helpers are also used by ViewerWallpaperActivityTest.
 */
package com.drarotra.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.kunkun.passcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import model.WallpaperItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListWallpaperActivityTest {

    /** Waits for Universal Image Loader's background load to reach the view. */
    public static BitmapDrawable loaded(ImageView view) throws InterruptedException {
        // Polls up to 100 times at 50 ms each, about five seconds, idling the main looper each
        // round so a posted result is applied; after that it returns whatever is set, which may be
        // null or fail the cast.
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (BitmapDrawable) view.getDrawable();
    }

    /** The pixel's colour, each channel within JPEG's rounding of the expected one. */
    public static void assertColour(int expected, int pixel) {
        // Compares blue, green and red in turn (shifts 0, 8 and 16) and skips alpha; example:
        // expected 0x1565C0 against pixel 0xFF1766BE differs by 2, 1 and 2, which passes.
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(Integer.toHexString(pixel), Math.abs((expected >> shift & 0xFF) - (pixel >> shift & 0xFF)) <= 3);
        }
    }

    @Test
    public void gridShowsEveryWallpaperWithTheBannerAndOpensTheTappedOne() throws Exception {
        ListWallpaperActivity activity = Robolectric.buildActivity(ListWallpaperActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridview_theme);
        // Idling runs work the activity posted during setup before the grid is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("wall3.jpg", ((WallpaperItem) grid.getAdapter().getItem(2)).getName());
        // wall3.jpg is plain #1565C0
        assertColour(0x1565C0, loaded((ImageView) grid.getChildAt(2)).getBitmap().getPixel(5, 5));
        // The banner container must hold an AdView as its first child.
        assertTrue(((FrameLayout) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);

        // Clicking position 2 must start the viewer for that same index.
        shadowOf(grid).performItemClick(2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewerWallpaperActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("ITEM_POS", -1));
    }
}
