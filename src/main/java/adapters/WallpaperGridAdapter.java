/*
 * Fills a grid with wallpaper images. For each position it reuses or inflates a cell and passes
 * the asset path built from that item's name to the shared image loader, which loads the picture
 * into the cell. The adapter never initialises the loader itself.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import model.WallpaperItem;

/** Grid cells showing assets://wallpaper/<name>; itemLayout's root is the ImageView. */
public class WallpaperGridAdapter extends ArrayAdapter<WallpaperItem> {
    private final int itemLayout;

    public WallpaperGridAdapter(Context context, int itemLayout, List<WallpaperItem> items) {
        super(context, itemLayout, items);
        this.itemLayout = itemLayout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is. The cast holds only while itemLayout's root is
        // an ImageView, and attachToRoot false leaves adding the cell to the grid.
        ImageView imageView = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(itemLayout, parent, false));
        ImageLoader.getInstance().displayImage("assets://wallpaper/" + getItem(position).getName(), imageView);
        return imageView;
    }
}
