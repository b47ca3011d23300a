/*
 * Thin string and boolean accessors over the application's default preferences; missing keys read
 * as null and false, and writes use apply, so they are saved in the background.
 */
package pb

import com.drarotra.wallpaper.UILApplication
import storage.PreferenceHelper

/** Small key-value settings (language_code, FIRST_OPEN_LANGUAGE) in the app's preferences. */
class PrefsManager {
    private val prefs = PreferenceHelper.getPreferences(UILApplication.getInstance())

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
