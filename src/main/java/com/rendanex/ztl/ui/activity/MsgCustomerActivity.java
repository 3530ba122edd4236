/*
 * Runs one conversation screen: it shows messages a page at a time, sends new ones and reloads
 * when a message arrives. Conversation data comes from intent extras. Without a sessionCode it
 * first calls loadMessageDetail, and showMessageError takes its string as the session code before
 * the first load. Pages pass through showOneMessages into msgList, with older pages added above
 * the current ones. Sending checks a once-a-day preference; when no check is recorded today,
 * checkUnreadMessages is called with this activity as the ResultView, and showResult either
 * submits or shows the tips popup. On success, showActionResult stores the session code and
 * reloads from page 1.
 */
package com.rendanex.ztl.ui.activity;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.mine.MyVipActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.ChatTipsPopup;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.MessageSys;
import com.rendanex.ztl.vo.MsgAll;
import com.rendanex.ztl.vo.MsgOne;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.MessageApi;
import app.data.PrefsHelper;
import app.data.UserSession;
import app.ui.adapter.CustomerMsgItem;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.ActionResultView;
import app.ui.callback.MessageView;
import app.ui.callback.ResultView;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.StatusBarUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 会话消息
 */
public class MsgCustomerActivity extends BaseActivity implements MessageView, ActionResultView, ResultView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.et_msg)
    public EditText etMsg;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.riv_head)
    public ShapeImageView rivHead;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.rl_project)
    public RelativeLayout rlProject;
    @BindView(R.id.btn_send)
    public Button btnSend;

    public MessageApi presenter;
    public CustomerMsgItem adapter;
    public List<MsgOne> msgList;
    /**
     * Empty until known. While it is empty, loadMessages does nothing and submitMessage leaves it
     * out of the request.
     */
    public String sessionCode;
    public String receiveObjType;
    public String receiveObjCode;
    public String oppositeName;

    public ChatTipsPopup tipsPopup;

    /**
     * The page most recently shown. Pull-down asks for pageNum + 1, and a received message or a
     * successful send resets it to 1.
     */
    public int pageNum = 1;
    /**
     * The size of each request, and also the threshold that decides whether older pages can still
     * be pulled.
     */
    public int pageSize = 50;

    /**
     * 获取内容视图布局
     *
     * @return Activity的布局Layout的ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_customer;
    }

    /**
     * 初始化presenter
     */
    @Override
    public void initView() {
        presenter = new MessageApi();
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarColor(this, -1052685);
        titleBar.setTitleBackGroundColor(-1052685);
        getContext();
        ClickImageView imgLeft = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, Boolean.FALSE);
        imgLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(imgLeft);
        imgLeft.setOnClickListener(new DebounceClickListener(v -> {
                close();
        }));
        initTipsPopup();
        initRefresh();
        initAdapter();
        // Shared by the Enter key handler and the send button to hide the keyboard before sending.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        etMsg.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down event sends, so one Enter press sends once. Returning false leaves
            // the key unconsumed, so the EditText's own handling still runs.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(etMsg.getApplicationWindowToken(), 0);
                }
                sendMessage();
            }

            return false;
        });
        etMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is checked untrimmed, so spaces alone make the button clickable;
                // sendMessage still rejects them after trimming.
                if (etMsg.getText().toString().length() > 0) {
                    btnSend.setClickable(true);
                    btnSend.setBackgroundResource(R.drawable.bg_msg_custom_send);
                } else {
                    btnSend.setClickable(false);
                    btnSend.setBackgroundResource(R.drawable.bg_msg_custom_send_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etMsg.getText().toString().length() > 0) {
                    btnSend.setClickable(true);
                    btnSend.setBackgroundResource(R.drawable.bg_msg_custom_send);
                } else {
                    btnSend.setClickable(false);
                    btnSend.setBackgroundResource(R.drawable.bg_msg_custom_send_gray);
                }
            }
        });
        btnSend.setOnClickListener(new DebounceClickListener(v -> {
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(etMsg.getApplicationWindowToken(), 0);
            }
            sendMessage();
        }));
        // These four extras drive loading and sending; the project extras are read again from the
        // intent when they are needed.
        sessionCode = getIntent().getStringExtra("sessionCode");
        oppositeName = getIntent().getStringExtra("oppositeName");
        receiveObjCode = getIntent().getStringExtra("receiveObjCode");
        receiveObjType = getIntent().getStringExtra("receiveObjType");
        titleBar.setTitle(oppositeName);
        // The project card shows only when a projectCode extra is present, filled from the image
        // URL, name and introduction extras. While it is GONE it takes no clicks.
        if (TextUtils.isEmpty(getIntent().getStringExtra("projectCode"))) {
            rlProject.setVisibility(View.GONE);
        } else {
            rlProject.setVisibility(View.VISIBLE);
            getContext();
            ImageLoader.loadProjectImage(this, getIntent().getStringExtra("projectImageUrl"), rivHead);
            tvTitle.setText(getIntent().getStringExtra("projectName"));
            tvDesc.setText(getIntent().getStringExtra("projectIntroduction"));
        }
        rlProject.setOnClickListener(new DebounceClickListener(v -> {
            String projectCode = getIntent().getStringExtra("projectCode");
            loadProjectInfo(projectCode);
        }));
        // With a session code, the first page loads at once. Without one, loadMessageDetail is
        // called with receiveObjCode and this activity, and loading waits for showMessageError to
        // supply the code.
        if (TextUtils.isEmpty(sessionCode)) {
            presenter.loadMessageDetail(receiveObjCode, this);
        } else {
            loadMessages(pageNum, pageSize);
        }
    }

    /**
     * init tipsPopup
     */
    public final void initTipsPopup() {
        getContext();
        tipsPopup = new ChatTipsPopup(this);
        // The vip button opens MyVipActivity and the send button submits; both then dismiss the
        // popup. Any other id returns first and leaves the popup open.
        tipsPopup.setOnClickListener(view -> {
            switch (view.getId()) {
                case R.id.btn_vip:
                    openActivity(MyVipActivity.class);
                    break;
                case R.id.btn_send:
                    // Storing the current time as checkTime lets sendMessage skip the server check
                    // for the rest of that day.
                    if (tipsPopup.needsTimeRecord()) {
                        getContext();
                        PrefsHelper prefsHelper = new PrefsHelper(this, getPackageName());
                        prefsHelper.putLong("checkTime", new Date().getTime());
                    }
                    submitMessage();
                    break;
                default:
                    return;
            }
            tipsPopup.dismiss();
        });
    }

    /**
     * init adapter
     */
    public final void initAdapter() {
        // The adapter gets this same list object, which later updates clear, extend or insert
        // into.
        msgList = new ArrayList<>();
        getContext();
        adapter = new CustomerMsgItem(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(msgList);
        adapter.notifyDataSetChanged();
    }

    /**
     * init refresh
     */
    public final void initRefresh() {
        // Load more is off; pulling down at the top is what fetches older messages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Example: with page 1 shown, a pull asks for page 2, which showOneMessages
                // inserts above the current messages.
                loadMessages(pageNum + 1, pageSize);
            }
        });
    }

    /**
     * sendMessage
     */
    public final void sendMessage() {
        // Whitespace-only text is refused here, before any preference read or server call.
        if (TextUtils.isEmpty(etMsg.getText().toString().trim())) {
            showToast("留言信息不能为空");
            return;
        }
        getContext();
        PrefsHelper prefsHelper = new PrefsHelper(this, getPackageName());
        long time = prefsHelper.getLong("checkTime");
        // Example: a checkTime recorded earlier today sends straight away. Any other time runs
        // checkUnreadMessages with this activity as the ResultView, and showResult handles the
        // outcome.
        if (DateUtils.isToday(new Date(time))) {
            submitMessage();
        } else {
            presenter.checkUnreadMessages(this);
        }
    }

    /**
     * submitMessage
     */
    public final void submitMessage() {
        // Checked again because the popup and showResult reach this method without passing through
        // sendMessage.
        if (TextUtils.isEmpty(etMsg.getText().toString().trim())) {
            showToast("留言信息不能为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("jpxmVersionFlag", "1");
        // The untrimmed text is sent, while the empty check used the trimmed text.
        params.put("leaveMessageContent", etMsg.getText().toString());
        // A first message to a new contact goes out without sessionCode; showActionResult then
        // stores the code it is given.
        if (!TextUtils.isEmpty(sessionCode)) {
            params.put("sessionCode", sessionCode);
        }
        params.put("receiveObjCode", receiveObjCode);
        params.put("receiveObjType", receiveObjType);
        presenter.postMessage(params, this);
    }

    /**
     * loadMessages
     *
     * @param pageNum
     * @param pageSize
     */
    public final void loadMessages(int pageNum, int pageSize) {
        // Does nothing before initView has created the presenter, or while no session code is
        // known.
        if (presenter != null && !TextUtils.isEmpty(sessionCode)) {
            Map<String, String> params = new HashMap<>();
            params.put("page", pageNum + "");
            params.put("limit", pageSize + "");
            params.put("sessionCode", sessionCode);
            presenter.loadPersonalMessages(params, this);
        }
    }

    /**
     * 显示最新消息
     *
     * @param allList
     */
    @Override
    public void showAllMessages(List<MsgAll> allList) {

    }

    /**
     * 系统消息
     *
     * @param messageSysPage
     */
    @Override
    public void showSysMessages(Page<List<MessageSys>> messageSysPage) {

    }

    /**
     * 会话消息
     *
     * @param msgOnePage
     */
    @Override
    public void showOneMessages(Page<List<MsgOne>> msgOnePage) {
        // The conversation is marked read for every page that arrives, not just the first.
        presenter.markMessageRead(sessionCode, this);
        // The page is reversed in place. Together with inserting later pages at index 0 and
        // scrolling to the last item, this keeps the page-1 messages at the bottom.
        Collections.reverse(msgOnePage.getList());
        // Page 1 replaces the list, so a reload after a send or a received message drops any older
        // pages that were loaded.
        if (msgOnePage.getPageNum() == 1) {
            msgList.clear();
            msgList.addAll(msgOnePage.getList());
        } else {
            msgList.addAll(0, msgOnePage.getList());
        }
        // Example: a response reporting page 3 with 2 pages in total leaves pageNum at 2.
        pageNum = msgOnePage.getPageNum();
        if (pageNum > msgOnePage.getPages()) {
            pageNum = msgOnePage.getPages();
        }
        adapter.setData(msgList);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page shorter than pageSize (for example 30 of 50) passes false to setEnableRefresh; a full page
        // passes true.
        if (msgOnePage.getList().size() < pageSize) {
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableRefresh(true);
        }
        // Scrolls to the last item after every load, including after older pages are inserted
        // above.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * 收到会话编号后加载消息
     *
     * @param msg
     */
    @Override
    public void showMessageError(String msg) {
        // The string is taken as the session code, then the current page is loaded with it.
        sessionCode = msg;
        loadMessages(pageNum, pageSize);
    }

    /**
     * Delivered on the main thread. Only the MSG_RECEIVED_SUCCESS command, and only for a
     * logged-in user, reloads starting again from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        if (event.getCmd().equals("MSG_RECEIVED_SUCCESS")) {
            if (UserSession.getInstance().isLoggedIn()) {
                pageNum = 1;
                loadMessages(pageNum, pageSize);
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshLayout.finishRefresh(Boolean.FALSE);
    }

    /**
     * 操作结果回调
     *
     * @param success      success
     * @param sessionCode  sessionCode
     */
    @Override
    public void showActionResult(boolean success, String sessionCode) {
        // On failure the typed text stays in place and nothing is reloaded.
        if (success) {
            etMsg.setText("");
            // The session code from the result replaces the current one, so after a first message,
            // later loads and sends use it.
            this.sessionCode = sessionCode;
            Logger.d("sessionCode: " + this.sessionCode, new Object[0]);
            pageNum = 1;
            loadMessages(pageNum, pageSize);
        }
    }

    @Override
    public void showResult(boolean success, String msg) {
        // Example: success submits at once, and failure with checkTime already recorded today also
        // submits. Failure with no record today shows the tips popup instead, and its send button
        // submits.
        if (!success) {
            getContext();
            PrefsHelper prefsHelper = new PrefsHelper(this, getPackageName());
            long time = prefsHelper.getLong("checkTime");
            // 当天未记录过时先弹出提示
            if (!DateUtils.isToday(new Date(time))) {
                tipsPopup.show();
                return;
            }
        }
        submitMessage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
