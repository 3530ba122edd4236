/*
 * Lets the user change their login password: it checks the old and new values on screen, then
 * sends them through UserRepository.resetPassword with this activity as the result callback. The
 * repository is created in initView, and initData wires the back button, the submit button and two
 * eye icons that toggle masking on each field. A failed change shows the returned message under
 * the fields. A successful one posts logout and unread-count events, removes the push alias,
 * clears the user session and the stored password, opens the login screen and closes this one.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.MessageEvent;

import app.api.UserRepository;
import app.data.PrefsHelper;
import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.ActionResultView;
import app.util.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangePsdActivity extends BaseActivity implements ActionResultView {


    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_old_psd)
    public EditText etOldPsd;
    @BindView(R.id.et_new_psd)
    public EditText etNewPsd;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_change)
    public TextView tvChange;
    @BindView(R.id.iv_old_show)
    public ClickImageView ivOldShow;
    @BindView(R.id.iv_new_show)
    public ClickImageView ivNewShow;

    /**
     * Created in initView; submitChange relies on it, so it stays null until initView has run.
     */
    public UserRepository presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_psd;
    }

    @Override
    public void initView() {
        presenter = new UserRepository();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("修改登录密码");
        // The title bar is passed as the parent only for layout parameters; attachToRoot is false,
        // so the view joins the bar only through setLeftView.
        ClickImageView left = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image,titleBar,false);
        left.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(left);

        left.setOnClickListener(new DebounceClickListener(v -> close()));

        tvChange.setOnClickListener(new DebounceClickListener(v -> submitChange()));

        // The visibility flag holds the current mode: PasswordTransformationMethod masks the text
        // and HideReturnsTransformationMethod shows it plainly. After each switch the cursor is
        // placed back at the end of the text.
        ivOldShow.setOnClickListener(v -> {
            //切换登录密码可见隐藏
            if (oldPsdVisible){
                ivOldShow.setImageResource(R.drawable.icon_hide_psd);
                etOldPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etOldPsd.setSelection(etOldPsd.getText().toString().length());
                oldPsdVisible = false;
            }else {
                ivOldShow.setImageResource(R.drawable.icon_show_psd);
                etOldPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etOldPsd.setSelection(etOldPsd.getText().toString().length());
                oldPsdVisible = true;
            }

        });

        ivNewShow.setOnClickListener(v -> {
            //切换登录密码可见隐藏
            if (newPsdVisible){
                ivNewShow.setImageResource(R.drawable.icon_hide_psd);
                etNewPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etNewPsd.setSelection(etNewPsd.getText().toString().length());
                newPsdVisible = false;
            }else {
                ivNewShow.setImageResource(R.drawable.icon_show_psd);
                etNewPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etNewPsd.setSelection(etNewPsd.getText().toString().length());
                newPsdVisible = true;
            }

        });


    }

    /**
     * Both flags start false, the masked mode; each listener flips its own flag together with the
     * icon and the transformation.
     */
    public boolean oldPsdVisible = false;
    public boolean newPsdVisible = false;

    /**
     * The checks run in order, and the first failure writes its message to tvTips and returns, so
     * only one message shows at a time and no request is sent until all checks pass.
     */
    public final void submitChange(){
        if (TextUtils.isEmpty(etOldPsd.getText())){
            tvTips.setText("请输入旧密码");
            return;
        }

        if (TextUtils.isEmpty(etNewPsd.getText())){
            tvTips.setText("请输入新密码");
            return;
        }

        // The whole new password must be 6 to 16 characters: one leading letter or digit, then 5
        // to 15 word characters or listed symbols. The two lookaheads reject all digits or all
        // letters. For example, "abc123" passes, "123456" and "abcdef" fail, and "_abc12" fails
        // because its first character is not alphanumeric.
        if (!etNewPsd.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z][\\w@!#$%&'*+./=?^_`{|}~-]{5,15}$")){
            tvTips.setText("密码至少需要6-16位数字和字母或者符号的组合");
            return;
        }

        // Exact, case-sensitive comparison, made only after the new password has passed the format
        // check.
        if (etOldPsd.getText().toString().equals(etNewPsd.getText().toString())){
            tvTips.setText("新密码不可与旧密码一致");
            return;
        }

        Map<String,String> params = new HashMap<>();
        params.put("originalPassword",etOldPsd.getText().toString());
        params.put("newPassword",etNewPsd.getText().toString());
        presenter.resetPassword(params,this);
    }

    @Override
    public void showActionResult(boolean success, String msg) {
        if (success){
            //登出
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("LOGIN_OUT_SUCCESS"));
            //清空极光
            /**
             * 将极光的推送都清空
             */
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("RED_NUM_FOR_UNREAD_MSG",0));
            // Sequence number 0 is passed along with the alias removal.
            JPushInterface.deleteAlias(getContext(), 0);
            UserSession.getInstance().clearUser();

            // Blanks the "password" entry in the preferences file named after the package, so the
            // old password is not kept on the device.
            new PrefsHelper(getContext(), getContext().getPackageName()).putString("password","");

            // The login screen is opened before this activity closes itself.
            openActivity(LoginActivity.class);
            close();
        }else {
            tvTips.setText(msg);
        }
    }
}
