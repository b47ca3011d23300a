package app.consent

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import result.VoidResult
import java.util.concurrent.atomic.AtomicBoolean

class AdHelper {
    /** Why the consent information could not be brought up to date. */
    class AdLoadError(val code: Int, val message: String) {
        override fun toString() = "AdLoadError($code, $message)"
    }

    companion object {
        const val ERROR_TIMEOUT = -1

        /**
         * Updates the consent information, then calls [onSuccess]; a failure, or no answer
         * within [timeoutMs], calls [onError] instead. Exactly one of the two runs.
         */
        fun initialize(
            onSuccess: () -> VoidResult?,
            onError: (AdLoadError) -> VoidResult?,
            activity: Activity,
            timeoutMs: Int
        ) {
            val answered = AtomicBoolean(false)
            Handler(Looper.getMainLooper()).postDelayed({
                if (answered.compareAndSet(false, true)) {
                    onError(AdLoadError(ERROR_TIMEOUT, "No consent answer within $timeoutMs ms"))
                }
            }, timeoutMs.toLong())
            UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
                activity,
                ConsentRequestParameters.Builder().build(),
                {
                    if (answered.compareAndSet(false, true)) onSuccess()
                },
                { formError ->
                    if (answered.compareAndSet(false, true)) {
                        onError(AdLoadError(formError.errorCode, formError.message))
                    }
                })
        }
    }
}
