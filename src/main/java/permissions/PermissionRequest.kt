/*
 * Built fluently through with(activity) and the setters, then run by request. Permissions already
 * granted are dropped, and only the rest go to the system dialog through a one-off launcher on the
 * activity's result registry. The launcher unregisters itself in its callback. A denial both
 * informs the listener and opens the rationale dialog.
 */
package permissions

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions: onGranted at once when all are held, else the system asks and the
 * listener hears onGranted or onDenied (the denied ones), after which the rationale offers the
 * app's settings page.
 */
class PermissionRequest private constructor(private val activity: ComponentActivity) {
    private var listener: PermissionListener? = null
    private var negativeText = android.R.string.cancel
    private var positiveText = android.R.string.ok
    private var rationale: String? = null
    /**
     * Each permission call replaces this array rather than adding to it.
     */
    private var permissions: Array<out String> = emptyArray()

    fun listener(listener: PermissionListener) = apply { this.listener = listener }

    fun negativeText(resId: Int) = apply { negativeText = resId }

    fun positiveText(resId: Int) = apply { positiveText = resId }

    fun rationale(text: String) = apply { rationale = text }

    fun permission(vararg names: String) = apply { permissions = names }

    fun request() {
        // Example: asking for CAMERA and RECORD_AUDIO while CAMERA is already held sends only
        // RECORD_AUDIO to the system, and the denied list is drawn from these missing ones.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener?.onGranted()
            return
        }
        // The identity hash gives each request object its own registry key; this register overload
        // takes no LifecycleOwner, so it can be called after the activity has started but must be
        // unregistered by hand, as the callback does.
        val key = "permissions.PermissionRequest#" + System.identityHashCode(this)
        // Declared before assignment so the callback can reach the launcher it belongs to.
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // A permission counts as granted only when the result maps it to true; an entry
            // missing from the result counts as denied.
            val denied = missing.filter { result[it] != true }
            if (denied.isEmpty()) {
                listener?.onGranted()
            } else {
                listener?.onDenied(denied.toMutableList())
                // Shown after every denial, with a null message if rationale was never set.
                showRationale()
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun showRationale() {
        AlertDialog.Builder(activity)
            .setMessage(rationale)
            .setNegativeButton(negativeText, null)
            .setPositiveButton(positiveText) { _, _ ->
                activity.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.packageName, null)
                    )
                )
            }
            .show()
    }

    companion object {
        /**
         * JvmStatic lets Java call PermissionRequest.with(activity) directly.
         */
        @JvmStatic
        fun with(activity: ComponentActivity) = PermissionRequest(activity)
    }
}
