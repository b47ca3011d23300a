/*
 * Reports whether fingerprint login is possible by asking the system FingerprintManager whether it
 * detects hardware and whether fingerprints are enrolled. Each check returns false below API 23
 * (M), where the service isn't queried. Each also returns false when the query throws, after
 * printing the stack trace.
 */
package fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public class FingerprintSupport {

    public static Boolean isHardwareDetected (Context context) {
        Boolean isHardwareDetected = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The service is looked up again on every call, and no state is kept between the two
            // checks.
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            try {
                isHardwareDetected = fingerprintManager.isHardwareDetected();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isHardwareDetected;
    }

    public static Boolean hasEnrolled (Context context) {
        Boolean hasEnrolled = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            try {
                hasEnrolled = fingerprintManager.hasEnrolledFingerprints();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return hasEnrolled;
    }
}
