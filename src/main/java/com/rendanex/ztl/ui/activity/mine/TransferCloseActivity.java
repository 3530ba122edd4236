/*
 * Form for closing a transfer project. Four text inputs are validated in a fixed order, then
 * packed into a string map and sent through ProjectPresenter.updateProjectCount, with this
 * activity passed as the ToggleView2 callback. The project being closed arrives as a sticky
 * EventBus MessageEvent, delivered once initData registers the activity. A true setAllowComments
 * result closes the screen and posts a success event. Registration in initData is paired with
 * unregistration in onDestroy.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MyTransferProject;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.ProjectPresenter;
import app.ui.callback.ToggleView2;
import app.util.NumberUtils;
import app.util.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferCloseActivity extends BaseActivity implements ToggleView2 {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_radio)
    public EditText etRadio;
    @BindView(R.id.et_price)
    public EditText etPrice;
    @BindView(R.id.et_amount)
    public EditText etAmount;
    @BindView(R.id.et_owner)
    public EditText etOwner;

    /**
     * Set only by handleData from a sticky event; its code becomes the "code" entry of the
     * submitted map.
     */
    public MyTransferProject transferProject;
    public ProjectPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_close;
    }

    @Override
    public void initView() {
        // Created in initView because submitTransfer calls it later.
        presenter = new ProjectPresenter();
    }

    @Override
    public void initData() {
        // Because handleData is a sticky subscriber, registering here delivers the latest sticky
        // MessageEvent at once. That is how transferProject gets filled before the user can
        // submit.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarPadding(this, titleBar);
        titleBar.setTitle("关闭转让项目");
        LayoutInflater inflater = LayoutInflater.from(this);
        ClickImageView imageView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        imageView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(imageView);
        imageView.setOnClickListener(new DebounceClickListener(view -> close()));

        TextView textView = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        textView.setText("提交");
        titleBar.setRightView(textView);
        textView.setOnClickListener(new DebounceClickListener(view -> submitTransfer()));
    }

    /**
     * Checks run in the order ratio, amount, price, owner, and the first failure picks the only
     * message toasted; later fields are not checked. For example, a ratio that parses to 150
     * passes the empty and above-zero checks, fails the limit of 100, and returns false without
     * looking at the amount.
     */
    public final boolean validateInput(){
        String error = "";
        if (TextUtils.isEmpty(etRadio.getText())){
            error = "请填写实际转让股权比例";
        }else if (NumberUtils.parseDoubleRounded(etRadio.getText().toString()) <= 0){
            error = "实际转让股权比例必须大于0";
        }else if (NumberUtils.parseDoubleRounded(etRadio.getText().toString()) > 100){
            error = "实际转让股权比例必须不大于100";
        }else if (TextUtils.isEmpty(etAmount.getText())){
            error = "请填写实际转让股权数额";
        }else if (NumberUtils.parseIntSafe(etAmount.getText().toString()) <= 0){
            error = "实际转让股权数额必须大于0";
        }else if (TextUtils.isEmpty(etPrice.getText())){
            error = "请填写实际转让股权价格";
        }else if (NumberUtils.parseDoubleRounded(etPrice.getText().toString()) <= 0){
            error = "实际转让股权价格必须大于0";
        }else if (TextUtils.isEmpty(etOwner.getText())){
            error = "请填写股权认购方";
        }else {
            return true;
        }
        showToast(error);
        return false;
    }

    public final void submitTransfer(){
        if (!validateInput()){
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("code",transferProject.getCode());
        // Price and ratio are sent through roundDoubleString, whereas the amount and owner are
        // sent as the raw text typed in.
        map.put("realPrice",NumberUtils.roundDoubleString(etPrice.getText().toString()));
        map.put("realStockTransferName",etOwner.getText().toString());
        map.put("realTransferAmount",etAmount.getText().toString());
        map.put("realTransferRatio",NumberUtils.roundDoubleString(etRadio.getText().toString()));
        // The outcome comes back through this activity's ToggleView2 methods.
        presenter.updateProjectCount(map,this);
    }


    @Override
    public void setAllowComments(boolean allowComments) {
        // Only a true value acts; false leaves the form open with its input intact.
        if (allowComments){
            close();
            EventBus.getDefault().post(new MessageEvent("TRANSFER_PROJECT_CLOSE_SUCCESS"));
        }
    }

    @Override
    public void setAllowShare(boolean allow) {

    }

    @Override
    public void setAllowFollow(boolean allow) {

    }

    @Override
    public void setAllowSubscribe(boolean allow) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void handleData(MessageEvent event) {
        // Other commands are ignored. getData is cast without a type check, so this command must
        // carry a MyTransferProject.
        if (event.getCmd().equals("TRANSFER_LIST_TO_UPDATE")){
            transferProject = (MyTransferProject) event.getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops holding this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
