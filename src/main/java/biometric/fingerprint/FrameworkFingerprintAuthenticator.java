/*
 * Fingerprint authenticator that uses the framework FingerprintManager directly. On API 23 and up
 * the constructor reads hardware and enrollment state from the system service. Each run starts
 * framework authentication and maps its callbacks onto the base class: a failed match to
 * onAttemptFailed, a match to onSuccess and an error to finish.
 */
package biometric.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import biometric.core.BiometricAuthenticator;

public class FrameworkFingerprintAuthenticator extends BiometricAuthenticator {
    private CancellationSignal cancelSignal;
    private FingerprintManager fingerprintManager;

    public FrameworkFingerprintAuthenticator(Context context, ErrorCallback errorCallback) {
        super(context, errorCallback);

        // On older releases the manager is never fetched, leaving fingerprintManager null and both
        // flags false.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        try {
            // If getSystemService gives null, the next call throws and the catch reports it,
            // leaving both flags false.
            fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            setHardwareDetected(fingerprintManager.isHardwareDetected());
            setHasEnrolled(fingerprintManager.hasEnrolledFingerprints());
        } catch (Throwable throwable) {
            reportError(throwable);
        }
    }

    @Override
    protected void cancelPlatform() {
        try {
            if (cancelSignal != null) {
                cancelSignal.cancel();
            }
        } catch (Throwable throwable) {
            reportError(throwable);
        }
    }

    @Override
    protected void startPlatform() {
        try {
            // The signal is replaced on every start, so cancelPlatform always targets the request
            // now running.
            cancelSignal = new CancellationSignal();
            // The framework signature puts the cancellation signal before the flags, unlike the
            // compat call. Crypto and handler are both null.
            fingerprintManager.authenticate(null, cancelSignal, 0, new FingerprintManager.AuthenticationCallback() {

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // Code 7 is the one error passed to finish as retryable, and it becomes
                    // onLockout when no try has failed yet.
                    super.onAuthenticationError(errorCode, errString);
                    // error code 7: too many attempts (lockout)
                    finish(errorCode == 7);
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    onAttemptFailed();
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    onSuccess();
                }
            }, null);
        } catch (Throwable throwable) {
            // A throw here, including one from a null manager, is reported and closes the session
            // with onAuthFailed(false).
            reportError(throwable);
            finish(false);
        }
    }

    @Override
    protected boolean canRetryPlatform() {
        // Returning false means failed tries are only counted and the request is never restarted.
        return false;
    }
}
