/*
 * Shows the details of one drug, identified by the "id" and "name" intent extras, and lets a
 * logged-in user subscribe to or unsubscribe from it. initData builds the title-bar buttons. It
 * then asks the presenter for the subscription state and the market info, and the presenter
 * answers through the DrugMarketInfoView and ToggleView callbacks implemented here. The subscribed
 * flag is the shared state: setRefreshing, showEmpty and showContent write it,
 * refreshSubscribeState turns it into the button label, and the click handler reads it to choose
 * between adding and deleting the subscription.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.DrugMarketInfo;
import com.rendanex.ztl.vo.MessageEvent;

import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.DrugPresenter;
import app.ui.callback.DrugMarketInfoView;
import app.ui.callback.ToggleView;
import app.util.StatusBarUtils;
import app.util.DateUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class DrugsMarketInfoActivity extends BaseActivity implements DrugMarketInfoView , ToggleView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tv_name)
    public BaseTextView tvName;
    @BindView(R.id.tv_base_desc)
    public BaseTextView tvBaseDesc;
    @BindView(R.id.tv_clinicx_desc)
    public BaseTextView tvClinicxDesc;

    @BindView(R.id.ll_clinicx)
    public LinearLayout llClinicx;
    @BindView(R.id.ll_market)
    public LinearLayout llMarket;
    @BindView(R.id.tv_market_desc)
    public BaseTextView tvMarketDesc;

    /**
     * Created in initView and used throughout initData, so it must exist before initData runs.
     */
    public DrugPresenter presenter;

    /**
     * Assigned in initData; refreshSubscribeState dereferences it, so any callback that updates
     * the label must arrive after initData has created it.
     */
    public BaseTextView subscribeButton;
    /**
     * Starts false, so until a state is reported a click sends an add request.
     */
    public boolean subscribed = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_market_info;
    }

    @Override
    public void initView() {
        presenter = new DrugPresenter();
    }

    @Override
    public void initData() {
        // getStringExtra returns null when an extra is absent; both values are captured by the
        // click lambda and reused on every click.
        final String id = getIntent().getStringExtra("id");
        final String name = getIntent().getStringExtra("name");

        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView closeButton = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        titleBar.setLeftView(closeButton);
        closeButton.setOnClickListener(new DebounceClickListener(v -> close()));

        subscribeButton = (BaseTextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        subscribeButton.setTextColor(Color.parseColor("#4A90E2"));
        subscribeButton.setText("订阅药物");
        titleBar.setRightView(subscribeButton);
        // A user who is not logged in is sent to the login screen and nothing is requested.
        // Otherwise the current flag decides: false builds add parameters from the id and name,
        // true deletes by id only. The handler never changes the flag itself; only the callbacks
        // do.
        subscribeButton.setOnClickListener(new DebounceClickListener(v -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                openActivity(LoginActivity.class);
                return;
            }
            //关注
            if (!this.subscribed) {
                Map<String, String> params = new HashMap<>();
                params.put("subscriptionId", id);
                params.put("subscriptionName", name);
                params.put("subscriptionType", "1");
                presenter.addSubscribe(params,  this);
            }
            // 取消关注
            else {
                presenter.deleteDrugSubscription(id, this);
            }
        }));

        // Both requests run only after subscribeButton is assigned above, because a state callback
        // calls refreshSubscribeState on it.
        presenter.checkSubscribed(id, this);
        presenter.getMarketInfo(id, this);
    }

    /**
     * True shows the unsubscribe label, false the subscribe label.
     */
    public final void refreshSubscribeState() {
        subscribeButton.setText(subscribed ? "取消订阅" : "订阅药物");
    }

    @Override
    public void showMarketInfo(DrugMarketInfo info) {
        // The title is the result number without its first four characters, e.g. "ABCD1234" gives
        // "1234"; a number shorter than four characters makes substring throw.
        titleBar.setTitle(info.getResultNumber().substring(4));
        tvName.setText(info.getResultNumber() + " " + info.getName());

        // Each present field adds a labelled line ending in a newline; TextUtils.isEmpty skips
        // both null and empty fields.
        String baseStr = "";
        if (!TextUtils.isEmpty(info.getName())) {
            baseStr += "药品名称(中文）：" + info.getName() + "\n";
        }
        if (!TextUtils.isEmpty(info.getEnName())) {
            baseStr += "药品名称(英文）：" + info.getEnName() + "\n";
        }
        if (!TextUtils.isEmpty(info.getTradeName())) {
            baseStr += "商品名(中文）：" + info.getTradeName() + "\n";
        }
        if (!TextUtils.isEmpty(info.getEnTradeName())) {
            baseStr += "商品名(英文）：" + info.getEnTradeName() + "\n";
        }
        if (!TextUtils.isEmpty(info.getCompositionWord())) {
            baseStr += "成分词(中文）：" + info.getCompositionWord() + "\n";
        }
        if (!TextUtils.isEmpty(info.getEnCompositionWord())) {
            baseStr += "成分词(英文）：" + info.getEnCompositionWord() + "\n";
        }
        if (!TextUtils.isEmpty(info.getDosageForm())) {
            baseStr += "剂型：" + info.getDosageForm() + "\n";
        }
        if (!TextUtils.isEmpty(info.getSpecification())) {
            baseStr += "规格：" + info.getSpecification() + "\n";
        }
        if (!TextUtils.isEmpty(info.getFromType())) {
            baseStr += "国产/进口：" + info.getFromType() + "\n";
        }
        if (!TextUtils.isEmpty(info.getDrugType())) {
            baseStr += "药品类型：" + info.getDrugType() + "\n";
        }
        if (!TextUtils.isEmpty(info.getManufacturer())) {
            baseStr += "生产单位：" + info.getManufacturer() + "\n";
        }
        if (!TextUtils.isEmpty(info.getCompanyName())) {
            baseStr += "企业名称：" + info.getCompanyName() + "\n";
        }
        if (!TextUtils.isEmpty(info.getProductionAddress())) {
            baseStr += "生产地址：" + info.getProductionAddress() + "\n";
        }
        if (!TextUtils.isEmpty(info.getResearchType())) {
            baseStr += "原研药/仿制药：" + info.getResearchType() + "\n";
        }
        if (!TextUtils.isEmpty(info.getApprovalDate())) {
            // This is the only field that is reformatted, through DateUtils, before it is
            // appended.
            baseStr += "批准日期：" + DateUtils.formatDateString(info.getApprovalDate()) + "\n";
        }

        // substring drops the trailing newline of the last line, e.g. "A\nB\n" becomes "A\nB".
        // When no field is present, the base section stays visible and shows a placeholder text
        // instead.
        if (!TextUtils.isEmpty(baseStr)) {
            tvBaseDesc.setText(baseStr.substring(0, baseStr.length() - 1));
        } else {
            tvBaseDesc.setText("暂无");
        }

        String clinicxStr = "";
        if (!TextUtils.isEmpty(info.getAtcType())) {
            clinicxStr += "ATC分类：" + info.getAtcType() + "\n";
        }
        if (!TextUtils.isEmpty(info.getAtcCnName())) {
            clinicxStr += "ATC中文名：" + info.getAtcCnName() + "\n";
        }
        if (!TextUtils.isEmpty(info.getOtcType())) {
            clinicxStr += "处方药/OTC：" + info.getOtcType() + "\n";
        }
        if (!TextUtils.isEmpty(info.getCureSphere())) {
            clinicxStr += "治疗领域：" + info.getCureSphere() + "\n";
        }

        // Unlike the base section, the clinical and market sections hide their whole container
        // when they have no lines.
        if (!TextUtils.isEmpty(clinicxStr)) {
            llClinicx.setVisibility(View.VISIBLE);
            tvClinicxDesc.setText(clinicxStr.substring(0, clinicxStr.length() - 1));
        } else {
            llClinicx.setVisibility(View.GONE);
        }

        String marketStr = "";
        if (!TextUtils.isEmpty(info.getHealthInsuranceDirectory())) {
            marketStr += "医保目录：" + info.getHealthInsuranceDirectory() + "\n";
        }
        if (!TextUtils.isEmpty(info.getStandardCode())) {
            marketStr += "药品本位码：" + info.getStandardCode() + "\n";
        }

        if (!TextUtils.isEmpty(marketStr)) {
            llMarket.setVisibility(View.VISIBLE);
            tvMarketDesc.setText(marketStr.substring(0, marketStr.length() - 1));
        } else {
            llMarket.setVisibility(View.GONE);
        }
    }

    /**
     * Sets subscribed to true, updates the label, shows a success toast and posts a MessageEvent
     * on the default EventBus for receivers elsewhere.
     */
    @Override
    public void showEmpty() {
        this.subscribed = true;
        refreshSubscribeState();
        showToast("订阅成功");

        EventBus.getDefault().post(new MessageEvent("DRUGS_UN_SUBSCRIBE"));
    }

    /**
     * Mirrors showEmpty with subscribed set to false; it posts the same event text as showEmpty.
     */
    @Override
    public void showContent() {
        this.subscribed = false;
        refreshSubscribeState();
        showToast("取消订阅成功");

        EventBus.getDefault().post(new MessageEvent("DRUGS_UN_SUBSCRIBE"));
    }

    /**
     * Only overwrites the flag and the label; unlike showEmpty and showContent, it shows no toast
     * and posts no event.
     */
    @Override
    public void setRefreshing(boolean subscribed) {
        this.subscribed = subscribed;
        refreshSubscribeState();
    }
}
