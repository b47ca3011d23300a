package k9

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.Window
import flags.FlagResolver
import pb.PrefsManager
import java.util.Locale

object LocaleHelper {
    private val languages = listOf(
        "en" to "English",
        "es" to "Español",
        "fr" to "Français",
        "vi" to "Tiếng Việt",
        "ar" to "العربية",
    )

    /** Applies the language [code] to the context's resources; an empty code keeps the device language. */
    fun setLocale(context: Context, code: String?) {
        if (code.isNullOrEmpty()) return
        val locale = Locale(code)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /** Lays the window out right-to-left for a right-to-left language. */
    fun setupWindow(window: Window) {
        val code = PrefsManager().getString("language_code")
        val locale = if (code.isNullOrEmpty()) Locale.getDefault() else Locale(code)
        window.decorView.layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)
    }

    fun getLanguages(context: Context): List<Language> =
        languages.map { (code, name) -> Language(code, name, FlagResolver.getFlagResId(context, code)) }

    /** The list position of [code], or 0 (English) for a code not offered. */
    fun getLanguagePosition(code: String): Int =
        languages.indexOfFirst { it.first == code }.coerceAtLeast(0)
}
