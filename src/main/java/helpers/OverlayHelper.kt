package helpers

import android.content.Context
import android.provider.Settings

object OverlayHelper {
    /** Whether the app may draw over other apps. */
    fun canDraw(context: Context): Boolean = Settings.canDrawOverlays(context)
}
