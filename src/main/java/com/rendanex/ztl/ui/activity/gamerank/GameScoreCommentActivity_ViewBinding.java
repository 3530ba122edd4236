/*
 * Butter Knife binding for GameScoreCommentActivity. The constructor finds eleven required views
 * in source by id and writes them into the activity's public fields. unbind clears the same eleven
 * fields and drops the target reference.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import butterknife.internal.Utils;

public class GameScoreCommentActivity_ViewBinding implements Unbinder {
  public GameScoreCommentActivity target;

  public GameScoreCommentActivity_ViewBinding(GameScoreCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the expected class. The quoted
    // field name identifies the failing binding in the error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", BaseTextView.class);
    // The five star views are bound in order to ivStar1 through ivStar5; the activity paints them
    // red from the first one up to show the score.
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star_1, "field 'ivStar1'", ImageView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star_2, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star_3, "field 'ivStar3'", ImageView.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.iv_star_4, "field 'ivStar4'", ImageView.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.iv_star_5, "field 'ivStar5'", ImageView.class);
    target.llRating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'llRating'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", BaseTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", BaseTextView.class);
  }

  @Override
  
  public void unbind() {
    GameScoreCommentActivity target = this.target;
    // After the first unbind the target is null, so a repeated call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the activity's references to these views after
    // unbinding.
    target.titleBar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.llRating = null;
    target.tvName = null;
    target.tvComment = null;
  }
}
