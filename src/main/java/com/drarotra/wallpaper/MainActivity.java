/*
 * Opens the gallery screen with fragment index 2. Unlike GB it does not finish, so it stays below
 * the gallery on the back stack.
 */
package com.drarotra.wallpaper;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class MainActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = new Intent(MainActivity.this,
                BaseImageActivity.class);
        intent.putExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX",
                2);
        startActivity(intent);
    }

}
