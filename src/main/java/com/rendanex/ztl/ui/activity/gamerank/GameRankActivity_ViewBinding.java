/*
 * Wires the views of a GameRankActivity layout into that activity's public fields, then clears
 * them again. The constructor looks up each view under the given source view by resource id and
 * stores it in the matching field. unbind sets the held target and every field back to null. The
 * constructor must run before unbind, and unbind may run only once per binding object.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.ViewPagerForScrollView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class GameRankActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null once unbind has run, which is how a
   * second unbind call is detected.
   */
  public GameRankActivity target;

  /**
   * Each lookup throws IllegalStateException, with the quoted field description in its message,
   * when the id is not found under source or the view is not of the requested class. A layout
   * missing any of these ids therefore fails here rather than later. The lookups do not depend on
   * each other, so their order does not matter.
   */
  public GameRankActivity_ViewBinding(GameRankActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // Only this lookup asks for no particular class, so the field receives a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvUnindicator0 = Utils.findRequiredViewAsType(source, R.id.tv_unindicator_0, "field 'tvUnindicator0'", BaseTextView.class);
    target.tvUnindicator1 = Utils.findRequiredViewAsType(source, R.id.tv_unindicator_1, "field 'tvUnindicator1'", BaseTextView.class);
    target.tvUnindicator2 = Utils.findRequiredViewAsType(source, R.id.tv_unindicator_2, "field 'tvUnindicator2'", BaseTextView.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.tvIndicator0 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_0, "field 'tvIndicator0'", BaseTextView.class);
    target.tvIndicator1 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_1, "field 'tvIndicator1'", BaseTextView.class);
    target.tvIndicator2 = Utils.findRequiredViewAsType(source, R.id.tv_indicator_2, "field 'tvIndicator2'", BaseTextView.class);
    target.llIndicator2 = Utils.findRequiredViewAsType(source, R.id.ll_indicator2, "field 'llIndicator2'", LinearLayout.class);
    target.tvMoreRank = Utils.findRequiredViewAsType(source, R.id.tv_more_rank, "field 'tvMoreRank'", BaseTextView.class);
    target.recyclerViewNewstar = Utils.findRequiredViewAsType(source, R.id.recycler_view_newstar, "field 'recyclerViewNewstar'", RecyclerView.class);
    target.tvMoreNewstar = Utils.findRequiredViewAsType(source, R.id.tv_more_newstar, "field 'tvMoreNewstar'", BaseTextView.class);
    target.recyclerViewChange = Utils.findRequiredViewAsType(source, R.id.recycler_view_change, "field 'recyclerViewChange'", RecyclerView.class);
    target.tvMoreChange = Utils.findRequiredViewAsType(source, R.id.tv_more_change, "field 'tvMoreChange'", BaseTextView.class);
    // The company list is looked up as SuperRecyclerView, while the other two lists are plain
    // RecyclerView.
    target.recyclerViewCompany = Utils.findRequiredViewAsType(source, R.id.recycler_view_company, "field 'recyclerViewCompany'", SuperRecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerForScrollView.class);
    target.tvMoreCompany = Utils.findRequiredViewAsType(source, R.id.tv_more_company, "field 'tvMoreCompany'", BaseTextView.class);
  }

  /**
   * Releases the activity's references to its views. Calling it again after the first time throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    GameRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the held target first marks this binding as used, so any later unbind fails at the
    // check above.
    this.target = null;

    target.titleBar = null;
    target.view = null;
    target.tvUnindicator0 = null;
    target.tvUnindicator1 = null;
    target.tvUnindicator2 = null;
    target.llIndicator = null;
    target.tvIndicator0 = null;
    target.tvIndicator1 = null;
    target.tvIndicator2 = null;
    target.llIndicator2 = null;
    target.tvMoreRank = null;
    target.recyclerViewNewstar = null;
    target.tvMoreNewstar = null;
    target.recyclerViewChange = null;
    target.tvMoreChange = null;
    target.recyclerViewCompany = null;
    target.viewPager = null;
    target.tvMoreCompany = null;
  }
}
