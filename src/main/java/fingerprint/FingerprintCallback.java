/*
 * Receives the outcome of a fingerprint scan started by FingerprintAuthenticator.
 */
package fingerprint;

public interface FingerprintCallback {

    void onSucceeded();

    void onFailed();

    void onLockout();

    void onCanceled();
}
