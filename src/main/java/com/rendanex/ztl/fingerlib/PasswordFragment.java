package com.rendanex.ztl.fingerlib;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.fragment.app.DialogFragment;

import com.rendanex.ztl.R;

import app.ui.base.DebounceClickListener;

/**
 * Dialog fragment that asks for a password and shows how many points the action costs. The typed
 * password goes to ConfirmListener.
 */
public class PasswordFragment extends DialogFragment {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.btn_cancel)
    public Button btnCancel;
    @BindView(R.id.ll_btn)
    public LinearLayout llBtn;
    public Unbinder unbinder;
    public Dialog dialog;
    public ConfirmListener confirmListener;//确认点击监听事件
    public int points;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the cost so onCreateDialog() can show it later. If the views are already bound, the tip changes at
     * once. For example, 20 gives "需要消耗20积分".
     */
    public void setPoints(int points) {
        this.points = points;
        if (tvTips != null) {
            tvTips.setText("需要消耗" + points + "积分");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, confirm taps do nothing, because the click handler checks for a null
        // listener.
        confirmListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is assigned only inside onCreateDialog(), so it may be null if the dialog was never built.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        dialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built once and reused until onDestroy. Later calls return the same
        // instance without binding views or adding listeners again.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.petgirls_dialog);
            dialog.setContentView(R.layout.fragment_password);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // Must run after setContentView and before the listeners are set. Until then,
            // btnConfirm, btnCancel and tvTips are null.
            unbinder = ButterKnife.bind(PasswordFragment.this, dialog.getWindow().getDecorView());

            //确认监听事件
            btnConfirm.setOnClickListener(new DebounceClickListener(v -> {
                if (confirmListener != null) {
                    // Read at tap time. An empty field is passed on as an empty string, without
                    // checks.
                    String password = etPassword.getText().toString();
                    confirmListener.onConfirm(password);
                }
            }));
            //取消监听事件
            btnCancel.setOnClickListener(new DebounceClickListener(v -> dismiss()));
            // Needed because setPoints called before binding only stored the value.
            tvTips.setText("需要消耗" + points + "积分");
            // Runs last, so subclasses can override any setting made above.
            onDialogInit();
        }
        return dialog;
    }

    /**
     * 自定进行属性配置
     */
    public void onDialogInit() {
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm(String password);
    }

}
