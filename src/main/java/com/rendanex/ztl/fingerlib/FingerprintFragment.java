package com.rendanex.ztl.fingerlib;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.orhanobut.logger.Logger;
import com.rendanex.ztl.R;

import app.ui.base.DebounceClickListener;
import biometric.core.BiometricAuthenticator;
import biometric.fingerprint.CompatFingerprintAuthenticator;

/**
 * Fingerprint twin of PasswordFragment: shows how many points the action costs and asks for a
 * fingerprint. Success goes to Callback.onSuccess(). Choosing the password, or a fingerprint that
 * is unavailable, keeps failing or is locked out, closes the dialog and goes to
 * Callback.onUsePassword(). The cancel button only closes it.
 */
public class FingerprintFragment extends DialogFragment {

    public static final int MAX_ATTEMPTS = 3;

    public TextView tvTips;
    public TextView tvStatus;
    public Button btnUsePassword;
    public Button btnCancel;
    public Dialog dialog;
    public Callback callback;
    public int points;
    public BiometricAuthenticator authenticator;
    /**
     * Set once a result has been delivered, so nothing is reported twice.
     */
    public boolean finished = false;

    /**
     * Stores the cost; if the views already exist the tip changes at once, e.g. 20 gives
     * "需要消耗20积分".
     */
    public void setPoints(int points) {
        this.points = points;
        if (tvTips != null) {
            tvTips.setText("需要消耗" + points + "积分");
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setConfirmListener(FingerprintListener listener) {
        this.callback = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(requireContext(), R.style.petgirls_dialog);
            dialog.setContentView(R.layout.fragment_fingerprint);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            tvTips = dialog.findViewById(R.id.tv_tips);
            tvStatus = dialog.findViewById(R.id.tv_status);
            btnUsePassword = dialog.findViewById(R.id.btn_use_password);
            btnCancel = dialog.findViewById(R.id.btn_cancel);

            btnUsePassword.setOnClickListener(new DebounceClickListener(v -> usePassword()));
            btnCancel.setOnClickListener(new DebounceClickListener(v -> {
                finished = true;
                dismiss();
            }));
            tvTips.setText("需要消耗" + points + "积分");
        }
        return dialog;
    }

    /**
     * Authentication runs only while the dialog is in the foreground; it restarts after a pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (finished) {
            return;
        }
        authenticator = new CompatFingerprintAuthenticator(requireContext(),
                throwable -> Logger.d("fingerprint error: " + throwable));
        if (!authenticator.isAvailable()) {
            usePassword();
            return;
        }
        tvStatus.setText("请验证指纹");
        authenticator.start(MAX_ATTEMPTS, new BiometricAuthenticator.AuthListener() {
            @Override
            public void onAuthFailed(boolean canRetry) {
                usePassword();
            }

            @Override
            public void onLockout() {
                usePassword();
            }

            @Override
            public void onAttemptsRemaining(int remaining) {
                if (tvStatus != null) {
                    tvStatus.setText("指纹不匹配，还可尝试" + remaining + "次");
                }
            }

            @Override
            public void onAuthSuccess() {
                if (finished || !isAdded()) {
                    return;
                }
                finished = true;
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (authenticator != null) {
            authenticator.cancel();
            authenticator = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public final void usePassword() {
        if (finished || !isAdded()) {
            return;
        }
        finished = true;
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.onUsePassword();
        }
    }

    /**
     * onUsePassword() is the fall-back to the password; by default it is passed on to onCancel(),
     * so a caller may implement either of the two.
     */
    public interface Callback {
        void onSuccess();

        default void onUsePassword() {
            onCancel();
        }

        default void onCancel() {
        }
    }

    /**
     * Same callback with the fall-back named onFallback().
     */
    public interface FingerprintListener extends Callback {
        void onFallback();

        @Override
        default void onUsePassword() {
            onFallback();
        }
    }
}
