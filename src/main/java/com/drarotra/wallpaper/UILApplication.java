package com.drarotra.wallpaper;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class UILApplication extends Application {
    private static UILApplication instance;
    /** Set once the in-app update check ran in this process. */
    public static boolean updateChecked = false;

    public static UILApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Run once consent allows it: starts the ad SDK. */
    public static void initialize() {
        MobileAds.initialize(instance);
    }

    /** Sets up the image loader that shows the wallpapers (assets://wallpaper/...). */
    public static void init(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }
}
