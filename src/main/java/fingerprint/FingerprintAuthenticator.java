/*
 * Runs a fingerprint scan through the platform FingerprintManager and passes its outcome to the
 * Context that created it, which must implement FingerprintCallback. startAuthentication makes a
 * new CancellationSignal and starts the scan only if USE_FINGERPRINT is granted; the system then
 * calls the overridden methods. Lockout errors go to onLockout and cancellation to onCanceled. A
 * rejected finger shows a toast and then calls onFailed, while help messages only show a toast.
 */
package fingerprint;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.Log;
import android.widget.Toast;

import com.kunkun.passcode.R;

public class FingerprintAuthenticator extends FingerprintManager.AuthenticationCallback {

    private Context appContext;
    private FingerprintCallback listener;
    private CancellationSignal cancellationSignal;

    /**
     * Static, so every instance shares it: it holds FINGERPRINT_ERROR_LOCKOUT after a temporary
     * lockout and 1 after any other error.
     */
    private static int lastErrorCode = 1;

    public FingerprintAuthenticator(Context appContext) {
        this.appContext = appContext;

        // The check runs in the constructor, so a Context that cannot receive results is rejected
        // before any scan starts.
        if (appContext instanceof FingerprintCallback) {
            this.listener = (FingerprintCallback) appContext;
        } else {
            throw new ClassCastException("FingerprintHandler: context must implement LoginListener!");
        }
    }

    public void startAuthentication(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject) {
        Log.d("authlog", "start auth");
        // The signal is made before the permission check, so the field gets a new signal even when
        // no scan starts.
        cancellationSignal = new CancellationSignal();
        int permissionResult = androidx.core.content.ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.USE_FINGERPRINT);
        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
            // Without the permission no scan starts and none of the callbacks below fire.
            return ;
        }
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0 /* flags */, this, null);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        Log.d("authlog", "onAuthenticationError: "+ errMsgId);
        // only a temporary lockout is remembered, every other error resets the code
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            lastErrorCode = errMsgId;

        } else {
            lastErrorCode = 1;
        }
        // Both temporary and permanent lockout reach onLockout.
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT || errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            if (listener != null) {
                listener.onLockout();
            }
        }
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
            listener.onCanceled();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        Toast.makeText(appContext, appContext.getString(R.string.scan_failed), Toast.LENGTH_SHORT).show();
        if (listener != null) {
            listener.onFailed();
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (listener != null) {
            listener.onSucceeded();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Toast.makeText(appContext, helpString, Toast.LENGTH_SHORT).show();
    }

}
