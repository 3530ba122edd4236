/*
 * Shows the detail of one drug registration and lets the user subscribe to it or unsubscribe.
 * initData reads the "id" extra, builds the title bar with a back button and a subscribe toggle,
 * and then starts three presenter requests with this activity as the callback.
 * showRegistrationDetail fills the header and the description, and it replaces the timeline list.
 * setRefreshing, showEmpty and showContent each set the shared subscribed flag and relabel the
 * toggle. The add request sends subscriptionName, which only the detail callback fills in.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DrugRegistrationInfo;
import com.rendanex.ztl.vo.DrugRegistrationTimeline;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.TimelineList;

import app.api.DrugPresenter;
import app.data.UserSession;
import app.ui.adapter.DrugsRegistrationAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.RegistrationTimelineView;
import app.ui.callback.ToggleView;
import app.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册审批详情
 */
public class DrugsRegistrationInfoActivity extends BaseActivity implements RegistrationTimelineView, ToggleView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_name)
    public BaseTextView tvName;
    @BindView(R.id.tv_desc)
    public BaseTextView tvDesc;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    /**
     * Created in initView, which runs before initData because initData uses it straight away;
     * every request receives this activity as its callback.
     */
    public DrugPresenter presenter;
    public BaseTextView subscribeView;

    /**
     * The same list object is given to timelineAdapter, so refilling it in place and calling
     * notifyDataSetChanged is enough to redraw the timeline.
     */
    public List<TimelineList> timelineList;
    public DrugsRegistrationAdapter timelineAdapter;
    /**
     * Chooses what a tap on the toggle does: false sends addSubscribe and true sends
     * deleteDrugSubscription.
     */
    public boolean subscribed = false;
    /**
     * Copied from info.getName() in showRegistrationDetail and sent as "subscriptionName" when
     * subscribing; it stays null until that callback has run.
     */
    public String subscriptionName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_registration_info;
    }

    @Override
    public void initView() {
        presenter = new DrugPresenter();
    }

    @Override
    public void initData() {
        // This one id keys the subscription check, both detail requests and the add and delete
        // calls.
        String id = getIntent().getStringExtra("id");
        String label = getIntent().getStringExtra("name");

        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        ClickImageView imgLeft = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        titleBar.setLeftView(imgLeft);
        imgLeft.setOnClickListener(new DebounceClickListener(v -> close()));

        subscribeView = (BaseTextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        subscribeView.setTextColor(Color.parseColor("#4A90E2"));
        subscribeView.setText("订阅药物");
        titleBar.setRightView(subscribeView);

        subscribeView.setOnClickListener(new DebounceClickListener(v -> {
            // A user who is not logged in is sent to LoginActivity; no request goes out and
            // subscribed stays as it was.
            if (!UserSession.getInstance().isLoggedIn()) {
                openActivity(LoginActivity.class);
                return;
            }
            if (!subscribed) {
                Map<String, String> options = new HashMap<>();
                options.put("subscriptionId", id);
                options.put("subscriptionName", subscriptionName);
                options.put("subscriptionType", "1");
                presenter.addSubscribe(options, this);
            } else {
                presenter.deleteDrugSubscription(id, this);
            }
        }));

        // Cleared until the detail response sets it to the acceptance number.
        tvName.setText("");

        initRecyclerView();
        // The loading indicator is shown before the requests start; showRegistrationDetail calls
        // dismissProgressDialog once the detail arrives.
        showLoading("");
        presenter.checkSubscribed(id, this);
        presenter.getRegistrationDetail(id, this);
        presenter.getRegistrationTimelineDetail(id, this);
    }

    public final void initRecyclerView() {
        timelineList = new ArrayList<>();
        timelineAdapter = new DrugsRegistrationAdapter(getContext());
        timelineAdapter.setData(timelineList);
        recyclerView.setAdapter(timelineAdapter);
    }

    /**
     * The label follows the flag: true shows "取消订阅" and false shows "订阅药物".
     */
    public final void updateSubscribeText() {
        (subscribed ? subscribeView : subscribeView).setText(subscribed ? "取消订阅" : "订阅药物");
    }

    @Override
    public void showRegistrationDetail(DrugRegistrationInfo info, DrugRegistrationTimeline timeline) {
        dismissProgressDialog();
        // The acceptance number is used both as the bar title and as the name line.
        titleBar.setTitle(info.getAcceptanceNumber());
        tvName.setText(info.getAcceptanceNumber());

        subscriptionName = info.getName();

        // Each non-empty field adds one labelled line that ends in "\n". The composition word also
        // gets the English name in parentheses when one is present.
        String content = "";
        if (!TextUtils.isEmpty(info.getCompositionWord())) {
            content = "候选药物名称：" + info.getCompositionWord();
            content += TextUtils.isEmpty(info.getEnCompositionWord()) ? "\n" : ("(" + info.getEnCompositionWord() + ")\n");
        }
        if (!TextUtils.isEmpty(info.getCdeOriginalDrugName())) {
            content += "CDE原始药物名称：" + info.getCdeOriginalDrugName() + "\n";
        }
        if (!TextUtils.isEmpty(info.getApplyContent())) {
            content += "申请内容：" + info.getApplyContent() + "\n";
        }
        if (!TextUtils.isEmpty(info.getReviewConclusion())) {
            content += "审批结论：" + info.getReviewConclusion() + "\n";
        }
        if (!TextUtils.isEmpty(info.getCompanyName())) {
            content += "企业名称：" + info.getCompanyName() + "\n";
        }
        if (!TextUtils.isEmpty(info.getNmpaOriginalCompany())) {
            content += "NMPA原始企业名称：" + info.getNmpaOriginalCompany() + "\n";
        }
        if (!TextUtils.isEmpty(info.getRegistrationType())) {
            content += "注册分类：" + info.getRegistrationType() + "\n";
        }
        if (!TextUtils.isEmpty(info.getResearchType())) {
            content += "原研药/仿制药：" + info.getResearchType() + "\n";
        }

        // Every added segment ends in "\n", so trimming one character removes only the last
        // newline. For example, a response with only applyContent "X" gives "申请内容：X\n", which is
        // shown as "申请内容：X". If no field is present, "暂无" is shown.
        tvDesc.setText(TextUtils.isEmpty(content) ? "暂无" : content.substring(0, content.length() - 1));

        // The list is cleared first so that a repeated response replaces the entries instead of
        // adding copies.
        timelineList.clear();
        timelineList.addAll(timeline.getTimelineList());
        timelineAdapter.notifyDataSetChanged();

    }

    @Override
    public void showEmpty() {
        subscribed = true;
        updateSubscribeText();
        showToast("订阅成功");
        EventBus.getDefault().post(new MessageEvent("DRUGS_UN_SUBSCRIBE"));
    }

    @Override
    public void showContent() {
        subscribed = false;
        updateSubscribeText();
        showToast("取消订阅成功");
        EventBus.getDefault().post(new MessageEvent("DRUGS_UN_SUBSCRIBE"));
    }

    /**
     * Applies the state passed in by the subscription check. The parameter hides the field, so the
     * assignment needs this.
     */
    @Override
    public void setRefreshing(boolean subscribed) {
        this.subscribed = subscribed;
        updateSubscribeText();
    }
}
