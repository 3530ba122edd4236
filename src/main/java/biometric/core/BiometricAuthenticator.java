/*
 * Runs one fingerprint session at a time and reports its outcome to an AuthListener on the main
 * thread. A subclass supplies the platform calls and reports each result through onAttemptFailed,
 * onSuccess or finish. Those methods count failed attempts against the limit given to start, and
 * end the session by cancelling. Once cancelled, every later platform result is ignored until
 * start is called again.
 */
package biometric.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BiometricAuthenticator {
    /**
     * Counts failed tries in the current session and is set to maxAttempts when a session ends.
     */
    private int attemptCount = 0;
    private int maxAttempts = 3;

    /**
     * Both flags stay false unless a subclass sets them, so isAvailable is false by default.
     */
    private boolean hardwareDetected = false;
    private boolean hasEnrolled = false;

    private ErrorCallback errorCallback;
    private Handler mainHandler;
    private Context context;
    private AuthListener listener;
    /**
     * Set by cancel and cleared only by start. While it is true, the three result methods return
     * at once.
     */
    private boolean cancelled = false;

    protected BiometricAuthenticator(Context context, ErrorCallback errorCallback) {
        this.context = context;
        this.errorCallback = errorCallback;
        // Listener calls are posted to the main looper, so they run on the UI thread whichever
        // thread the platform callback used.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void cancel() {
        cancelled = true;
        cancelPlatform();
    }

    /**
     * Resets the counter and the cancelled flag before starting, so one instance can run a new
     * session after the last one ended.
     */
    public void start(int maxAttempts, AuthListener listener) {
        this.maxAttempts = maxAttempts;
        this.listener = listener;
        cancelled = false;
        attemptCount = 0;
        startPlatform();
    }

    protected void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    protected void reportError(Throwable throwable) {
        if (errorCallback != null && throwable != null) {
            errorCallback.onError(throwable);
        }
    }

    protected void finish(final boolean canRetry) {
        // Example: finish(true) with no failed tries calls onLockout, and finish(true) after one
        // failure calls onAuthFailed(true). finish(false) always calls onAuthFailed(false).
        if (cancelled) {
            return;
        }
        // A lockout reported before any failed attempt goes to onLockout
        final boolean lockout = canRetry && attemptCount == 0;
        // Filling the counter, together with the cancel below, keeps further results from
        // counting.
        attemptCount = maxAttempts;
        if (listener != null) {
            final boolean finalLockout = lockout;
            runOnMain(new Runnable() {

                @Override
                public void run() {
                    if (finalLockout) {
                        listener.onLockout();
                    } else {
                        listener.onAuthFailed(canRetry);
                    }
                }
            });
        }
        // cancel sets the flag that makes later results no-ops and also cancels the platform
        // request.
        cancel();
    }

    protected abstract void cancelPlatform();

    protected void setHardwareDetected(boolean hardwareDetected) {
        this.hardwareDetected = hardwareDetected;
    }

    protected abstract void startPlatform();

    protected void setHasEnrolled(boolean hasEnrolled) {
        this.hasEnrolled = hasEnrolled;
    }

    public boolean isAvailable() {
        return hardwareDetected && hasEnrolled;
    }

    public boolean isHardwareDetected() {
        return hardwareDetected;
    }

    public boolean isEnrolled() {
        return hasEnrolled;
    }

    protected abstract boolean canRetryPlatform();

    protected void onAttemptFailed() {
        if (cancelled) {
            return;
        }
        attemptCount++;
        // Example with maxAttempts 3: the first and second failures report 2 and then 1 remaining,
        // and the third calls finish(false).
        if (attemptCount < maxAttempts) {
            if (listener != null) {
                final int remaining = maxAttempts - attemptCount;
                runOnMain(new Runnable() {

                    @Override
                    public void run() {
                        listener.onAttemptsRemaining(remaining);
                    }
                });
            }
            // The platform request is restarted only when canRetryPlatform returns true.
            if (canRetryPlatform()) {
                startPlatform();
            }
        } else {
            finish(false);
        }
    }

    protected void onSuccess() {
        if (cancelled) {
            return;
        }
        // Success also fills the counter and cancels, so a late failure callback changes nothing.
        attemptCount = maxAttempts;
        if (listener != null) {
            runOnMain(new Runnable() {

                @Override
                public void run() {
                    listener.onAuthSuccess();
                }
            });
        }
        cancel();
    }

    public interface AuthListener {

        public abstract void onAuthFailed(boolean canRetry);

        public abstract void onLockout();

        public abstract void onAttemptsRemaining(int i);

        public abstract void onAuthSuccess();

    }

    public interface ErrorCallback {
        public void onError(Throwable throwable);
    }
}
