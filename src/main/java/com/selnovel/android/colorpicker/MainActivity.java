/*
 * Lets the user pick a text color over a preview of the date and saves it under "lock_text_color"
 * in the private "MY_PREFS" preferences. onCreate reads any stored color and seeds the top
 * GradientView, which is linked to the bottom one. The bottom view's listener keeps selectedColor
 * and both preview text colors in step. Save writes selectedColor and closes the screen; cancel
 * closes without writing. The background comes from a named asset, a file path or a default
 * drawable, and the bitmap helpers decode the file scaled to the screen.
 */
package com.selnovel.android.colorpicker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.kunkun.passcode.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MainActivity extends Activity {
	private GradientView bottomGradientView;
	private GradientView topGradientView;
	private TextView colorTextView;
	int selectedColor;
	TextView dateTextView;
	private SharedPreferences preferences;
    public static String PREFS_NAME = "MY_PREFS";
    int mode = MODE_PRIVATE;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View view = View.inflate(this, R.layout.activity_color, null);
		setContentView(view);
		dateTextView = (TextView) view.findViewById(R.id.datetime);

		Calendar c = Calendar.getInstance();

		SimpleDateFormat sdf = new SimpleDateFormat("EEE, yyyy MMM dd");

		String currentDate = sdf.format(c.getTime());
		dateTextView.setText(currentDate);
		
		preferences = getSharedPreferences(PREFS_NAME, mode);
		// The default is Color.TRANSPARENT, which is 0, so a missing key and a stored value of 0
		// both read as 0 and end up as white below.
		Integer current = Integer.valueOf(preferences.getInt("lock_text_color" , Color.TRANSPARENT));
		Log.d("setcolor", "current: " + current);
		if(current==0){
			// no stored color yet: default to white
			selectedColor = Color.parseColor("#FFFFFF");
			Log.d("setcolor", "color=0: " + selectedColor);
		}else{
			selectedColor = current;
			Log.d("setcolor", "color!=0: " + selectedColor);
		}
		colorTextView = (TextView)findViewById(R.id.color);
		topGradientView = ((GradientView)findViewById(R.id.top));
		bottomGradientView = ((GradientView)findViewById(R.id.bottom));
		// Only the bottom view gets a change listener, so selectedColor and the preview texts
		// change only when the bottom view reports a color.
		topGradientView.setBrightnessGradientView(bottomGradientView);
		bottomGradientView.setOnColorChangedListener(new GradientView.OnColorChangedListener() {
			@Override
			public void onColorChanged(GradientView view, int color) {
				selectedColor = color;
				colorTextView.setTextColor(selectedColor);
				dateTextView.setTextColor(selectedColor);
			}
		});
		// This runs after the listener is attached, so a color the bottom view reports as a result
		// still reaches the text views.
		topGradientView.setColor(selectedColor);
		
		Button saveColor = (Button)findViewById(R.id.save);
		Button cancelColor = (Button)findViewById(R.id.cancel);

		saveColor.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SharedPreferences.Editor edit = preferences.edit();
                edit.putInt("lock_text_color", selectedColor);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so finishing right after does not lose the value.
                edit.apply();
				Toast.makeText(MainActivity.this, "success", Toast.LENGTH_SHORT)
						.show();
				MainActivity.this.finish();
			}
		});
		cancelColor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.this.finish();
			}
		});
		// The asset name comes from "MY_PREFS" and the file path from the default preferences.
		// Only one being set chooses that source; both set or both empty fall back to drawable a8.
		String dr = preferences.getString("imagebackground", "");
		SharedPreferences preferencess= PreferenceManager.getDefaultSharedPreferences(this);
		String drs = preferencess.getString("deviceimagebackground", "");
        if (!dr.equals("") && drs.equalsIgnoreCase("")) {
    	// try-with-resources closes the asset stream. On an IOException the view keeps whatever
    	// background the layout gave it.
    	try (InputStream asset = getAssets().open("wallpaper/"+dr)) {
    		view.setBackgroundDrawable( Drawable.createFromStream(asset, null));
		} catch (IOException e) {
			e.printStackTrace();
		}
        } else if (!drs.equalsIgnoreCase("") && dr.equals("")){
        	DisplayMetrics displayMetrics = new DisplayMetrics();
        	  getWindowManager().getDefaultDisplay()
			.getMetrics(displayMetrics);
			int height = displayMetrics.heightPixels;
			int width = displayMetrics.widthPixels;
        	  // The screen size is the target, so a large photo is decoded at a reduced sample
        	  // size instead of full resolution.
        	  Bitmap realImage = loadScaledBitmap(this, Uri.fromFile(new File(drs)), width, height);
              BitmapDrawable ob = new BitmapDrawable(getResources(), realImage);
              // The drawable is built even from a null bitmap but used only when decoding
              // succeeded. A null result, from any failure in loadScaledBitmap, falls back to a8.
              if (realImage != null) view.setBackgroundDrawable(ob);
              else view.setBackgroundResource(R.drawable.a8);
        } else {
        	view.setBackgroundResource(R.drawable.a8);
        }
	}
	// Picks the smaller of the height and width scale ratios so the image still covers the requested size
	private int calculateInSampleSize(Context ctx ,int width , int height,int reqwidth,int reqheight){
		int inSampleSize = 1;
		if(height> reqheight || width > reqwidth ){
		// For example, a 4000x3000 image and a 1080x1920 target give round(3000/1920)=2 and
		// round(4000/1080)=4, so the result is 2. Math.round means a ratio below 1.5 gives 1,
		// meaning no reduction.
		final int halfheight = Math.round((float)height/(float)reqheight);
		final int halfwidth = Math.round((float)width/(float)reqwidth);
		inSampleSize = halfheight < halfwidth ? halfheight : halfwidth;
		}
		return inSampleSize;
	}
	private Bitmap decodeBitmap(Uri uri ,  int insamplesize) throws FileNotFoundException , IOException{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inSampleSize = insamplesize;
		// A fresh stream is opened because the bounds pass has already read and closed the first
		// one.
		InputStream mInputStream = getContentResolver().openInputStream(uri);
		Bitmap bitmap =  BitmapFactory.decodeStream(mInputStream,null,options);
		mInputStream.close();
		return bitmap;
	}
	private BitmapFactory.Options readImageBounds(Uri uri) throws FileNotFoundException, IOException{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
		// allocates no pixels, so the options object is the useful result.
		options.inJustDecodeBounds = true;
		InputStream mInputStream = getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(mInputStream, null, options);
		mInputStream.close();
		return options;
	}
	/**
	 * Two passes run here, bounds then a sampled decode. Any exception, such as a missing file or
	 * no read permission, is swallowed and yields null.
	 */
	private Bitmap loadScaledBitmap(Context ctx,Uri uri,int reqwidth,int reqheight){
		Bitmap bitmap = null;
		try{
			BitmapFactory.Options options = readImageBounds(uri);
			int scale = calculateInSampleSize(ctx, options.outWidth,options.outHeight, reqwidth, reqheight);
			bitmap =decodeBitmap(uri, scale);
		}catch(Exception exception){
			
		}
		return bitmap;
	}
}
