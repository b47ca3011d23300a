/*
 * All three calls build the same broadcast PendingIntent, with request code 0 and the same Intent,
 * so the system treats them as one. schedule creates or updates it and sets an inexact repeating
 * wake-up alarm every fifteen minutes, starting one interval from now. isScheduled checks whether
 * it exists without creating it, and cancel removes both the alarm and the PendingIntent.
 */
package utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.drarotra.receiver.AlarmReceiver

/** The keep-alive schedule: a repeating alarm that fires AlarmReceiver, which restarts the lock service. */
object WorkManagerUtils {
    private const val INTERVAL = AlarmManager.INTERVAL_FIFTEEN_MINUTES

    private fun pendingIntent(context: Context, flags: Int): PendingIntent? = PendingIntent.getBroadcast(
        context, 0, Intent(context, AlarmReceiver::class.java), flags or PendingIntent.FLAG_IMMUTABLE
    )

    fun schedule(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + INTERVAL, INTERVAL,
            pendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT)!!
        )
    }

    /**
     * FLAG_NO_CREATE returns null instead of creating one, so this stays false until schedule runs
     * and again after cancel.
     */
    fun isScheduled(context: Context): Boolean = pendingIntent(context, PendingIntent.FLAG_NO_CREATE) != null

    fun cancel(context: Context) {
        // When nothing was scheduled there is no PendingIntent, so cancel returns without touching
        // the alarm manager.
        val intent = pendingIntent(context, PendingIntent.FLAG_NO_CREATE) ?: return
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(intent)
        // Cancelling the PendingIntent as well is what makes isScheduled report false afterwards.
        intent.cancel()
    }
}
