/*
 * Fills the five view fields of a GameRankAllActivity from its layout and clears them again in
 * unbind, which may be called only once.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

public class GameRankAllActivity_ViewBinding implements Unbinder {
  public GameRankAllActivity target;

  /**
   * A view that is missing under source, or of another class than requested, makes its lookup
   * throw IllegalStateException naming the field.
   */
  public GameRankAllActivity_ViewBinding(GameRankAllActivity target, View source) {
    this.target = target;

    target.civBack = Utils.findRequiredViewAsType(source, R.id.civ_back, "field 'civBack'", ClickImageView.class);
    target.tvIosRank = Utils.findRequiredViewAsType(source, R.id.tv_ios_rank, "field 'tvIosRank'", BaseTextView.class);
    target.tvAndroidRank = Utils.findRequiredViewAsType(source, R.id.tv_android_rank, "field 'tvAndroidRank'", BaseTextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call. Otherwise it drops the target and nulls every
   * bound field, so the activity stops holding its views.
   */
  @Override
  public void unbind() {
    GameRankAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civBack = null;
    target.tvIosRank = null;
    target.tvAndroidRank = null;
    target.viewPager = null;
    target.rlRoot = null;
  }
}
