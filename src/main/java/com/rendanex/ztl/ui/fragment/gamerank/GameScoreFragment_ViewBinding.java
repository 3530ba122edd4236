/*
 * Looks up each view of the game score screen in a source view by resource id and writes it
 * straight into the matching field of a GameScoreFragment, then clears those fields again on
 * unbind. The constructor does every lookup at once, so the source must already hold the whole
 * layout. Unbind may be called only once per binding. Afterwards the fragment's view fields are
 * null and must not be used until a new binding is made.
 */
package com.rendanex.ztl.ui.fragment.gamerank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.stx.xhb.xbanner.XBanner;

public class GameScoreFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled. Unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  public GameScoreFragment target;

  public GameScoreFragment_ViewBinding(GameScoreFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is absent from source or the view is
    // not of the given class. The quoted text names the field in that message, so an id missing
    // from the layout fails here rather than as a null field later.
    target.tvFirstUpDate = Utils.findRequiredViewAsType(source, R.id.tv_first_up_date, "field 'tvFirstUpDate'", BaseTextView.class);
    target.tvUpdateCount = Utils.findRequiredViewAsType(source, R.id.tv_update_count, "field 'tvUpdateCount'", BaseTextView.class);
    target.tvLatestUpDate = Utils.findRequiredViewAsType(source, R.id.tv_latest_up_date, "field 'tvLatestUpDate'", BaseTextView.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    target.tvCurrentIosScore = Utils.findRequiredViewAsType(source, R.id.tv_current_ios_score, "field 'tvCurrentIosScore'", BaseTextView.class);
    // The bars suffixed 5 down to 1 are bound in descending order. The order has no effect, since
    // each lookup is independent; the block below repeats the same pattern.
    target.progressCurrentIos5 = Utils.findRequiredViewAsType(source, R.id.progress_current_ios_5, "field 'progressCurrentIos5'", ProgressBar.class);
    target.progressCurrentIos4 = Utils.findRequiredViewAsType(source, R.id.progress_current_ios_4, "field 'progressCurrentIos4'", ProgressBar.class);
    target.progressCurrentIos3 = Utils.findRequiredViewAsType(source, R.id.progress_current_ios_3, "field 'progressCurrentIos3'", ProgressBar.class);
    target.progressCurrentIos2 = Utils.findRequiredViewAsType(source, R.id.progress_current_ios_2, "field 'progressCurrentIos2'", ProgressBar.class);
    target.progressCurrentIos1 = Utils.findRequiredViewAsType(source, R.id.progress_current_ios_1, "field 'progressCurrentIos1'", ProgressBar.class);
    target.tvCurrentIosCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_current_ios_comment_count, "field 'tvCurrentIosCommentCount'", BaseTextView.class);
    target.llCurrentVStar = Utils.findRequiredViewAsType(source, R.id.ll_current_v_star, "field 'llCurrentVStar'", LinearLayout.class);
    target.tvIosScore = Utils.findRequiredViewAsType(source, R.id.tv_ios_score, "field 'tvIosScore'", BaseTextView.class);
    target.progressIos5 = Utils.findRequiredViewAsType(source, R.id.progress_ios_5, "field 'progressIos5'", ProgressBar.class);
    target.progressIos4 = Utils.findRequiredViewAsType(source, R.id.progress_ios_4, "field 'progressIos4'", ProgressBar.class);
    target.progressIos3 = Utils.findRequiredViewAsType(source, R.id.progress_ios_3, "field 'progressIos3'", ProgressBar.class);
    target.progressIos2 = Utils.findRequiredViewAsType(source, R.id.progress_ios_2, "field 'progressIos2'", ProgressBar.class);
    target.progressIos1 = Utils.findRequiredViewAsType(source, R.id.progress_ios_1, "field 'progressIos1'", ProgressBar.class);
    target.tvIosCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_ios_comment_count, "field 'tvIosCommentCount'", BaseTextView.class);
    target.llAllVStar = Utils.findRequiredViewAsType(source, R.id.ll_all_v_star, "field 'llAllVStar'", LinearLayout.class);
    // These section containers are typed as LinearLayout. Changing their tag in the layout to
    // another ViewGroup class would make the type check throw.
    target.llAppstoreScore = Utils.findRequiredViewAsType(source, R.id.ll_appstore_score, "field 'llAppstoreScore'", LinearLayout.class);
    target.llAndroidScore = Utils.findRequiredViewAsType(source, R.id.ll_android_score, "field 'llAndroidScore'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    // The RecyclerView and XBanner types come from libraries, so their layout tags must be exactly
    // these classes or subclasses of them for the lookup to pass.
    target.recyclerViewAndroid = Utils.findRequiredViewAsType(source, R.id.recycler_view_android, "field 'recyclerViewAndroid'", RecyclerView.class);
    target.bannerComment = Utils.findRequiredViewAsType(source, R.id.banner_comment, "field 'bannerComment'", XBanner.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first, so the fragment's fields can still be cleared after
    // the binding's own reference is dropped.
    GameScoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the old view tree be collected while the fragment object
    // itself stays alive.
    target.tvFirstUpDate = null;
    target.tvUpdateCount = null;
    target.tvLatestUpDate = null;
    target.llUpdate = null;
    target.tvCurrentIosScore = null;
    target.progressCurrentIos5 = null;
    target.progressCurrentIos4 = null;
    target.progressCurrentIos3 = null;
    target.progressCurrentIos2 = null;
    target.progressCurrentIos1 = null;
    target.tvCurrentIosCommentCount = null;
    target.llCurrentVStar = null;
    target.tvIosScore = null;
    target.progressIos5 = null;
    target.progressIos4 = null;
    target.progressIos3 = null;
    target.progressIos2 = null;
    target.progressIos1 = null;
    target.tvIosCommentCount = null;
    target.llAllVStar = null;
    target.llAppstoreScore = null;
    target.llAndroidScore = null;
    target.llComment = null;
    target.recyclerViewAndroid = null;
    target.bannerComment = null;
  }
}
