/*
 * Hosts GalleryFragment full screen and gives it the launching intent's extras as arguments.
 */
package com.drarotra.wallpaper;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import gallery.GalleryFragment;

public class BaseImageActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The requested index is read but every index shows the gallery.
        getIntent().getIntExtra(
                "com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 0);
        String tag = GalleryFragment.class.getSimpleName();

        // After a configuration change the fragment manager restores the fragment under this tag.
        // The fragment is then reused with its earlier arguments instead of being created again.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new GalleryFragment();

            fragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, tag).commit();
    }
}
