/*
 * Backs a view pager with one image page per wallpaper. instantiateItem builds a centre-cropped
 * ImageView, adds it to the container and starts the asset load. destroyItem removes that same
 * view, and isViewFromObject matches the two because the view itself serves as the page key.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.drarotra.wallpaper.UILApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import model.WallpaperItem;

/** One full-screen page per wallpaper, showing assets://wallpaper/<name>. */
public class WallpaperPagerAdapter extends PagerAdapter {
    private final Context context;
    public List<WallpaperItem> items;

    public WallpaperPagerAdapter(Context context, List<WallpaperItem> items) {
        this.context = context;
        this.items = items;
        // Sets up the image loader before any page asks it for an image; UILApplication.init does
        // nothing when it is already set up.
        UILApplication.init(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView);
        ImageLoader.getInstance().displayImage("assets://wallpaper/" + items.get(position).getName(), imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only the very object its instantiateItem returned.
        return view == object;
    }
}
