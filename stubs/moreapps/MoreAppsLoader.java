// Stand-in for the cross-promotion ("more apps") client, whose server can't be had here.
// It keeps its request and loads nothing.
package moreapps;

import android.app.Activity;

public class MoreAppsLoader {
    private final String url;

    public MoreAppsLoader(Activity activity, String url, int page, int cacheMinutes, String language) {
        this.url = url;
    }
}
