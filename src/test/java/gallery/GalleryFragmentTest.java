/*
 * Tests the device-image gallery in BaseImageActivity against a fake media store. Before each test
 * a 40 x 40 red JPEG is written to the files dir, and Media, registered under the MediaStore
 * authority, answers every query with one row holding its path. The first test grants
 * READ_MEDIA_IMAGES, checks that GB starts BaseImageActivity, opens the gallery with the intent
 * that MainActivity starts, checks the grid shows the photo and then picks it. The second leaves
 * the permission ungranted, denies the request, and expects a toast and an empty grid.
 */
package gallery;

import static com.drarotra.background.ListWallpaperActivityTest.assertColour;
import static com.drarotra.background.ListWallpaperActivityTest.loaded;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import com.drarotra.wallpaper.BaseImageActivity;
import com.drarotra.wallpaper.GB;
import com.drarotra.wallpaper.MainActivity;
import com.kunkun.passcode.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static because Robolectric, not the test, creates the provider instance; writePhoto sets it
     * before registering the provider.
     */
    private static String photoPath;

    /** The device's media store, holding the one photo the test wrote. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Selection, arguments and order are ignored. The one-value row fits only a
            // single-column projection; MatrixCursor.addRow throws IllegalArgumentException for
            // any other column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{photoPath});
            return cursor;
        }
        /**
         * The fake store is read-only: inserts return null and deletes and updates report 0 rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void writePhoto() throws Exception {
        File photo = new File(app.getFilesDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Opaque 0xC62828; the pixel read back from the grid is checked against it after the lossy
        // JPEG round trip.
        bitmap.eraseColor(0xFFC62828);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        photoPath = photo.getPath();
        // Registered after photoPath is set, so the first query already returns this test's file.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    private GridView grid(BaseImageActivity activity) {
        // Lets main-looper work run first, so the fragment and its adapter are in place.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment tagged GalleryFragment has a GridView as its root view; the cast throws
        // otherwise.
        return (GridView) activity.getSupportFragmentManager().findFragmentByTag("GalleryFragment").getView();
    }

    @Test
    public void pickingADeviceImageMakesItTheWallpaper() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // A bundled wallpaper name is set first, so the pick can be seen to blank it.
        app.getSharedPreferences("MY_PREFS", 0).edit().putString("imagebackground", "wall1.jpg").commit();
        Intent fromGb = shadowOf(Robolectric.buildActivity(GB.class).setup().get()).getNextStartedActivity();
        assertEquals(BaseImageActivity.class.getName(), fromGb.getComponent().getClassName());
        // The intent that MainActivity starts is reused as is, so its extras reach the gallery.
        Intent intent = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        BaseImageActivity activity = Robolectric.buildActivity(BaseImageActivity.class, intent).setup().get();
        GridView grid = grid(activity);

        assertEquals(1, grid.getAdapter().getCount());
        assertColour(0xC62828, loaded((ImageView) grid.getChildAt(0)).getBitmap().getPixel(5, 5));
        shadowOf(grid).performItemClick(0);

        // The path goes to the default preferences, while MY_PREFS keeps imagebackground as an
        // empty string rather than removing the key.
        assertEquals(photoPath, PreferenceManager.getDefaultSharedPreferences(app).getString("deviceimagebackground", null));
        assertEquals("", app.getSharedPreferences("MY_PREFS", 0).getString("imagebackground", null));
        assertEquals(app.getString(R.string.set_wallpaper), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMediaPermissionIsAskedAndADenialListsNoImages() {
        BaseImageActivity activity = Robolectric.buildActivity(BaseImageActivity.class).setup().get();
        // Opening the activity is enough to make it request the permission, since this test grants
        // nothing.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, request.requestedPermissions);

        // Feeds a denial back through the same request code and permission list the activity asked
        // with.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        // Nothing is listed even though the fake store would return a row.
        assertEquals(0, grid(activity).getAdapter().getCount());
    }
}
