/*
 * Binds the 53 view fields of UpdateEquityInfoActivity to views found by id under a root view, and
 * sets all 53 back to null on unbind. The constructor assigns them in groups: header and company
 * details, the collapsing top section, the numbered lists with their dividers, the toolbar and tab
 * strip, then the tag and drug views. Typed lookups throw when a view's class does not match, so a
 * layout change to any of these ids has to keep the declared type. unbind clears the stored target
 * first, which limits it to one successful call per binding.
 */
package com.rendanex.ztl.ui.activity.manager;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.JudgeNestedScrollView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.tablayout.CommonSlidingTabLayout;
import com.lihang.ShadowLayout;

import butterknife.internal.Utils;

public class UpdateEquityInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards; that null is what the unbind guard
   * checks.
   */
  public UpdateEquityInfoActivity target;

  public UpdateEquityInfoActivity_ViewBinding(UpdateEquityInfoActivity target, View source) {
    // The target is stored before any lookup, so if a lookup throws, it stays set alongside the
    // fields assigned so far.
    this.target = target;

    // Header group: cover image, company texts and avatar. ivHead is a ShapeImageView, and the
    // rest of this group are plain ImageView or TextView.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvCompanydesc = Utils.findRequiredViewAsType(source, R.id.tv_companydesc, "field 'tvCompanydesc'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ShapeImageView.class);
    target.ivShowV = Utils.findRequiredViewAsType(source, R.id.iv_show_v, "field 'ivShowV'", ImageView.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvCompanypos = Utils.findRequiredViewAsType(source, R.id.tv_companypos, "field 'tvCompanypos'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    // topRecyclerView and checkLine are both bound as plain RecyclerView, while the numbered lists
    // below use SuperRecyclerView.
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_recycler_view, "field 'topRecyclerView'", RecyclerView.class);
    target.llTopRecycler = Utils.findRequiredViewAsType(source, R.id.ll_top_recycler, "field 'llTopRecycler'", LinearLayout.class);
    target.checkLine = Utils.findRequiredViewAsType(source, R.id.check_line, "field 'checkLine'", RecyclerView.class);
    // collapse must be a CollapsingToolbarLayout, and llTop a LinearLayout.
    target.collapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'collapse'", CollapsingToolbarLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // Each numbered list is followed by its divider, except recyclerView8, which has none.
    // Dividers use findRequiredView and stay plain View, so no class check is made for them.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view_1, "field 'recyclerView1'", SuperRecyclerView.class);
    target.dividerView1 = Utils.findRequiredView(source, R.id.divider_view_1, "field 'dividerView1'");
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_2, "field 'recyclerView2'", SuperRecyclerView.class);
    target.dividerView2 = Utils.findRequiredView(source, R.id.divider_view_2, "field 'dividerView2'");
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view_3, "field 'recyclerView3'", SuperRecyclerView.class);
    target.dividerView3 = Utils.findRequiredView(source, R.id.divider_view_3, "field 'dividerView3'");
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recycler_view_4, "field 'recyclerView4'", SuperRecyclerView.class);
    target.dividerView4 = Utils.findRequiredView(source, R.id.divider_view_4, "field 'dividerView4'");
    target.recyclerView5 = Utils.findRequiredViewAsType(source, R.id.recycler_view_5, "field 'recyclerView5'", SuperRecyclerView.class);
    target.dividerView5 = Utils.findRequiredView(source, R.id.divider_view_5, "field 'dividerView5'");
    target.recyclerView6 = Utils.findRequiredViewAsType(source, R.id.recycler_view_6, "field 'recyclerView6'", SuperRecyclerView.class);
    target.dividerView6 = Utils.findRequiredView(source, R.id.divider_view_6, "field 'dividerView6'");
    // recyclerView70 and dividerView70 come from the ids recycler_view_7_0 and divider_view_7_0
    // and are bound between the sixth and seventh pairs.
    target.recyclerView70 = Utils.findRequiredViewAsType(source, R.id.recycler_view_7_0, "field 'recyclerView70'", SuperRecyclerView.class);
    target.dividerView70 = Utils.findRequiredView(source, R.id.divider_view_7_0, "field 'dividerView70'");
    target.recyclerView7 = Utils.findRequiredViewAsType(source, R.id.recycler_view_7, "field 'recyclerView7'", SuperRecyclerView.class);
    target.dividerView7 = Utils.findRequiredView(source, R.id.divider_view_7, "field 'dividerView7'");
    target.recyclerView8 = Utils.findRequiredViewAsType(source, R.id.recycler_view_8, "field 'recyclerView8'", SuperRecyclerView.class);
    // scrollView must be a JudgeNestedScrollView, or this lookup throws.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    // Toolbar group: back button, small ShapeImageView avatar, title, button bar, the Toolbar
    // itself and the CommonSlidingTabLayout tab strip.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ClickImageView.class);
    target.toolbarAvatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbarAvatar'", ShapeImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magicIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'", CommonSlidingTabLayout.class);
    // btnPost must be a Button and flActivity a RelativeLayout.
    target.btnPost = Utils.findRequiredViewAsType(source, R.id.btn_post, "field 'btnPost'", Button.class);
    target.flActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'flActivity'", RelativeLayout.class);
    // tvShowTags is bound as an ImageView despite its prefix, so turning that view into a TextView
    // in the layout makes this lookup throw.
    target.tflTags = Utils.findRequiredViewAsType(source, R.id.tfl_tags, "field 'tflTags'", TagFlowLayout.class);
    target.tvShowTags = Utils.findRequiredViewAsType(source, R.id.tv_show_tags, "field 'tvShowTags'", ImageView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
    // The four labels from tvFirst to tvTransfer must be BaseTextView instances; a plain TextView
    // under these ids fails the class check.
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", BaseTextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", BaseTextView.class);
    target.tvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'tvIncrease'", BaseTextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", BaseTextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    // Drug group: ivExcellent image, two BaseTextView labels, and slDrug as a ShadowLayout.
    target.ivExcellent = Utils.findRequiredViewAsType(source, R.id.iv_excellent, "field 'ivExcellent'", ImageView.class);
    target.tvDrugs = Utils.findRequiredViewAsType(source, R.id.tv_drugs, "field 'tvDrugs'", BaseTextView.class);
    target.tvDrugsTime = Utils.findRequiredViewAsType(source, R.id.tv_drugs_time, "field 'tvDrugsTime'", BaseTextView.class);
    target.slDrug = Utils.findRequiredViewAsType(source, R.id.sl_drug, "field 'slDrug'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before nulling the views, so a repeated
    // call throws IllegalStateException instead of running again.
    UpdateEquityInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set to null here, in the same order, so after unbind
    // the activity's view fields no longer point at any view.
    target.ivHeader = null;
    target.tvCompanydesc = null;
    target.ivHead = null;
    target.ivShowV = null;
    target.tvCompanyname = null;
    target.tvEdit = null;
    target.tvTag = null;
    target.tvCompanypos = null;
    target.tvGood = null;
    target.topRecyclerView = null;
    target.llTopRecycler = null;
    target.checkLine = null;
    target.collapse = null;
    target.llTop = null;
    // Lists and dividers are released like the rest; this only drops the field references and does
    // not touch adapters or listeners.
    target.recyclerView1 = null;
    target.dividerView1 = null;
    target.recyclerView2 = null;
    target.dividerView2 = null;
    target.recyclerView3 = null;
    target.dividerView3 = null;
    target.recyclerView4 = null;
    target.dividerView4 = null;
    target.recyclerView5 = null;
    target.dividerView5 = null;
    target.recyclerView6 = null;
    target.dividerView6 = null;
    target.recyclerView70 = null;
    target.dividerView70 = null;
    target.recyclerView7 = null;
    target.dividerView7 = null;
    target.recyclerView8 = null;
    target.container = null;
    target.scrollView = null;
    target.ivBack = null;
    target.toolbarAvatar = null;
    target.toolbarTitle = null;
    target.buttonBarLayout = null;
    target.toolbar = null;
    target.magicIndicatorTitle = null;
    target.btnPost = null;
    target.flActivity = null;
    target.tflTags = null;
    target.tvShowTags = null;
    target.llTags = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvIncrease = null;
    target.tvTransfer = null;
    target.llTag = null;
    target.ivExcellent = null;
    target.tvDrugs = null;
    target.tvDrugsTime = null;
    target.slDrug = null;
  }
}
