/*
 * Lists the device's images, newest first, in a grid and stores the tapped one as the wallpaper.
 * onCreateView builds the grid over the shared paths list and asks for a media permission. Images
 * are queried and appended only after the permission is granted. A tap writes the path to
 * preferences and closes the activity.
 */
package gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.drarotra.wallpaper.UILApplication;
import com.kunkun.passcode.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import permissions.PermissionListener;
import permissions.PermissionRequest;

/** The device's images in a grid; the one picked becomes the lock screen wallpaper. */
public class GalleryFragment extends Fragment {
    /**
     * The ArrayAdapter is built on this same list, so loadImages appends here and then only has to
     * notify the adapter.
     */
    private final List<String> paths = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the adapter exists, so it has finished before any cell is drawn.
        UILApplication.init(requireContext());
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_gallery, container, false);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireContext(), R.layout.item_gallery, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused when the grid passes one. The item_gallery root must
                // be an ImageView for this cast to hold.
                ImageView imageView = (ImageView) (convertView != null ? convertView
                        : inflater.inflate(R.layout.item_gallery, parent, false));
                ImageLoader.getInstance().displayImage("file://" + getItem(position), imageView);
                return imageView;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes paths directly because the adapter shows that list in the
                // same order.
                setWallpaper(paths.get(position));
            }
        });
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        // From API 33 the media-read permission is asked for. Below 33 the storage-write
        // permission is asked for.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            permission = "android.permission.READ_MEDIA_IMAGES";
        }
        PermissionRequest.with(requireActivity())
                .listener(new PermissionListener() {
                    @Override
                    public void onGranted() {
                        // On denial nothing is loaded, so the grid stays empty and a toast is
                        // shown.
                        loadImages(adapter);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        Toast.makeText(requireContext(), R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                })
                .negativeText(R.string.close)
                .positiveText(R.string.setting)
                .rationale(getString(R.string.request_permission1))
                .permission(permission)
                .request();
        return grid;
    }

    private void loadImages(ArrayAdapter<String> adapter) {
        // Only the DATA column is requested, sorted by DATE_ADDED descending, so column index 0 is
        // the path and the newest image comes first.
        Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list and the grid unchanged.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            paths.add(cursor.getString(0));
        }
        cursor.close();
        // A single notify after the loop redraws the grid once, not once per row.
        adapter.notifyDataSetChanged();
    }

    /** Stores the path as deviceimagebackground and clears imagebackground, as the crop result does. */
    private void setWallpaper(String path) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        prefs.edit().putString("deviceimagebackground", path).apply();
        requireContext().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit().putString("imagebackground", "").apply();
        Toast.makeText(requireContext(), R.string.set_wallpaper, Toast.LENGTH_SHORT).show();
        // Finishing the host activity ends the picker right after the choice.
        requireActivity().finish();
    }
}
