/*
 * Lists the file names in the "wallpaper" assets folder and shows them in a grid through a
 * WallpaperGridAdapter. It also loads a banner into the adView frame. Tapping an item opens
 * ViewerWallpaperActivity at the tapped grid position.
 */
package com.drarotra.background;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.kunkun.passcode.R;
import com.drarotra.main.main.BaseActivity;

import model.WallpaperItem;

import adapters.WallpaperGridAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import helpers.AdManager;

import com.drarotra.wallpaper.UILApplication;

public class ListWallpaperActivity extends BaseActivity {

        GridView gridView;
        List<WallpaperItem> wallpapers ;
        FrameLayout adView;
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // it once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.theme_layout);
        AssetManager assetManager=getAssets();
        wallpapers=new ArrayList<WallpaperItem>();
        try {
            // Only names are read, giving one WallpaperItem per entry. If listing fails, the
            // IOException is logged and the list stays empty, so the grid shows nothing.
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
        UILApplication.init(ListWallpaperActivity.this);
		gridView = (GridView)findViewById(R.id.gridview_theme);
        adView = (FrameLayout)findViewById(R.id.adView);
        WallpaperGridAdapter wallpaperAdapter = new WallpaperGridAdapter(ListWallpaperActivity.this , R.layout.theme_item,wallpapers);
        gridView.setAdapter(wallpaperAdapter);
        AdManager.getInstance().loadBanner(ListWallpaperActivity.this,adView);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ListWallpaperActivity.this, ViewerWallpaperActivity.class);
				// The grid position is sent as ITEM_POS. The viewer builds its own list from the
				// same assets folder and uses this number as an index into it.
				intent.putExtra("ITEM_POS", position);
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// Settings is consumed here with no further action, and every other item falls through
			// to the superclass.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the menu inflated from R.menu.main be shown.
		return true;
	}
	
}
