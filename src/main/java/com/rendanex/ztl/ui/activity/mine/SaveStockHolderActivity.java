/*
 * Collects one shareholder's name, contribution amount and share percentage from a form and hands
 * them back to the calling screen as a result. initData sets up the title bar with a text on the
 * left that just calls close and a text on the right that runs submit. submit checks the fields in
 * a fixed order, shows the first failing rule as a toast through showTip, and only when every
 * check passes returns the values as extras named name, percent and money with RESULT_OK.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.NumberUtils;
import app.util.KeyboardUtils;
import app.util.StatusBarUtils;

public class SaveStockHolderActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_save_stockholder;
    }

    @Override
    public void initView() {

    }

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_money)
    public EditText etMoney;
    @BindView(R.id.et_percent)
    public EditText etPercent;

    @Override
    public void initData() {
        getContext();
        StatusBarUtils.setStatusBarPadding(this, titleBar);
        titleBar.setTitle("股东信息");

        getContext();
        final LayoutInflater inflater = LayoutInflater.from(this);
        TextView tvLeft = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvLeft.setText("取消");
        // Both header texts share one color state list, so they change color the same way for each
        // state.
        ColorStateList colorStateList = getResources().getColorStateList(R.color.item_textview_update);
        tvLeft.setTextColor(colorStateList);
        titleBar.setLeft30View(tvLeft);

        tvLeft.setOnClickListener(new DebounceClickListener(v -> close()));

        TextView tvRight = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvRight.setText("确定");
        tvRight.setTextColor(colorStateList);
        titleBar.setRightView(tvRight);

        tvRight.setOnClickListener(new DebounceClickListener(v -> submit()));
    }

    public final void submit(){
        String name = etName.getText().toString();

        if(TextUtils.isEmpty(name)){
            showTip("股东姓名必填");
            return;
        }

        double percent = NumberUtils.parseDoubleRounded(etPercent.getText().toString());

        if(TextUtils.isEmpty(etPercent.getText().toString())){
            showTip("持股比例必填");
            return;
        }

        // Accepted percentages lie above 0 and up to and including 100; for example 0 and 100.5
        // are rejected while 100 passes.
        if(percent<=0){
            showTip("持股比例必须大于0");
            return;
        }

        if(percent>100){
            showTip("持股比例必须不大于100");
            return;
        }

        double money = NumberUtils.parseDoubleRounded(etMoney.getText().toString());

        if(TextUtils.isEmpty(etMoney.getText().toString())){
            showTip("出资额必填");
            return;
        }

        // The amount has no upper bound here, only the rule that it is greater than 0.
        if(money<=0){
            showTip("出资额必须大于0");
            return;
        }

        KeyboardUtils.hideKeyboard(this);
        Intent intent = new Intent();
        // Percent and money go into the intent as doubles, so the receiver must read them as
        // double extras.
        intent.putExtra("name", name);
        intent.putExtra("percent", percent);
        intent.putExtra("money", money);
        setResult(RESULT_OK, intent);
        close();
    }

    public final void showTip(String tip){
        showToast(tip);
    }
}
