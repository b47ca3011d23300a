/*
 * Reads and writes values in the private session_prefs file. get builds a new wrapper on each
 * call, but all wrappers share that file, so a value written through one is seen by the others.
 */
package exit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the exit dialog remembers between sessions: when it last showed.
 */
public class SessionPrefs {
    public static final String KEY_FLAG = "exit_dialog_flag";
    public static final String KEY_TIME = "exit_dialog_time";
    private final SharedPreferences prefs;

    private SessionPrefs(Context context) {
        prefs = context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE);
    }

    public static SessionPrefs get(Context context) {
        return new SessionPrefs(context);
    }

    public boolean hasFlag(String key) {
        // A missing key reads as false.
        return prefs.getBoolean(key, false);
    }

    public long getTime(String key) {
        // A missing key reads as 0.
        return prefs.getLong(key, 0L);
    }

    void putTime(String key, long time) {
        // apply saves in the background, but the value is readable at once.
        prefs.edit().putLong(key, time).apply();
    }
}
