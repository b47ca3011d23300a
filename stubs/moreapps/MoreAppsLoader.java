// Stand-in for the cross-promotion ("more apps") client, whose server can't be had here.
// It loads nothing.
package moreapps;

import android.app.Activity;

public class MoreAppsLoader {
    public MoreAppsLoader(Activity activity, String url, int page, int cacheMinutes, String language) {
    }
}
