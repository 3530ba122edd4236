/*
 * Shows one game comment taken from the GameCommentHolder singleton: its title, formatted date,
 * author nickname, text and a score drawn as five stars. The comment must be in the holder before
 * this screen opens, because initData reads its fields directly with no null check. The back
 * button in the title bar closes the screen.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.GameComment;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.helper.comment.GameCommentHolder;
import app.util.DateUtils;
import app.util.StatusBarUtils;

public class GameScoreCommentActivity extends BaseActivity{

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_title)
    public BaseTextView tvTitle;
    @BindView(R.id.tv_time)
    public BaseTextView tvTime;

    @BindView(R.id.iv_star_1)
    public ImageView ivStar1;
    @BindView(R.id.iv_star_2)
    public ImageView ivStar2;
    @BindView(R.id.iv_star_3)
    public ImageView ivStar3;
    @BindView(R.id.iv_star_4)
    public ImageView ivStar4;
    @BindView(R.id.iv_star_5)
    public ImageView ivStar5;
    @BindView(R.id.ll_rating)
    public LinearLayout llRating;

    @BindView(R.id.tv_name)
    public BaseTextView tvName;
    @BindView(R.id.tv_comment)
    public BaseTextView tvComment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_score_comment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);

        // The view is inflated with titleBar as parent but not attached to it, then installed
        // through setLeftView.
        ClickImageView backView = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image,
                titleBar, false);
        backView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(backView);
        backView.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        GameComment gameComment = GameCommentHolder.getInstance().getGameComment();
        int score = gameComment.getScore();
        // All five stars are reset to gray first, so each branch below only paints red stars. A
        // score of 3 gives stars 1 to 3 red and 4 to 5 gray. A score of 0 or less stays all gray,
        // and any score of 5 or more, such as 7, fills all five.
        ivStar1.setImageResource(R.drawable.icon_rating_comment_gray);
        ivStar2.setImageResource(R.drawable.icon_rating_comment_gray);
        ivStar3.setImageResource(R.drawable.icon_rating_comment_gray);
        ivStar4.setImageResource(R.drawable.icon_rating_comment_gray);
        ivStar5.setImageResource(R.drawable.icon_rating_comment_gray);
        if(score == 1)ivStar1.setImageResource(R.drawable.icon_rating_comment_red);
        else if(score == 2){
            ivStar1.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar2.setImageResource(R.drawable.icon_rating_comment_red);
        } else if(score == 3){
            ivStar1.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar2.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar3.setImageResource(R.drawable.icon_rating_comment_red);
        } else if(score == 4){
            ivStar1.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar2.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar3.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar4.setImageResource(R.drawable.icon_rating_comment_red);
        } else if(score >= 5){
            ivStar1.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar2.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar3.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar4.setImageResource(R.drawable.icon_rating_comment_red);
            ivStar5.setImageResource(R.drawable.icon_rating_comment_red);
        }

        tvTitle.setText(gameComment.getTitle());
        // Long.valueOf turns the occurred date into a Long for DateUtils. If the date is a String,
        // a non-numeric value throws NumberFormatException.
        tvTime.setText(DateUtils.formatDate(Long.valueOf(gameComment.getOccurredDate())));

        tvName.setText(gameComment.getNickName());
        tvComment.setText(gameComment.getContent());
    }
}
