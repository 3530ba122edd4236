/*
 * Fingerprint authenticator built on the AndroidX FingerprintManagerCompat. On API 23 and up the
 * constructor records hardware and enrollment state. startPlatform forwards the compat callbacks
 * to the base class: a failed match to onAttemptFailed, a match to onSuccess and an error to
 * finish.
 */
package biometric.fingerprint;

import android.content.Context;
import android.os.Build;

import androidx.core.os.CancellationSignal;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import biometric.core.BiometricAuthenticator;

public class CompatFingerprintAuthenticator extends BiometricAuthenticator {
    private CancellationSignal cancelSignal;
    private FingerprintManagerCompat fingerprintCompat;

    public CompatFingerprintAuthenticator(Context context, ErrorCallback errorCallback) {
        super(context, errorCallback);
        // Below API 23 nothing is queried, so fingerprintCompat stays null and both flags stay
        // false.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        try {
            fingerprintCompat = FingerprintManagerCompat.from(context);
            // If either query throws, the throwable goes to the error callback and the flags keep
            // whatever was set before it.
            setHardwareDetected(fingerprintCompat.isHardwareDetected());
            setHasEnrolled(fingerprintCompat.hasEnrolledFingerprints());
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
            // A new signal is made for each run, since one already cancelled stays cancelled.
            // cancelPlatform cancels this latest one.
            cancelSignal = new CancellationSignal();
            // No crypto object is passed, with flags 0 and no handler.
            fingerprintCompat.authenticate(null, 0, cancelSignal, new FingerprintManagerCompat.AuthenticationCallback() {

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // Only code 7 passes canRetry true to finish. Any other error ends the session
                    // as non-retryable.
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
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    onSuccess();
                }
            }, null);
        } catch (Throwable throwable) {
            // If fingerprintCompat is null or authenticate throws, the error is reported and the
            // session ends with onAuthFailed(false).
            reportError(throwable);
            finish(false);
        }
    }

    @Override
    protected boolean canRetryPlatform() {
        // Because this returns false, the base class never calls startPlatform again after a
        // failed try.
        return false;
    }
}
