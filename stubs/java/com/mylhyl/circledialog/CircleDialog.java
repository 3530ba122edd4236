// Stand-in for CircleDialog: a DialogFragment with a title, a text and negative/positive
// buttons; a button click runs its listener and closes the dialog.
package com.mylhyl.circledialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        private final DialogParams dialogParams = new DialogParams();
        private String title;
        private String text;
        private String positiveText;
        private View.OnClickListener positiveListener;
        private String negativeText;
        private View.OnClickListener negativeListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setWidth(float width) {
            dialogParams.width = width;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            dialogParams.dimAmount = dimAmount;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialogParams.cancelable = cancelable;
            return this;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            configDialog.onConfig(dialogParams);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public DialogFragment create() {
            CircleDialogFragment fragment = new CircleDialogFragment();
            fragment.builder = this;
            fragment.setCancelable(dialogParams.cancelable);
            return fragment;
        }

        public DialogFragment show(FragmentManager manager) {
            DialogFragment fragment = create();
            fragment.show(manager, "circleDialog");
            return fragment;
        }
    }

    /** The shown dialog; recreated without its builder it simply closes. */
    public static class CircleDialogFragment extends DialogFragment {
        Builder builder;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (builder == null) {
                setShowsDialog(false);
                dismissAllowingStateLoss();
                return super.onCreateDialog(savedInstanceState);
            }
            // Builds a platform AlertDialog with default buttons and styling, where the library
            // lays out its own dialog view; only the title, text and two buttons are carried over.
            AlertDialog.Builder alert = new AlertDialog.Builder(requireContext());
            alert.setTitle(builder.title);
            alert.setMessage(builder.text);
            if (builder.negativeText != null) {
                alert.setNegativeButton(builder.negativeText, null);
            }
            if (builder.positiveText != null) {
                alert.setPositiveButton(builder.positiveText, null);
            }
            AlertDialog dialog = alert.create();
            dialog.setOnShowListener(d -> {
                bindButton(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), builder.negativeListener);
                bindButton(dialog.getButton(AlertDialog.BUTTON_POSITIVE), builder.positiveListener);
            });
            return dialog;
        }

        private void bindButton(Button button, View.OnClickListener listener) {
            if (button == null) {
                return;
            }
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismissAllowingStateLoss();
            });
        }

        @Override
        public void onStart() {
            super.onStart();
            Window window = getDialog() == null ? null : getDialog().getWindow();
            if (window != null && builder != null) {
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                window.setBackgroundDrawable(new ColorDrawable(builder.dialogParams.backgroundColor));
                window.setLayout((int) (screenWidth * builder.dialogParams.width), ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.alpha = builder.dialogParams.alpha;
                if (builder.dialogParams.dimAmount >= 0) {
                    attributes.dimAmount = builder.dialogParams.dimAmount;
                }
                window.setAttributes(attributes);
            }
        }
    }
}
