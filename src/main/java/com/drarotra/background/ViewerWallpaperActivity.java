/*
 * Shows the wallpapers from the "wallpaper" assets folder in a swipeable ViewPager, opening at the
 * position sent as ITEM_POS. Pressing the button saves the page being shown as the chosen
 * background. It writes the wallpaper name into the MY_PREFS file and an empty
 * deviceimagebackground value into the default preferences. It then returns to MainActivity and
 * finishes.
 */
package com.drarotra.background;

import adapters.WallpaperPagerAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.kunkun.passcode.R;
import com.drarotra.main.main.BaseActivity;
import com.drarotra.main.main.MainActivity;

import model.WallpaperItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import helpers.AdManager;

public class ViewerWallpaperActivity extends BaseActivity {
    public List<WallpaperItem> wallpapers;
	ViewPager viewPager;
    private FrameLayout adView;
    public WallpaperPagerAdapter adapter = null;
    /**
     * Name of the preferences file that receives the chosen wallpaper name under
     * "imagebackground".
     */
    public static String prefsName = "MY_PREFS";
    private SharedPreferences prefs;
    /**
     * Zero matches Context.MODE_PRIVATE.
     */
    int prefsMode = 0;
	Button viewerButton;
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_background_view);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
        adView = (FrameLayout) findViewById(R.id.adView);
        AdManager.getInstance().loadBanner(ViewerWallpaperActivity.this,adView);
        AssetManager assetManager=getAssets();
        wallpapers=new ArrayList<WallpaperItem>();
        try {
            // This is the same listing as the grid screen: one WallpaperItem per asset name, and
            // an empty list if the IOException is caught.
            List<String> tempList=Arrays.asList(assetManager.list("wallpaper"));
            for(int i=0;i<tempList.size();i++)
            {
                WallpaperItem wallpaperItem=new WallpaperItem();
                wallpaperItem.setName(tempList.get(i));
                wallpapers.add(wallpaperItem);
            }
        }catch (IOException e)
        {
            e.printStackTrace();
            Log.d("assets","IO EXception");
        }
        adapter= new WallpaperPagerAdapter(ViewerWallpaperActivity.this,wallpapers);
		viewPager.setAdapter(adapter);
		// Without an ITEM_POS extra, the pager opens at index 1 rather than the first page.
		viewPager.setCurrentItem(getIntent().getIntExtra("ITEM_POS", 1));
		viewerButton = (Button) findViewById(R.id.btn_viewer);

		// Stores the shown wallpaper as background and returns to the main screen
		viewerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // The name is taken from the adapter's own items list at the page currently shown,
                // not from the wallpapers field.
                String str = adapter.items.get(viewPager.getCurrentItem()).getName();
				prefs = getSharedPreferences(prefsName, prefsMode);
				SharedPreferences.Editor mEditorPrefs = prefs.edit();
				mEditorPrefs.putString("imagebackground", str);
				// apply() queues the write asynchronously, so the click handler goes on without
				// waiting for the disk.
				mEditorPrefs.apply();
				SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ViewerWallpaperActivity.this);
				SharedPreferences.Editor editorWallpaper = pref.edit();
				editorWallpaper.putString("deviceimagebackground", "");
				editorWallpaper.apply();
				Toast.makeText(getApplication() , getResources().getString(R.string.set_wallpaper), Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(ViewerWallpaperActivity.this, MainActivity.class);
				// CLEAR_TOP removes any activities stacked above an existing MainActivity, and
				// finish() then drops this viewer as well.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				ViewerWallpaperActivity.this.finish();
			}
		});
	}

}
