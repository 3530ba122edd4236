/*
 * Assigns 29 view fields of IndexFragmentNew from its layout, each by id and expected type, and
 * unbind nulls the same 29 and drops the target. The fields fall into a title and search bar with
 * a message button and unread badge, a refresh layout around a scroll view, two banners, a menu
 * pager with its indicator, and four repeated groups of pager, tab strip and more text. A field
 * added to the fragment's view bindings needs a line in both methods.
 */
package com.rendanex.ztl.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.IndexSlidingTabLayout;
import com.rendanex.ztl.ui.widget.NoNetFrameLayout;
import com.rendanex.ztl.ui.widget.ViewPagerForScrollView;
import com.rendanex.ztl.ui.widget.banner.ConvenientBanner;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.tablayout.widget.MsgView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds each view field of IndexFragmentNew to its layout view; unbind clears every field set here.
 */
public class IndexFragmentNew_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; null after the first unbind.
   */
  public IndexFragmentNew target;

  /**
   * Any required view missing from source stops binding with the quoted field name in the error.
   */
  public IndexFragmentNew_ViewBinding(IndexFragmentNew target, View source) {
    this.target = target;

    // Ids here mostly match the field names; menu_indicator and viewpager1 to viewpager4 are the
    // exceptions, so search by id, not field name, when changing the layout.
    target.flNoNet = Utils.findRequiredViewAsType(source, R.id.flNoNet, "field 'flNoNet'", NoNetFrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", RelativeLayout.class);
    // btnMsg, msgLayout and mvUnread make up the message entry with its unread badge; btnSao,
    // cvSearch and btnSearch follow in the same bar.
    target.btnMsg = Utils.findRequiredViewAsType(source, R.id.btnMsg, "field 'btnMsg'", ClickImageView.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", FrameLayout.class);
    target.mvUnread = Utils.findRequiredViewAsType(source, R.id.mvUnread, "field 'mvUnread'", MsgView.class);
    target.btnSao = Utils.findRequiredViewAsType(source, R.id.btnSao, "field 'btnSao'", ClickImageView.class);
    target.cvSearch = Utils.findRequiredViewAsType(source, R.id.cvSearch, "field 'cvSearch'", CardView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", BaseTextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", BaseTextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    // The refresh layout and the scroll view are bound separately and both assigned before the
    // content views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    // The menu pager and menuIndicator are bound by different id styles, menuPager and
    // menu_indicator.
    target.menuPager = Utils.findRequiredViewAsType(source, R.id.menuPager, "field 'menuPager'", ViewPager.class);
    target.menuIndicator = Utils.findRequiredViewAsType(source, R.id.menu_indicator, "field 'menuIndicator'", LinearLayout.class);
    // Each of the four groups binds a ViewPagerForScrollView, an IndexSlidingTabLayout and a more
    // text, numbered 1 to 4 in the same order.
    target.viewPager1 = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewPager1'", ViewPagerForScrollView.class);
    target.indicator1 = Utils.findRequiredViewAsType(source, R.id.indicator1, "field 'indicator1'", IndexSlidingTabLayout.class);
    target.tvMore1 = Utils.findRequiredViewAsType(source, R.id.tvMore1, "field 'tvMore1'", TextView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewPager2'", ViewPagerForScrollView.class);
    target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", IndexSlidingTabLayout.class);
    target.tvMore2 = Utils.findRequiredViewAsType(source, R.id.tvMore2, "field 'tvMore2'", TextView.class);
    target.viewPager3 = Utils.findRequiredViewAsType(source, R.id.viewpager3, "field 'viewPager3'", ViewPagerForScrollView.class);
    target.indicator3 = Utils.findRequiredViewAsType(source, R.id.indicator3, "field 'indicator3'", IndexSlidingTabLayout.class);
    target.tvMore3 = Utils.findRequiredViewAsType(source, R.id.tvMore3, "field 'tvMore3'", TextView.class);
    target.viewPager4 = Utils.findRequiredViewAsType(source, R.id.viewpager4, "field 'viewPager4'", ViewPagerForScrollView.class);
    target.indicator4 = Utils.findRequiredViewAsType(source, R.id.indicator4, "field 'indicator4'", IndexSlidingTabLayout.class);
    target.tvMore4 = Utils.findRequiredViewAsType(source, R.id.tvMore4, "field 'tvMore4'", TextView.class);
    // Second banner, bound last, after the four groups.
    target.bannerHot = Utils.findRequiredViewAsType(source, R.id.bannerHot, "field 'bannerHot'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    IndexFragmentNew target = this.target;
    // Throws if bindings were already cleared, so unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled in the same order as assigned; the fragment must not touch these views after this
    // point.
    target.flNoNet = null;
    target.scrollView = null;
    target.bannerLayout = null;
    target.btnMsg = null;
    target.msgLayout = null;
    target.mvUnread = null;
    target.btnSao = null;
    target.cvSearch = null;
    target.btnSearch = null;
    target.tvSign = null;
    target.llTitle = null;
    target.indicator = null;
    target.refreshLayout = null;
    target.banner = null;
    target.menuPager = null;
    target.menuIndicator = null;
    // The four pager groups are cleared in the same triples as they were bound.
    target.viewPager1 = null;
    target.indicator1 = null;
    target.tvMore1 = null;
    target.viewPager2 = null;
    target.indicator2 = null;
    target.tvMore2 = null;
    target.viewPager3 = null;
    target.indicator3 = null;
    target.tvMore3 = null;
    target.viewPager4 = null;
    target.indicator4 = null;
    target.tvMore4 = null;
    target.bannerHot = null;
  }
}
