package app.consent

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.ump.UserMessagingPlatform
import result.VoidResult
import java.util.concurrent.atomic.AtomicBoolean

class ConsentManager private constructor(private val context: Context) {

    /**
     * Shows the consent form when one is required, then calls [onEnable] when ads may be
     * requested and [onDisable] otherwise; after [timeoutMs] without the form closing it decides
     * on what is known. Exactly one of the two runs.
     */
    fun gatherConsent(
        activity: Activity,
        onEnable: () -> VoidResult?,
        onDisable: () -> VoidResult?,
        timeoutMs: Long
    ) {
        val decided = AtomicBoolean(false)
        val decide = {
            if (decided.compareAndSet(false, true)) {
                if (canRequestAds()) onEnable() else onDisable()
            }
        }
        Handler(Looper.getMainLooper()).postDelayed({ decide() }, timeoutMs)
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { decide() }
    }

    /** Ads may be requested when the saved TCF consent allows them (or GDPR does not apply). */
    fun canRequestAds(): Boolean = AdPolicy.create(context).hasConsent()

    companion object {
        fun getInstance(activity: Activity): ConsentManager = ConsentManager(activity.applicationContext)
    }
}
