package l9

import android.os.Handler
import android.os.Looper

object DelayHelper {
    /** Runs [block] on the main looper after [ms] milliseconds. */
    fun runDelayed(ms: Long, block: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(block, ms)
    }
}
