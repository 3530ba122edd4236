/*
 * Shows the live Q&A list for one road show and lets the user ask questions, or answer them while
 * answer mode is on. initView reads the code stored by newInstance and builds the presenter,
 * adapter, listeners and both popups; initData then asks the presenter for tags and the list. Each
 * presenter call is given this fragment as its RoadShowQaView, whose show* methods handle the
 * results, and each list result reposts refreshTask so the list reloads every ten seconds while
 * resumed. Login, real-name status, answer-mode switches and keyboard state arrive as EventBus
 * messages that adjust the bottom bar and popups. The send button and both popups all end in
 * send(), which picks the request by answerMode.
 */
package com.rendanex.ztl.ui.fragment.roadshow;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.activity.login.RealNameCheckActivity;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.RoadShowLiveAPopup;
import com.rendanex.ztl.ui.widget.popup.RoadShowLiveQPopup;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.RoadShowKeyBord;
import com.rendanex.ztl.vo.RoadShowQA;

import app.data.UserSession;
import app.ui.base.BaseFragment;
import app.ui.base.DebounceClickListener;
import app.api.RoadShowApi;
import app.ui.adapter.RoadShowQaItem;
import app.ui.callback.RoadShowQaView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import razerdp.util.KeyboardUtils;

import org.greenrobot.eventbus.ThreadMode;

public class RoadShowLiveQAFragment extends BaseFragment implements RoadShowQaView {

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    public RoadShowQaItem qaAdapter;
    public RoadShowApi presenter;

    @BindView(R.id.et_video_room_chat)
    public BaseTextView etVideoRoomChat;
    @BindView(R.id.tv_login)
    public BaseTextView tvLogin;
    @BindView(R.id.tv_answer_tips)
    public BaseTextView tvAnswerTips;
    @BindView(R.id.tv_tips)
    public BaseTextView tvTips;
    @BindView(R.id.ll_login_tips)
    public LinearLayout llLoginTips;
    @BindView(R.id.btn_video_room_send)
    public BaseButton btnVideoRoomSend;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    @BindView(R.id.view_panel)
    public View viewPanel;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    /**
     * Stores the code under the roadShowCode key that initView reads back; a null code leaves
     * roadShowCode null for every later presenter call.
     */
    public static RoadShowLiveQAFragment newInstance(String code) {
        Bundle args = new Bundle();
        RoadShowLiveQAFragment fragment = new RoadShowLiveQAFragment();
        args.putString("roadShowCode", code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delay in milliseconds between list reloads: 10 * 1000 = 10 seconds.
     */
    public long refreshDelay = 10 * 1000;
    /**
     * Since showQas reposts this task after every list result, each load schedules the next,
     * giving a poll every refreshDelay until onPause or onDestroyView removes it.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            //更新问题列表
            presenter.loadQaList(roadShowCode, RoadShowLiveQAFragment.this);
        }
    };

    //问题列表
    public List<RoadShowQA> questionList;
    //问题标签列表load完成标志
    public boolean listLoaded = false;

    public String roadShowCode;

    /**
     * True when the user may answer listed questions instead of asking new ones; changed only
     * through setAnswerMode.
     */
    public boolean answerMode;
    public RoadShowLiveAPopup answerPopup;
    public RoadShowLiveQPopup questionPopup;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_roadshow_live_qa;
    }

    @Override
    public void initView() {
        // Must run before the presenter calls here and in initData, which all pass roadShowCode.
        Bundle bundle = getArguments();
        if (bundle != null) {
            roadShowCode = bundle.getString("roadShowCode");
        }
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        presenter = new RoadShowApi();
        updateLoginTips();
        // initAdapter must run before any showQas result, which fills questionList, and initPopups
        // before showQaTags, which uses questionPopup.
        initAdapter();
        initListeners();
        setAnswerMode(false);
        initPopups();
    }

    @Override
    public void initData() {
        // Uses the presenter created in initView, so initView has to run first.
        presenter.loadRoadShowTags(roadShowCode, this);
        presenter.loadQaList(roadShowCode, this);
    }

    //判断是否登录及实名认证
    public final void updateLoginTips(){
        // Reset to visible first because the status-2 branch hides it, and later calls after login
        // events must be able to show it again.
        tvLogin.setVisibility(View.VISIBLE);
        if (!UserSession.getInstance().isLoggedIn()) {
            tvLogin.setText("登录");
            tvTips.setText("示例平台，参与直播聊天互动");
            tvAnswerTips.setVisibility(View.GONE);
            llLoginTips.setVisibility(View.VISIBLE);
        } else {
            // Status 1 hides the whole tips bar; 2 shows the pending-review text without the
            // button; any other value asks for real-name verification.
            if (UserSession.getInstance().getUser().getRealnameAuthStatus() == 1) {
                llLoginTips.setVisibility(View.GONE);
            } else if (UserSession.getInstance().getUser().getRealnameAuthStatus() == 2) {
                tvLogin.setVisibility(View.GONE);
                tvTips.setText("实名认证审核中");
                tvAnswerTips.setVisibility(View.GONE);
                llLoginTips.setVisibility(View.VISIBLE);
            } else {
                tvLogin.setText("实名认证");
                tvTips.setText("，参与问答");
                tvAnswerTips.setVisibility(View.GONE);
                llLoginTips.setVisibility(View.VISIBLE);
            }
        }
        // The click re-reads the session instead of reusing the branch above: logged out opens
        // login, status 0 or 3 opens verification, 2 only shows a toast, and any other status does
        // nothing.
        tvLogin.setOnClickListener(new DebounceClickListener(v -> {
            Class<?> cls;
            if (UserSession.getInstance().isLoggedIn()) {
                if (UserSession.getInstance().getUser().getRealnameAuthStatus() == 0
                        || UserSession.getInstance().getUser().getRealnameAuthStatus() == 3)
                    cls = RealNameCheckActivity.class;
                else if (UserSession.getInstance().getUser().getRealnameAuthStatus() == 2){
                    showToast("实名认证审核中");
                    return;
                }else
                    return;
            } else {
                cls = LoginActivity.class;
            }
            openActivity(cls);
        }));
    }

    public final void initPopups(){
        answerPopup = new RoadShowLiveAPopup(getContext());
        // Both popups hand their text to send, which decides by answerMode whether it is an answer
        // or a question.
        answerPopup.setListener(new RoadShowLiveAPopup.QuestionListener() {
            @Override
            public void onSend(String question) {
                send(question);
            }
        });
        questionPopup = new RoadShowLiveQPopup(getContext());
        questionPopup.setListener(new RoadShowLiveQPopup.QuestionListener() {
            @Override
            public void onSend(String question) {
                send(question);
            }

            @Override
            public void onTextChanged(String tag) {
                // Mirrors the popup text into the bar field; the send button is clickable and
                // coloured only while that text is non-empty, so an empty tag grays it out again.
                etVideoRoomChat.setText(tag);
                if(etVideoRoomChat.getText().toString().length() > 0){
                    btnVideoRoomSend.setClickable(true);
                    btnVideoRoomSend.setBackgroundResource(R.drawable.bg_live_chat_btn);
                }else {
                    btnVideoRoomSend.setClickable(false);
                    btnVideoRoomSend.setBackgroundResource(R.drawable.bg_live_chat_btn_gray);
                }
            }
        });
    }

    public final void initAdapter(){
        //问答列表
        questionList = new ArrayList<>();
        qaAdapter = new RoadShowQaItem(getContext());
        recyclerView.setAdapter(qaAdapter);
        qaAdapter.setData(questionList);
        qaAdapter.setOnItemClickListener(position -> {
            //是否是回答模式
            if (!answerMode) return;
            //是否已登录
            if (!UserSession.getInstance().isLoggedIn()) return;
            //是否已回答
            if (!TextUtils.isEmpty(questionList.get(position).getAnswer())) return;
            // Remembers the row so send can read it back through getSelectedItem, then shows its
            // question text in the answer popup.
            qaAdapter.toggleSelection(position);
            answerPopup.setQuestion(questionList.get(position).getQuestion());

            KeyboardUtils.open(getContext());
            answerPopup.showPopupWindow();
        });
    }

    public final void initListeners(){
        //发送按钮
        btnVideoRoomSend.setOnClickListener(new DebounceClickListener(v -> {
            send(etVideoRoomChat.getText().toString());
        }));
        // Starts disabled; onTextChanged enables it once the field holds text.
        btnVideoRoomSend.setClickable(false);
        //回答模式下，点击聊天框无反应
        etVideoRoomChat.setOnClickListener(new DebounceClickListener((v) -> {
            if (!answerMode){
                // listLoaded is set by showQaTags, so the question popup cannot open until tags
                // have arrived.
                if (!listLoaded) {
                    showToast("数据未加载完全");
                    return;
                }
                KeyboardUtils.open(getContext());
                questionPopup.showPopupWindow();
            }
        }));
    }

    public final void setAnswerMode(boolean mode){
        answerMode = mode;
        if (answerMode) {
            //打开回答模式
            tvAnswerTips.setVisibility(View.VISIBLE);
            btnVideoRoomSend.setText("回答");
            // setFilters replaces any existing filters, so switching modes swaps the limit: 100
            // characters for answers, 60 for questions.
            etVideoRoomChat.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        } else {
            //关闭回答模式
            tvAnswerTips.setVisibility(View.GONE);
            btnVideoRoomSend.setText("提问");
            etVideoRoomChat.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
        }
    }

    @Override
    public void showQaTags(List<String> list) {
        // Only a non-null list marks tags as loaded; the list is passed to the popup either way.
        if (list != null) listLoaded = true;
        questionPopup.setTags(list);
    }

    @Override
    public void showQaLoadMore(boolean flag) {
        // Successful question: closes the keyboard and question popup, clears the field and
        // reloads the list at once instead of waiting for the timer.
        if(flag){
            showToast("提问成功，请等待审核！");
            KeyboardUtils.close(getBaseActivity());
            questionPopup.dismissWithOutAnimate();
            etVideoRoomChat.setText("");
            presenter.loadQaList(roadShowCode, this);
        }
    }

    @Override
    public void showQaEnabled(boolean enabled) {
        // Same clean-up for the answer popup after a successful answer, followed by an immediate
        // reload.
        if (enabled) {
            KeyboardUtils.close(getBaseActivity());
            answerPopup.dismissWithOutAnimate();
            etVideoRoomChat.setText("");
            presenter.loadQaList(roadShowCode, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent messageEvent) {
        // After login the tips are redrawn and both the list and tags are loaded again for the new
        // session.
        if (messageEvent.getCmd().equals("LOGIN_SUCCESS")) {
            updateLoginTips();
            presenter.loadQaList(roadShowCode, this);
            presenter.loadRoadShowTags(roadShowCode, this);
        } else if (messageEvent.getCmd().equals("LOGIN_OUT_SUCCESS") ||
                (messageEvent.getCmd().equals("REALNAME_POST_SUCCESS")
                   && UserSession.getInstance().isLoggedIn()
                        && UserSession.getInstance().getUser().getRealnameAuthStatus() == 0)) {
            // A successful real-name submission from status 0 is recorded locally as 2, so the
            // redrawn tips show the pending-review text.
            if (messageEvent.getCmd().equals("REALNAME_POST_SUCCESS"))
                UserSession.getInstance().getUser().setRealnameAuthStatus(2);
            updateLoginTips();
        } else if (messageEvent.getCmd().equals("ROAD_SHOW_LIVE_INFO_REFRESH")) {
            // Data must be an Integer: 1 turns answer mode on, any other value turns it off; a
            // non-Integer throws ClassCastException and null throws on unboxing.
            setAnswerMode((Integer)messageEvent.getData() == 1);
        } else if (messageEvent.getCmd().equals("ROAD_SHOW_LIVE_KEYBORD")) {
            // Keyboard hidden: answer tips return in answer mode and any open popup closes, since
            // both popups are opened together with the keyboard.
            if (!((RoadShowKeyBord) messageEvent.getData()).isShow()) {
                if (answerMode){
                    tvAnswerTips.setVisibility(View.VISIBLE);
                }
                if(answerPopup != null && answerPopup.isShowing()) answerPopup.dismiss();
                if(questionPopup != null && questionPopup.isShowing()) questionPopup.dismiss();
            } else {
                if (answerMode) return;
                // Keyboard shown in question mode: toggleSelection gets -1, an index no row has.
                qaAdapter.toggleSelection(-1);
            }
        }
    }

    @Override
    public void showQas(List<RoadShowQA> list) {
        // Refills the same list instance given to the adapter in setData rather than replacing the
        // field; a null list makes addAll throw.
        questionList.clear();
        questionList.addAll(list);
        qaAdapter.notifyDataSetChanged();
        // Removing before posting keeps one pending refresh, even when a manual reload and the
        // timer both finish here.
        recyclerView.removeCallbacks(refreshTask);
        recyclerView.postDelayed(refreshTask, refreshDelay);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        //横屏时关闭弹窗
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (answerPopup != null) answerPopup.dismiss();
            if (questionPopup != null) questionPopup.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while paused; onResume schedules it again.
        recyclerView.removeCallbacks(refreshTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so a refresh already queued by showQas is not doubled on resume.
        recyclerView.removeCallbacks(refreshTask);
        recyclerView.postDelayed(refreshTask, refreshDelay);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending refresh so it cannot run against a destroyed view.
        recyclerView.removeCallbacks(refreshTask);
        EventBus.getDefault().unregister(this);
    }

    public final void send(String content){
        // Checks run in order: login, then real-name status 1 for questions only, then non-empty
        // content; each failure shows a toast and stops.
        if (!UserSession.getInstance().isLoggedIn()) {
            showToast("请先登录");
            return;
        }
        if (!answerMode && UserSession.getInstance().getUser().getRealnameAuthStatus() != 1) {
            showToast("请先进行实名认证");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast(answerMode ? "回答内容不能为空" : "提问内容不能为空");
            return;
        }
        //回答或提问
        //提问
        if (!answerMode) {
            Map<String, String> map = new HashMap<>();
            map.put("question", content);
            map.put("questionMemberCode", UserSession.getInstance().getUser().getCode());
            map.put("roadshowCode", roadShowCode);
            // The question request carries the text, the user's code and the road-show code.
            presenter.submitQuestionReply(map, this);
        } else {
            //回答
            if (qaAdapter.getSelectedItem() != null) {
                Map<String, String> map = new HashMap<>();
                map.put("answer", content);
                map.put("answerMemberCode", UserSession.getInstance().getUser().getCode());
                map.put("id", qaAdapter.getSelectedItem().getId());
                map.put("roadshowCode", roadShowCode);
                presenter.submitQuestion(map, this);
            } else {
                showToast("请选择回答的问题");
            }
        }
    }
}
