/*
 * Shows a game's score details: update history, App Store ratings for the current version and for
 * all versions, Android score entries in a horizontal list, and a swipeable carousel of user
 * comments. initView hides every section, sets up the Android list and the comment banner, and
 * creates the presenter. initData then sends four requests for the same game id. Each presenter
 * callback fills one section and makes it visible, so a section stays hidden until its own data
 * arrives. A comment card whose text runs past six lines shows a "more" link that parks the
 * comment in a holder and opens a full-view screen, and the latest update date is also broadcast
 * over EventBus.
 */
package com.rendanex.ztl.ui.fragment.gamerank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.gamerank.GameScoreCommentActivity;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.GameAndroidScore;
import com.rendanex.ztl.vo.GameComment;
import com.rendanex.ztl.vo.GameIOSScore;
import com.rendanex.ztl.vo.GameVersionInfo;
import com.rendanex.ztl.vo.MessageEvent;
import com.stx.xhb.xbanner.XBanner;

import app.api.GameDataPresenter;
import app.ui.base.BaseFragment;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.GameAndroidScoreAdapter;
import app.ui.callback.GameDetailView;
import app.ui.helper.comment.GameCommentHolder;
import app.util.DateUtils;
import com.stx.xhb.xbanner.transformers.Transformer;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GameScoreFragment extends BaseFragment implements GameDetailView {

    @BindView(R.id.ll_update)
    public LinearLayout llUpdate;
    @BindView(R.id.tv_first_update_date)
    public BaseTextView tvFirstUpDate;
    @BindView(R.id.tv_update_count)
    public BaseTextView tvUpdateCount;
    @BindView(R.id.tv_latest_update_date)
    public BaseTextView tvLatestUpDate;

    @BindView(R.id.ll_appstore_score)
    public LinearLayout llAppstoreScore;
    @BindView(R.id.tv_current_version_score)
    public BaseTextView tvCurrentIosScore;
    @BindView(R.id.progress_current_version_1)
    public ProgressBar progressCurrentIos1;
    @BindView(R.id.progress_current_version_2)
    public ProgressBar progressCurrentIos2;
    @BindView(R.id.progress_current_version_3)
    public ProgressBar progressCurrentIos3;
    @BindView(R.id.progress_current_version_4)
    public ProgressBar progressCurrentIos4;
    @BindView(R.id.progress_current_version_5)
    public ProgressBar progressCurrentIos5;
    @BindView(R.id.tv_current_version_comment_count)
    public BaseTextView tvCurrentIosCommentCount;

    @BindView(R.id.tv_ios_score)
    public BaseTextView tvIosScore;
    @BindView(R.id.progress_ios_1)
    public ProgressBar progressIos1;
    @BindView(R.id.progress_ios_2)
    public ProgressBar progressIos2;
    @BindView(R.id.progress_ios_3)
    public ProgressBar progressIos3;
    @BindView(R.id.progress_ios_4)
    public ProgressBar progressIos4;
    @BindView(R.id.progress_ios_5)
    public ProgressBar progressIos5;
    @BindView(R.id.tv_ios_comment_count)
    public BaseTextView tvIosCommentCount;

    @BindView(R.id.ll_anroid_score)
    public LinearLayout llAndroidScore;
    @BindView(R.id.ll_current_vstar)
    public LinearLayout llCurrentVStar;
    @BindView(R.id.ll_all_vstar)
    public LinearLayout llAllVStar;
    @BindView(R.id.recycler_view_android)
    public RecyclerView recyclerViewAndroid;

    @BindView(R.id.ll_comment)
    public LinearLayout llComment;
    @BindView(R.id.banner_comment)
    public XBanner bannerComment;

    /**
     * Read from the arguments in initView and sent with every request. It stays null if no
     * argument was given.
     */
    public String gameId;
    public GameDataPresenter scorePresenter;

    /**
     * Assigned by showComments before the banner gets its data, because the banner's bind callback
     * reads cards from this field by index.
     */
    public List<GameComment> commentList;

    /**
     * Created once in initAndroidScores. showAndroidScores refills it in place so it stays the
     * list the adapter was given.
     */
    public List<GameAndroidScore> androidScoreList;
    public GameAndroidScoreAdapter androidScoreAdapter;

    public static GameScoreFragment newInstance(String gameId) {
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        GameScoreFragment fragment = new GameScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_score;
    }

    @Override
    public void initView() {

        Bundle args = getArguments();
        if (args != null) {
            gameId = args.getString("gameId");
        }

        // Every section starts hidden, and each callback below reveals only its own section.
        llUpdate.setVisibility(View.GONE);
        llAppstoreScore.setVisibility(View.GONE);
        llAndroidScore.setVisibility(View.GONE);
        llComment.setVisibility(View.GONE);

        initAndroidScores();
        initBanner();

        scorePresenter = new GameDataPresenter();
    }

    @Override
    public void initData() {

        // Each callback fills only its own section, so the order of these four calls does not
        // affect the display.
        scorePresenter.loadVersionInfo(gameId, this);
        scorePresenter.loadIosScore(gameId, this);
        scorePresenter.loadAndroidScores(gameId, this);
        scorePresenter.loadComments(gameId, this);

    }

    public final void initBanner() {
        // The banner calls this for each card it lays out, passing the item view and its index
        // into commentList.
        bannerComment.loadImage((banner, model, view, position) -> {
            bindCommentItem(view, position);
        });

        // Cards change only when the user swipes.
        bannerComment.setAutoPlayAble(false);
        bannerComment.setPageTransformer(Transformer.Default);
        bannerComment.setIsClipChildrenMode(true);

    }

    public final void initAndroidScores() {
        androidScoreList = new ArrayList<>();
        androidScoreAdapter = new GameAndroidScoreAdapter(getContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewAndroid.setLayoutManager(linearLayoutManager);
        recyclerViewAndroid.setAdapter(androidScoreAdapter);

        androidScoreAdapter.setData(androidScoreList);

        androidScoreAdapter.notifyDataSetChanged();

    }

    /**
     * Fills one comment card: stars, title, date, author, text and the "more" link. Every star is
     * first reset to gray so no red star is left from an earlier binding of the same view.
     */
    public final void bindCommentItem(View view, int position) {

        GameComment comment = commentList.get(position);

        TextView tvTitle = (BaseTextView) view.findViewById(R.id.tv_title);
        TextView tvTime = (BaseTextView) view.findViewById(R.id.tv_time);
        TextView tvName = (BaseTextView) view.findViewById(R.id.tv_name);
        BaseTextView tvComment = view.findViewById(R.id.tv_comment);
        BaseTextView tvMore = view.findViewById(R.id.tv_more);

        ImageView ivStar1 = view.findViewById(R.id.iv_star_1);
        ImageView ivStar2 = view.findViewById(R.id.iv_star_2);
        ImageView ivStar3 = view.findViewById(R.id.iv_star_3);
        ImageView ivStar4 = view.findViewById(R.id.iv_star_4);
        ImageView ivStar5 = view.findViewById(R.id.iv_star_5);

        int score = comment.getScore();

        ivStar1.setImageResource(R.drawable.icon_rating_comment_gray);
        ivStar2.setImageResource(R.drawable.icon_rating_comment_gray);
        ivStar3.setImageResource(R.drawable.icon_rating_comment_gray);
        ivStar4.setImageResource(R.drawable.icon_rating_comment_gray);
        ivStar5.setImageResource(R.drawable.icon_rating_comment_gray);

        // Turns the first score stars red. A score of 3 gives three red and two gray stars, any
        // score of 5 or more gives five red stars, and 0 or a negative score leaves all five gray.
        if (score == 1) {
            ivStar1.setImageResource(R.drawable.icon_rating_comment_red);

        } else if (score == 2) {
            ivStar1.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar2.setImageResource(R.drawable.icon_rating_comment_red);

        } else if (score == 3) {
            ivStar1.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar2.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar3.setImageResource(R.drawable.icon_rating_comment_red);

        } else if (score == 4) {
            ivStar1.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar2.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar3.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar4.setImageResource(R.drawable.icon_rating_comment_red);

        } else if (score >= 5) {
            ivStar1.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar2.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar3.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar4.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar5.setImageResource(R.drawable.icon_rating_comment_red);
        }

        tvTitle.setText(comment.getTitle());
        tvTime.setText(DateUtils.formatDate(comment.getOccurredDate()));
        tvName.setText(comment.getNickName());
        tvComment.setText(comment.getContent());

        // The line count is known only after layout, so it is checked just before the first draw.
        tvComment.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // 只需检查一次行数
                tvComment.getViewTreeObserver().removeOnPreDrawListener(this);
                // Seven or more lines show the link; exactly six hides it.
                if (tvComment.getLineCount() > 6) {
                    tvMore.setVisibility(View.VISIBLE);
                } else {
                    tvMore.setVisibility(View.GONE);
                }
                // Returning false skips this drawing pass, so the card is drawn after the link's
                // visibility has been set.
                return false;
            }
        });

        tvMore.setOnClickListener(new DebounceClickListener(v -> {
            // The comment travels through the GameCommentHolder singleton rather than intent
            // extras, so it must be set before the activity opens.
            GameCommentHolder.getInstance().setGameComment(comment);
            openActivity(GameScoreCommentActivity.class);
        }));

    }

    /**
     * Fills both App Store blocks the same way. Each star bar's maximum is the block's total
     * rating count and its progress is that star's count, so with 200 ratings and 50 five-star
     * ones the five-star bar is a quarter full.
     */
    @Override
    public void showIosScore(GameIOSScore iosScore) {
        llAppstoreScore.setVisibility(View.VISIBLE);

        tvCurrentIosScore.setText(iosScore.getCurrentVersionScore());
        tvCurrentIosCommentCount.setText(iosScore.getCurrentVersionTotalStarCount() + "条评论");
        // Maximums are set before progress because ProgressBar clamps progress to the current
        // maximum. With the default maximum of 100, a count of 150 set first would be cut to 100.
        progressCurrentIos1.setMax((int) iosScore.getCurrentVersionTotalStarCount());
        progressCurrentIos2.setMax((int) iosScore.getCurrentVersionTotalStarCount());
        progressCurrentIos3.setMax((int) iosScore.getCurrentVersionTotalStarCount());
        progressCurrentIos4.setMax((int) iosScore.getCurrentVersionTotalStarCount());
        progressCurrentIos5.setMax((int) iosScore.getCurrentVersionTotalStarCount());

        progressCurrentIos1.setProgress((int) iosScore.getCurrentVersionOnestar());
        progressCurrentIos2.setProgress((int) iosScore.getCurrentVersionTwostar());
        progressCurrentIos3.setProgress((int) iosScore.getCurrentVersionThreestar());
        progressCurrentIos4.setProgress((int) iosScore.getCurrentVersionFourstar());
        progressCurrentIos5.setProgress((int) iosScore.getCurrentVersionFivestar());

        // The all-versions block follows the same scheme, using the all-version totals.
        tvIosScore.setText(iosScore.getAllVersionScore());
        tvIosCommentCount.setText(iosScore.getAllVersionTotalStarCount() + "条评论");
        progressIos1.setMax((int) iosScore.getAllVersionTotalStarCount());
        progressIos2.setMax((int) iosScore.getAllVersionTotalStarCount());
        progressIos3.setMax((int) iosScore.getAllVersionTotalStarCount());
        progressIos4.setMax((int) iosScore.getAllVersionTotalStarCount());
        progressIos5.setMax((int) iosScore.getAllVersionTotalStarCount());

        progressIos1.setProgress((int) iosScore.getAllVersionOnestar());
        progressIos2.setProgress((int) iosScore.getAllVersionTwostar());
        progressIos3.setProgress((int) iosScore.getAllVersionThreestar());
        progressIos4.setProgress((int) iosScore.getAllVersionFourstar());
        progressIos5.setProgress((int) iosScore.getAllVersionFivestar());

    }

    @Override
    public void showVersionInfo(GameVersionInfo info) {
        llUpdate.setVisibility(View.VISIBLE);

        tvFirstUpDate.setText(info.getFirst_version_date());
        // Appending "" turns the count into a String; a bare int passed to setText would be read
        // as a string resource id.
        tvUpdateCount.setText(info.getYearly_version_count() + "");
        tvLatestUpDate.setText(info.getLast_version_date());

        // Only a non-empty date is broadcast, so subscribers never receive an empty or null update
        // time.
        if (!TextUtils.isEmpty(info.getLast_version_date())) {
            // 发送事件
            EventBus.getDefault().post(new MessageEvent("GAME_LATEST_UPDATE_TIME", info.getLast_version_date()));
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Guarded because the adapter is created in initView; when present, the Android score list
        // is redrawn on every resume.
        if (androidScoreAdapter != null) {
            androidScoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showComments(List<GameComment> commentList) {
        // The section becomes visible even when the list is empty.
        llComment.setVisibility(View.VISIBLE);
        this.commentList = commentList;

        bannerComment.setBannerData(R.layout.layout_game_comment, commentList);
    }

    @Override
    public void showAndroidScores(List<GameAndroidScore> androidScoreList) {

        // Refills the adapter's list in place. The parameter has the same name as the field, hence
        // the explicit this.
        this.androidScoreList.clear();
        this.androidScoreList.addAll(androidScoreList);

        androidScoreAdapter.notifyDataSetChanged();

        // The section is shown only when at least one score came back, and an empty response hides
        // it again.
        llAndroidScore.setVisibility(androidScoreList.size() > 0 ? View.VISIBLE : View.GONE);

    }

}
