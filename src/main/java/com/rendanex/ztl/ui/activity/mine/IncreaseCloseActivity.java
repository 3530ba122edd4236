/*
 * Collects the actual figures for closing a capital-increase project and sends them as a project
 * state update. initData sets up the title bar, whose right-hand text runs submit. It also wires
 * the add button to open SaveStockHolderActivity with request code 0 and reads the project code
 * from the intent. Each stockholder returned to onActivityResult is appended to stockholders, the
 * list the adapter shows. submit checks the fields in order, shows the first failed rule in the
 * tip bar, and otherwise sends the figures and the stockholder list as JSON through the presenter.
 * On success, setAllowComments posts an EventBus message and closes the screen.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.CompanyStockholderInfo;
import com.rendanex.ztl.vo.MessageEvent;

import app.api.ProjectPresenter;
import app.ui.adapter.StockholderAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.ToggleView2;
import app.util.NumberUtils;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncreaseCloseActivity extends BaseActivity implements ToggleView2 {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.et_real_percent)
    public EditText etRealPercent;

    @BindView(R.id.et_real_money)
    public EditText etRealMoney;

    @BindView(R.id.et_real_name)
    public EditText etRealName;

    @BindView(R.id.tv_add_edit)
    public TextView tvAddEdit;

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    /** 提示信息 */
    @BindView(R.id.ll_tips)
    public LinearLayout llTips;

    @BindView(R.id.tv_tips)
    public TextView tvTips;

    @BindView(R.id.tv_close)
    public TextView tvClose;


    public ProjectPresenter presenter;
    public StockholderAdapter adapter;
    /**
     * Grows by one entry per stockholder returned from SaveStockHolderActivity; submit requires at
     * least one and serializes the list to JSON.
     */
    public List<CompanyStockholderInfo> stockholders;

    /**
     * Read in initData from the "projectCode" intent extra and sent unchanged with the update.
     */
    public String projectCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_increase_close;
    }

    @Override
    public void initView() {
        presenter = new ProjectPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("\u5173\u95ed\u589e\u8d44\u9879\u76ee");

        LayoutInflater inflater = LayoutInflater.from(this);
        ClickImageView leftView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener((v) -> close()));

        TextView rightView = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        rightView.setText("\u7533\u8bf7\u5173\u95ed");
        rightView.setTextColor(getResources().getColorStateList(R.color.item_textview_selector1));
        titleBar.setRightView(rightView);
        rightView.setOnClickListener(new DebounceClickListener((v) -> submit()));

        tvAddEdit.setOnClickListener(new DebounceClickListener((v) -> {
            Intent intent = new Intent();
            intent.setClass(this, SaveStockHolderActivity.class);
            startActivityWithAnim(intent, 0);

        }));

        projectCode = getIntent().getStringExtra("projectCode");

        initRecyclerView();

        tvClose.setOnClickListener(new DebounceClickListener((v) -> {
            // INVISIBLE hides the tip bar but keeps its space in the layout, so the views around
            // it do not move.
            llTips.setVisibility(View.INVISIBLE);

        }));
    }

    public final void initRecyclerView() {
        stockholders = new ArrayList<>();
        adapter = new StockholderAdapter(this, 1);
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty1);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.setData(stockholders);
        adapter.notifyDataSetChanged();
    }

    public final void submit() {
        // Both numbers are parsed before the checks, but the checks below test the raw text first.
        // An empty field therefore reports that it is required rather than failing a range rule.
        double percent = NumberUtils.parseDoubleRounded(etRealPercent.getText().toString());
        double money = NumberUtils.parseDoubleRounded(etRealMoney.getText().toString());
        String name = etRealName.getText().toString();
        String stockholder = JSON.toJSONString(stockholders);

        // Checks run in a fixed order and stop at the first failure: percent present, above 0 and
        // at most 100; money present and above 0; name not empty; at least one stockholder.
        // Example: percent 0 with all else filled shows only the above-0 tip.
        if(TextUtils.isEmpty(etRealPercent.getText())) {
            showTips("\u5b9e\u9645\u51fa\u8ba9\u80a1\u6743\u6bd4\u4f8b\u5fc5\u586b");
            return;
        }

        if(percent <= 0) {
            showTips("\u5b9e\u9645\u51fa\u8ba9\u80a1\u6743\u6bd4\u4f8b\u5fc5\u987b\u5927\u4e8e0");
            return;
        }

        if(percent > 100) {
            showTips("\u5b9e\u9645\u51fa\u8ba9\u80a1\u6743\u6bd4\u4f8b\u5fc5\u987b\u4e0d\u5927\u4e8e100");
            return;
        }

        if(TextUtils.isEmpty(etRealMoney.getText())) {
            showTips("\u5b9e\u9645\u589e\u8d44\u989d\u5fc5\u586b");
            return;
        }

        if(money <= 0) {
            showTips("\u5b9e\u9645\u589e\u8d44\u989d\u5fc5\u987b\u5927\u4e8e0");
            return;
        }

        if(TextUtils.isEmpty(name)) {
            showTips("\u80a1\u6743\u8ba4\u8d2d\u65b9\u5fc5\u586b");
            return;
        }

        if(stockholders.size() <=0 ) {
            showTips("\u80a1\u4e1c\u4fe1\u606f\u5fc5\u586b");
            return;
        }

        // Every value is sent as a string; the doubles use Java's default text form, so a money
        // value of 5 is sent as "5.0".
        Map<String, String> params = new HashMap<>();
        params.put("companyStockholderInfo", stockholder);
        params.put("projectCode", projectCode);
        params.put("realCapitalIncreaseName", name);
        params.put("realFinancedAmount", money + "");
        params.put("realTransferRatio", percent + "");
        presenter.updateProjectState(params, this);

    }

    @Override
    public void setAllowComments(boolean isSuccess) {
        if(isSuccess) {
            showToast("\u7533\u8bf7\u5173\u95ed\u6210\u529f\uff01");
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("MY_INCREASE_INSERT_UPDATE_CLOSE"));
            close();
        }
    }

    /**
     * This and the other two ToggleView2 callbacks below are empty here.
     */
    @Override
    public void setAllowShare(boolean isSuccess) {

    }

    @Override
    public void setAllowFollow(boolean isFollow) {

    }

    @Override
    public void setAllowSubscribe(boolean isAllow) {

    }

    /**
     * Shows the tip bar again and replaces any earlier message text.
     */
    public final void showTips(String tips) {
        llTips.setVisibility(View.VISIBLE);
        tvTips.setText(tips);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            // Only request code 0, the add-stockholder request, is handled, and only when data is
            // present. Missing "money" or "percent" extras default to 0.
            if(requestCode == 0 && data != null) {
                CompanyStockholderInfo info = new CompanyStockholderInfo();
                info.setStockholderName(data.getStringExtra("name"));
                info.setInvestCaption(data.getDoubleExtra("money", 0));
                info.setStockRatio(data.getDoubleExtra("percent", 0));
                stockholders.add(info);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
