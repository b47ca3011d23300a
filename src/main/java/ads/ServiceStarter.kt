package ads

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.drarotra.main.main.MainActivity
import com.drarotra.main.main.MainService

class ServiceStarter {
    companion object {
        /** Starts the lock service in the foreground when it is enabled and a password is set. */
        fun start(context: Context) {
            val enabled = context.getSharedPreferences(MainActivity.passcodePrefsName, Context.MODE_PRIVATE)
                .getBoolean("service_enabled", false)
            val password = context.getSharedPreferences(MainActivity.prefsName, Context.MODE_PRIVATE)
                .getString("password", "")
            if (enabled && !password.isNullOrEmpty()) {
                ContextCompat.startForegroundService(context, Intent(context, MainService::class.java))
            }
        }
    }
}
