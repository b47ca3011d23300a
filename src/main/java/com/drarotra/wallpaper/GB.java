/*
 * Opens the gallery screen with fragment index 2 and finishes itself, so it does not stay on the
 * back stack.
 */
package com.drarotra.wallpaper;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class GB extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = new Intent(GB.this,
                BaseImageActivity.class);
        intent.putExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX",
                2);
        startActivity(intent);
        finish();
    }
}
