/*
 * Shows the detail screen for one interview, chosen by the "id" intent extra: a video player or
 * cover image, the title and date, the like state, a related-project card, a list of other
 * interviews and a paged comment list. initData sets up the listeners, popups and adapters, then
 * requests the interview info and the first comment page through InterviewApi, passing the
 * activity itself as the view. The show* callbacks store the answers in interviewInfo,
 * otherInterviews and comments and then notify the adapters. Like and dislike taps on list rows
 * arrive as EventBus MessageEvents carrying a row position, which is kept in
 * clickedCommentPosition or clickedOtherPosition until the matching result callback reads it back.
 * The scroll position drives a two-tab indicator, and the activity's lifecycle and key events are
 * forwarded to playerView.
 */
package com.rendanex.ztl.ui.activity.equity;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.widget.DrawableLeftCenterButton;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.InterviewCommentPopup;
import com.rendanex.ztl.ui.widget.popup.OnlineCourseDescPopup;
import com.rendanex.ztl.vo.Interview;
import com.rendanex.ztl.vo.InterviewComment;
import com.rendanex.ztl.vo.InterviewInfo;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.Page;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.api.InterviewApi;
import app.ui.helper.equity.SharedStringHolder;
import app.ui.adapter.InterviewCommentAdapter;
import app.ui.adapter.InterviewAdapter2;
import app.ui.callback.InterviewCommentView;
import app.ui.callback.InterviewView;
import app.util.StatusBarUtils;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.screen.KeyboardHeightListener;
import app.screen.KeyboardListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 观点/深度解析 详情页面
 */
public class InterviewInfoActivity extends BaseActivity implements InterviewView, InterviewCommentView {
    @BindView(R.id.hsv)
    NestedScrollView scrollView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.fl_cover)
    FrameLayout flCover;
    @BindView(R.id.siv_back)
    ShapeImageView sivBack;
    @BindView(R.id.tv_interview_title)
    BaseTextView tvInterviewTitle;
    @BindView(R.id.ll_good)
    LinearLayout llGood;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_time)
    BaseTextView tvTime;
    @BindView(R.id.tv_desc_tip)
    BaseTextView tvDescTip;
    @BindView(R.id.ll_part_1)
    LinearLayout llPart1;
    @BindView(R.id.rv_others)
    SuperRecyclerView recyclerView1;
    @BindView(R.id.rv_comment)
    SuperRecyclerView recyclerView2;
    @BindView(R.id.tv_others)
    BaseTextView tvFangtan;
    @BindView(R.id.tv_comment)
    BaseTextView tvPinglun;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.ll_list_1)
    LinearLayout llList1;
    @BindView(R.id.ll_list_2)
    LinearLayout llList2;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tv_interview_comment)
    BaseTextView tvComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good)
    BaseTextView tvGood;
    @BindView(R.id.siv_project_head)
    ShapeImageView sivProjectHead;
    @BindView(R.id.tv_project_name)
    BaseTextView tvProjectName;
    @BindView(R.id.tv_project_desc)
    BaseTextView tvProjectDesc;
    @BindView(R.id.tv_project_tag)
    BaseTextView tvProjectTag;
    @BindView(R.id.sl_project)
    ShadowLayout slProject;
    @BindView(R.id.tv_hot_comment_num)
    BaseTextView tvHotCommentNum;
    @BindView(R.id.civ_comment)
    ImageView civComment;
    @BindView(R.id.dcbtn_fangtan)
    DrawableLeftCenterButton dcbtnFangtan;
    @BindView(R.id.player_view)
    InterviewPlayerView playerView;
    @BindView(R.id.bottom)
    LinearLayout bottom;

    /**
     * Null until showInterviewInfo first runs, so every click handler that reads it checks for
     * null first.
     */
    private InterviewInfo interviewInfo;
    private List<Interview> otherInterviews;
    private List<InterviewComment> comments;
    private InterviewAdapter2 otherInterviewAdapter;
    private InterviewCommentAdapter commentAdapter;
    /**
     * Last comment page shown. It is reset to 1 on pull-to-refresh and after a comment is posted,
     * and otherwise changes only in showInterviewComments.
     */
    private int pageNum = 1;
    /**
     * Page size sent with each comment request. It is also the threshold in showInterviewComments:
     * a page shorter than this turns load-more off.
     */
    private int pageSize = 20;
    /**
     * Row of the other-interview list whose like was last tapped. It is set in handleData before
     * rateInterview, and showInterviewResult reads it when the returned id is not the current
     * interview's.
     */
    private int clickedOtherPosition;
    /**
     * Row of the comment list last liked or disliked. It is set in handleData before
     * rateInterviewComment and read by showInterviewStatus to pick which comment to update.
     */
    private int clickedCommentPosition;
    private String interviewId;
    private InterviewCommentPopup commentPopup;
    private InterviewCommentPopup replyPopup;
    private OnlineCourseDescPopup descPopup;// 简介弹窗

    // tab功能相关
    private List<View> anchorViews = new ArrayList<>();
    /**
     * Starts at 0, so updateTabStyle(0) does nothing until the comments tab has been selected
     * once.
     */
    private int currentTabIndex = 0;

    /**
     * loadComments returns early while this is null.
     */
    private InterviewApi interviewPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_interview_info;
    }

    @Override
    public void initView() {
        interviewPresenter = new InterviewApi();
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy. handleData receives the events on the
        // main thread.
        EventBus.getDefault().register(this);

        // 初始化沉浸式状态栏
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(getContext(), R.color.black));
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setStatusBarPadding(getContext(), llRoot);

        sivBack.setOnClickListener(new DebounceClickListener(view -> close()));

        // This id goes into every info, comment-list and comment-post request made by this screen.
        interviewId = getIntent().getStringExtra("id");

        // The setup calls run before the first requests, so the lists, adapters and popups that
        // the callbacks write to already exist.
        initAnchors();
        initRefresh();
        initAdapters();
        initCommentPopups();

        // Passes true here, while pull-to-refresh passes false for the same request.
        interviewPresenter.loadInterviewInfo(interviewId, this,true);

        loadComments(pageNum, pageSize);

        // 键盘相关
        llRoot.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHeightListener(llRoot, new KeyboardListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int bottomKeyboardHeight, int bottomAndKeyboardHeight, int keyboardHeight) {
                if (!visible) {
                    if (commentPopup != null && commentPopup.isShowing()) {
                        commentPopup.dismiss();
                    }
                    if (replyPopup != null && replyPopup.isShowing()) {
                        replyPopup.dismiss();
                    }
                }
            }
        }));

        // The project card only reacts when a related project code is present. That code is handed
        // to loadProjectInfo.
        slProject.setOnClickListener(new DebounceClickListener(view -> {
            if (interviewInfo != null && !TextUtils.isEmpty(interviewInfo.getRelatedProjectCode())) {
                loadProjectInfo(interviewInfo.getRelatedProjectCode());
            }
        }));

        dcbtnFangtan.setOnClickListener(new DebounceClickListener(view -> {
            if (interviewInfo == null) {
                return;
            }

            // The manuscript text is put in the SharedStringHolder singleton rather than an intent
            // extra, and then InterviewDraftActivity is opened.
            SharedStringHolder.getInstance().setValue(interviewInfo.getManuscript());
            openActivity(InterviewDraftActivity.class);
        }));

        // The login check comes before the null check, so a logged-out user is sent to login even
        // before the info has loaded. The icon and count change only when showInterviewResult
        // reports back.
        llGood.setOnClickListener(new DebounceClickListener(view -> {
            if(!UserSession.getInstance().isLoggedIn()){
                openActivity(LoginActivity.class);
                return;
            }

            if (interviewInfo == null) {
                return;
            }

            // 点赞操作
            if (interviewInfo.getIlikeFlag() == 0) {// 未点赞->赞
                interviewPresenter.rateInterview(interviewInfo.getId(), 1, this);
            } else if (interviewInfo.getIlikeFlag() == 1) { // 已点赞，-> 取消
                interviewPresenter.rateInterview(interviewInfo.getId(), 0, this);
            }
        }));

        // The description popup is anchored to whichever media view is visible. If neither is
        // visible, it is placed at y equal to the qb_px_420 dimension plus the status bar height.
        tvDescTip.setOnClickListener(new DebounceClickListener(view -> {
            if (playerView.getVisibility() == View.VISIBLE) {
                descPopup.showPopupWindow(playerView);
            } else if (flCover.getVisibility() == View.VISIBLE) {
                descPopup.showPopupWindow(flCover);
            }
            else {
                descPopup.showPopupWindow(0, (int)getResources().getDimension(R.dimen.qb_px_420)+StatusBarUtils.getStatusBarHeight(getContext()));
            }
        }));

        playerView.init();
    }

    /**
     * 初始化评论弹窗
     */
    private void initCommentPopups() {
        commentPopup = new InterviewCommentPopup(this);
        // 发表评论
        commentPopup.setCallback(new InterviewCommentPopup.CommentCallback() {
            @Override
            public void onSubmit(String content) {
                tvComment.setText(content);
            }

            @Override
            public void onReplySubmit(String content,String parentId) {
                Map<String, String> requestData = new HashMap<>();
                requestData.put("content", content);
                requestData.put("interviewId", interviewId);
                interviewPresenter.postInterviewComment(requestData,false,InterviewInfoActivity.this);
            }
        });

        // The reply popup is built with the extra true argument. Its onSubmit does nothing, and
        // onReplySubmit adds parentId and posts with isReply true, which showCommentState uses to
        // pick the popup to dismiss.
        replyPopup = new InterviewCommentPopup(this, true);
        // 回复评论
        replyPopup.setCallback(new InterviewCommentPopup.CommentCallback() {
            @Override
            public void onSubmit(String content) {

            }

            @Override
            public void onReplySubmit(String content, String parentId) {
                Map<String, String> requestData = new HashMap<>();
                requestData.put("content", content);
                requestData.put("interviewId", interviewId);
                requestData.put("parentId",parentId);
                interviewPresenter.postInterviewComment(requestData, true, InterviewInfoActivity.this);
            }
        });

        descPopup = new OnlineCourseDescPopup(this);
    }

    /**
     * 初始化适配器
     */
    private void initAdapters() {
        otherInterviews = new ArrayList<>();
        comments = new ArrayList<>();

        otherInterviewAdapter = new InterviewAdapter2(getContext());
        recyclerView1.setAdapter(otherInterviewAdapter);
        otherInterviewAdapter.setData(otherInterviews);
        // Tapping another interview calls close() and then starts a new instance of this activity
        // with that row's id.
        otherInterviewAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) position -> {
            close();
            Intent it = new Intent(getContext(), InterviewInfoActivity.class);
            it.putExtra("id", otherInterviews.get(position).getId());
            startIntentWithAnim(it);
        });

        commentAdapter = new InterviewCommentAdapter(getContext());
        recyclerView2.setAdapter(commentAdapter);
        commentAdapter.setData(comments);
        // Tapping a comment requires login, then gives the row's comment to replyPopup before
        // showing it, so the reply carries that comment as its parent.
        commentAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) position -> {
            if(!UserSession.getInstance().isLoggedIn()){
                openActivity(LoginActivity.class);
                return;
            }

            replyPopup.setComment(comments.get(position));
            replyPopup.showPopupWindow();
        });


        // The comment entry bar opens the top-level comment popup, but only for a logged-in user.
        tvComment.setOnClickListener(new DebounceClickListener(view-> {
            if(!UserSession.getInstance().isLoggedIn()){
                openActivity(LoginActivity.class);
                return;
            }

            commentPopup.showPopupWindow();
        }));
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        // Pull-to-refresh reloads both the interview info and comment page 1. Both refresh
        // indicators are stopped in showInterviewComments.
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // 刷新
                pageNum = 1;
                interviewPresenter.loadInterviewInfo(interviewId, InterviewInfoActivity.this, false);
                loadComments(pageNum, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Asks for the next page without changing pageNum. pageNum only advances when
                // showInterviewComments receives the page, so a failed load asks for the same page
                // again.
                loadComments(pageNum + 1, pageSize);
            }
        });
    }

    /**
     * 初始化锚点
     */
    private void initAnchors() {
        // Index 0 is the content section and index 1 is the comment list. The tab clicks and the
        // scroll listener both index into this list.
        anchorViews = new ArrayList<>();
        anchorViews.add(llPart1);
        anchorViews.add(llList2);

        // Each tab scrolls the page so that the top of its anchor section lands at the top of the
        // scroll view.
        tvFangtan.setOnClickListener(new DebounceClickListener(view-> {
            int anchorY = anchorViews.get(0).getTop();
            scrollView.smoothScrollTo(0, anchorY);
        }));

        tvPinglun.setOnClickListener(new DebounceClickListener(view-> {
            int anchorY = anchorViews.get(1).getTop();
            scrollView.smoothScrollTo(0, anchorY);
        }));

        // The comment count button in the header jumps to the comment section, the same as the
        // comment tab.
        llComment.setOnClickListener(new DebounceClickListener(view-> {
            int anchorY = anchorViews.get(1).getTop();
            scrollView.smoothScrollTo(0, anchorY);
        }));

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Walks the anchors from last to first and selects the first one whose top is at
                // or above scrollY. For example, with tops 0 and 1200, scrollY 1200 passes 1200 >
                // 1199 and selects tab 1, while scrollY 800 fails that test and falls through to
                // tab 0.
                for (int i = anchorViews.size() - 1; i >= 0; i--) {
                    if (scrollY > anchorViews.get(i).getTop() - 1) {
                        updateTabStyle(i);
                        break;
                    }
                }

                // If the first anchor's top is above zero, the loop matches nothing at the very
                // top, so tab 0 is forced here.
                if (scrollY == 0) {  // 如果scrollY为0，也切换到第一个标签属性
                    updateTabStyle(0);
                }
            }
        });
    }

    /**
     * 加载一条观点的评论
     */
    private void loadComments(int pageNum, int limit) {
        if (interviewPresenter == null) {
            return;
        }
        // Page and limit are sent as strings. The page comes from the argument, not the field, so
        // load-more can ask for pageNum + 1 without changing state.
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("interviewId", interviewId);
        requestBody.put("page", "" + pageNum);
        requestBody.put("limit", "" + limit);
        interviewPresenter.loadInterviewComments(requestBody, this);
    }


    /**************************************************数据展示相关************************************/
    @Override
    public void showInterviewInfo(InterviewInfo interview) {
        this.interviewInfo = interview;

        // An empty video URL shows the static cover; otherwise the player is shown and the cover
        // is hidden.
        if (TextUtils.isEmpty(interview.getVideoUrl())) {
            flCover.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            // 展示封面
            ImageLoader.loadDefaultImage(getContext(), interview.getCoverUrl(), ivCover);
        } else {
            flCover.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            // 展示视频
            if (!playerView.isInitialized()) {
                playerView.setTitle(interview.getTitle());
                playerView.setVideoSize(interview.getVideoSize());
                playerView.setCoverUrl(interview.getCoverUrl());
                playerView.setVideoUrl(interview.getVideoUrl());
            }
            // 观点播放时屏幕常亮
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        tvInterviewTitle.setText(interview.getTitle());
        tvTime.setText(DateUtils.formatDate(interview.getDate()));
        descPopup.setDescAndTime(interview.getIntroduction(), DateUtils.formatDate(interview.getDate()));

        // Flag 0 shows the plain icon and grey text, and flag 1 the liked icon and highlight
        // colour. Any other value leaves the previous icon. showInterviewResult repeats this rule.
        if (interview.getIlikeFlag() == 0) {
            ivGood.setImageResource(R.drawable.icon_interview_good_1);
            tvGood.setTextColor(Color.parseColor("#4A4A4A"));
        } else  if (interview.getIlikeFlag() == 1){
            ivGood.setImageResource(R.drawable.icon_interview_gooded_1);
            tvGood.setTextColor(Color.parseColor("#FF3334"));
        }

        tvGood.setText("" + interview.getLikeCount());

        // A null list leaves the previously shown other interviews in place instead of clearing
        // them.
        if(interview.getOtherInterviewList()!=null) {
            otherInterviews.clear();
            otherInterviews.addAll(interview.getOtherInterviewList());
            otherInterviewAdapter.notifyDataSetChanged();
        }

        // The comment count fills both the comment tab label, for example "评论(12)", and the header
        // count.
        tvPinglun.setText("评论(" + interview.getCommentCount() + ")");
        tvHotCommentNum.setText("" + interview.getCommentCount());

        // The project card is hidden when there is no related project code, which matches the
        // guard in its click handler.
        if (TextUtils.isEmpty(interview.getRelatedProjectCode())) {
            slProject.setVisibility(View.GONE);
        }
        else {
            slProject.setVisibility(View.VISIBLE);
            ImageLoader.loadProjectImage(getContext(), interview.getProjectImageUrl(), sivProjectHead);
            tvProjectName.setText(interview.getProjectName());
            tvProjectDesc.setText(interview.getProjectIntroduction());
            tvProjectTag.setText(interview.getIndustryCategoryName());
        }
    }

    @Override
    public void showInterviewResult(String id, int isLike) {
        // Like results that arrive before the info has loaded are ignored.
        if(interviewInfo==null){
            return;
        }

        // A matching id updates the main interview: flag 0 with 5 likes and isLike 1 becomes flag
        // 1 and shows "6". Any other id is applied to the other-interview row at
        // clickedOtherPosition.
        if(interviewInfo.getId().equals(id)) {// 触发的是当前的观点，而不是其他观点
            if(isLike==0){// 取消
                interviewInfo.setIlikeFlag(0);
                interviewInfo.likeCountAdd(-1);
            } else if(isLike==1){// 点赞数+1
                interviewInfo.setIlikeFlag(1);
                interviewInfo.likeCountAdd(1);
            }

            if (interviewInfo.getIlikeFlag() == 0) {
                ivGood.setImageResource(R.drawable.icon_interview_good_1);
                tvGood.setTextColor(Color.parseColor("#4A4A4A"));
            } else  if(interviewInfo.getIlikeFlag() == 1){
                ivGood.setImageResource(R.drawable.icon_interview_gooded_1);
                tvGood.setTextColor(Color.parseColor("#FF3334"));
            }

            tvGood.setText("" + interviewInfo.getLikeCount());
        }
        else {
            // This updates whichever row was tapped last, so it relies on clickedOtherPosition
            // still pointing at the row whose request this result belongs to.
            if(isLike==0){// 取消
                otherInterviews.get(clickedOtherPosition).setIlikeFlag(0);
                otherInterviews.get(clickedOtherPosition).likeCountAdd(-1);
            } else if(isLike==1){// 点赞数+1
                otherInterviews.get(clickedOtherPosition).setIlikeFlag(1);
                otherInterviews.get(clickedOtherPosition).likeCountAdd(1);
            }

            otherInterviewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showInterviews(Page<List<Interview>> pageResult) {
        // 观点详情中不用

    }

    /**
     * On success, only the popup that sent the comment is dismissed, without animation, and
     * comments reload from page 1 so the new entry appears. On failure, the popup stays open.
     */
    @Override
    public void showCommentState(boolean isSuccess, boolean isReply) {
        if (isSuccess) {
            if (isReply) {
                replyPopup.dismissWithOutAnimate();
            } else {
                commentPopup.dismissWithOutAnimate();
            }
            pageNum = 1;
            loadComments(pageNum, pageSize);
        }
    }

    @Override
    public void showInterviewComments(Page<List<InterviewComment>> pageResult) {
        // Both indicators are stopped whichever one started the request. This is harmless for the
        // one that was not running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Page 1 replaces the list, and later pages are appended.
        if (pageResult.getPageNum() == 1) {
            comments.clear();
        }

        comments.addAll(pageResult.getList());

        // pageNum follows the page the server returned, capped at the total page count. For
        // example, a returned page 4 with pages 3 stores 3.
        pageNum = pageResult.getPageNum();
        if (pageNum > pageResult.getPages()) {
            pageNum = pageResult.getPages();
        }

        commentAdapter.notifyDataSetChanged();

        // With pageSize 20, a page of 7 items disables load-more. A last page of exactly 20 items
        // leaves load-more on until a shorter page arrives.
        if (pageResult.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        }
        else {
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Applies the returned state to the comment at clickedCommentPosition, based on its current
     * flag (-1 disliked, 0 neutral, 1 liked). For example, flag 1 with isLike -1 becomes flag -1
     * with likes minus 1 and dislikes plus 1. Combinations not listed leave the comment unchanged.
     */
    @Override
    public void showInterviewStatus(int isLike) {// 点赞或踩的状态
        if (comments.get(clickedCommentPosition).getIlikeFlag() == -1) { //踩
            if (isLike == 0) { //取消踩
                comments.get(clickedCommentPosition).setIlikeFlag(0);
                comments.get(clickedCommentPosition).disLikeCountAdd(-1);//踩减去一
            } else if (isLike == 1) { //取消踩 并且点赞
                comments.get(clickedCommentPosition).setIlikeFlag(1);
                comments.get(clickedCommentPosition).likeCountAdd(1);
                comments.get(clickedCommentPosition).disLikeCountAdd(-1);
            }
        } else if (comments.get(clickedCommentPosition).getIlikeFlag() == 0) {     //不踩不赞
            if (isLike == 1) { //点赞赞加一
                comments.get(clickedCommentPosition).setIlikeFlag(1);
                comments.get(clickedCommentPosition).likeCountAdd(1);
            } else if (isLike == -1) { //点踩踩加一
                comments.get(clickedCommentPosition).setIlikeFlag(-1);
                comments.get(clickedCommentPosition).disLikeCountAdd(1);
            }
        } else if (comments.get(clickedCommentPosition).getIlikeFlag() == 1) { //赞
            if (isLike == 0) {  //取消赞
                comments.get(clickedCommentPosition).setIlikeFlag(0);
                comments.get(clickedCommentPosition).likeCountAdd(-1);
            } else if (isLike == -1) { //点踩 踩+1 赞-1
                comments.get(clickedCommentPosition).setIlikeFlag(-1);
                comments.get(clickedCommentPosition).likeCountAdd(-1);
                comments.get(clickedCommentPosition).disLikeCountAdd(1);
            }
        }



        commentAdapter.notifyDataSetChanged();
    }

    /**************************************************eventbus相关************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent event) {
        // Each command's data is a list position, cast to int. All three commands send a
        // logged-out user to login first.
        if (event.getCmd().equals("INTERVIEW_COMMENT_LIKE")) {
            if(!UserSession.getInstance().isLoggedIn()){
                openActivity(LoginActivity.class);
                return;
            }

            // Stored before the request so that showInterviewStatus updates this same row when the
            // answer returns.
            clickedCommentPosition = (int) event.getData();

            InterviewComment comment = comments.get(clickedCommentPosition);

            // Like toggles: a neutral or disliked comment sends 1, which showInterviewStatus turns
            // into like, also removing the dislike. A liked comment sends 0.
            if (comment.getIlikeFlag() == 0||comment.getIlikeFlag() == -1) {//+1
                interviewPresenter.rateInterviewComment(comment.getId(), 1, this);
            } else if (comment.getIlikeFlag() == 1) {//-1
                interviewPresenter.rateInterviewComment(comment.getId(), 0, this);
            }
        } else if(event.getCmd().equals("INTERVIEW_COMMENT_DIS_LIKE")){ //点踩踩加一
            if(!UserSession.getInstance().isLoggedIn()){
                openActivity(LoginActivity.class);
                return;
            }
            clickedCommentPosition = (int) event.getData();

            InterviewComment comment = comments.get(clickedCommentPosition);

            // Dislike toggles the same way: neutral or liked sends -1, and disliked sends 0 to
            // withdraw it.
            if (comment.getIlikeFlag() == 0||comment.getIlikeFlag() == 1) { //不赞不踩，赞-> 点踩 变负一
                interviewPresenter.rateInterviewComment(comment.getId(), -1, this);
            } else if (comment.getIlikeFlag() == -1) { //原来踩 变成0
                interviewPresenter.rateInterviewComment(comment.getId(), 0, this);//取消踩
            }
        } else if (event.getCmd().equals("INTERVIEW_OTHER_LIKE")) {
            if(!UserSession.getInstance().isLoggedIn()){
                openActivity(LoginActivity.class);
                return;
            }

            // Stored for showInterviewResult, which falls back to this row whenever the result id
            // differs from the main interview's.
            clickedOtherPosition = (int) event.getData();

            Interview interview = otherInterviews.get(clickedOtherPosition);

            // Same toggle as the main like button: flag 0 sends 1, flag 1 sends 0, and other
            // values send nothing.
            if (interview.getIlikeFlag() == 0) {//+1
                interviewPresenter.rateInterview(interview.getId(), 1, this);
            } else if (interview.getIlikeFlag() == 1) {//-1
                interviewPresenter.rateInterview(interview.getId(), 0, this);
            }
        }
    }

    @Override
    public void onRefresh() {
        // After the base class handling, both refresh indicators are stopped so neither is left
        // spinning.
        super.onRefresh();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**************************************************系统回调相关************************************/

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player receives each configuration change after the base class has handled it.
        playerView.handleConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the keep-screen-on flag set for video, stops EventBus delivery to this instance
        // and releases the player.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().unregister(this);
        playerView.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player sees each key first. If it reports the key as handled, the activity consumes
        // it and the default handling is skipped.
        if (playerView.handleKeyDown(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused with the activity and resumed in onResume.
        playerView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        playerView.resume();
    }

    /**
     * Returns early when the tab is already selected. Position 0 highlights the content tab in
     * bold with line1 shown; position 1 does the same for the comment tab with line2. Any other
     * position only updates currentTabIndex.
     */
    private void updateTabStyle(int position) {
        if (currentTabIndex == position) {
            return;
        }

        if (position == 0) {
            tvFangtan.setTextColor(Color.parseColor("#D0021B"));
            tvFangtan.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            line1.setVisibility(View.VISIBLE);

            tvPinglun.setTextColor(Color.parseColor("#000000"));
            tvPinglun.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            line2.setVisibility(View.INVISIBLE);
        }
        else if (position == 1) {
            tvFangtan.setTextColor(Color.parseColor("#000000"));
            tvFangtan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            line1.setVisibility(View.INVISIBLE);

            tvPinglun.setTextColor(Color.parseColor("#D0021B"));
            tvPinglun.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            line2.setVisibility(View.VISIBLE);
        }

        currentTabIndex = position;
    }
}
