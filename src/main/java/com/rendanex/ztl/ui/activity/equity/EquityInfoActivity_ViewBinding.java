/*
 * Attaches the views of EquityInfoActivity's layout to that activity's fields through ButterKnife.
 * The constructor resolves each id under source, checks the class where one is given, and writes
 * the view straight into the target's field. unbind sets each of those same fields back to null
 * and forgets the target. A lookup that fails throws immediately, so fields assigned before it
 * stay set and none after it are assigned.
 */
package com.rendanex.ztl.ui.activity.equity;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.JudgeNestedScrollView;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.tablayout.CommonSlidingTabLayout;
import com.lihang.ShadowLayout;

public class EquityInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means this binding has already been
   * released.
   */
  public EquityInfoActivity target;

  /**
   * source has to be an ancestor of every id looked up below, because each lookup searches only
   * source's subtree.
   */
  public EquityInfoActivity_ViewBinding(EquityInfoActivity target, View source) {
    this.target = target;

    // The quoted name only labels the IllegalStateException raised when the view is absent or of
    // another class. A wrong label changes that message and nothing else.
    target.ivHeaderScroll = Utils.findRequiredViewAsType(source, R.id.iv_header_scroll, "field 'ivHeaderScroll'", ImageView.class);
    target.tvCompanydesc = Utils.findRequiredViewAsType(source, R.id.tv_companydesc, "field 'tvCompanydesc'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ShapeImageView.class);
    target.ivShowV = Utils.findRequiredViewAsType(source, R.id.iv_show_v, "field 'ivShowV'", ImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvCompanypos = Utils.findRequiredViewAsType(source, R.id.tv_companypos, "field 'tvCompanypos'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.tflTags = Utils.findRequiredViewAsType(source, R.id.tfl_tags, "field 'tflTags'", TagFlowLayout.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_recycler_view, "field 'topRecyclerView'", RecyclerView.class);
    target.llTopRecycler = Utils.findRequiredViewAsType(source, R.id.ll_top_recycler, "field 'llTopRecycler'", LinearLayout.class);
    // checkLine is bound as a RecyclerView, so the element with id check_line has to be a
    // RecyclerView or a subclass, or this lookup throws.
    target.checkLine = Utils.findRequiredViewAsType(source, R.id.check_line, "field 'checkLine'", RecyclerView.class);
    target.collapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'collapse'", CollapsingToolbarLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // recyclerView1 to recyclerView8 each come with a dividerView of the same number. The lists
    // are typed as SuperRecyclerView, so the layout must use that widget at these ids; a plain
    // RecyclerView there fails the class check.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view_1, "field 'recyclerView1'", SuperRecyclerView.class);
    // findRequiredView only checks that the id exists and returns a plain View, so a divider may
    // be any widget class in the layout.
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
    target.recyclerView7 = Utils.findRequiredViewAsType(source, R.id.recycler_view_7, "field 'recyclerView7'", SuperRecyclerView.class);
    target.dividerView7 = Utils.findRequiredView(source, R.id.divider_view_7, "field 'dividerView7'");
    target.recyclerView8 = Utils.findRequiredViewAsType(source, R.id.recycler_view_8, "field 'recyclerView8'", SuperRecyclerView.class);
    target.dividerView8 = Utils.findRequiredView(source, R.id.divider_view_8, "field 'dividerView8'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // The id constant here is scrollView rather than snake case, and the lookup only matches if
    // the layout uses that exact id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", LinearLayout.class);
    // Toolbar items from ivBack through magicIndicatorTitle are found under the same source as the
    // scrolling content, so they have to live in the same inflated tree.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ClickImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ClickImageView.class);
    target.toolbarAvatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbarAvatar'", ShapeImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magicIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'", CommonSlidingTabLayout.class);
    // line, like the dividers, is looked up without a class check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvClaimProject = Utils.findRequiredViewAsType(source, R.id.tv_claim_project, "field 'tvClaimProject'", TextView.class);
    target.llClaimProject = Utils.findRequiredViewAsType(source, R.id.ll_claim_project, "field 'llClaimProject'", LinearLayout.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.btnBp = Utils.findRequiredViewAsType(source, R.id.btn_bp, "field 'btnBp'", Button.class);
    target.btnMsg = Utils.findRequiredViewAsType(source, R.id.btn_msg, "field 'btnMsg'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.flActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'flActivity'", RelativeLayout.class);
    // Bound as an ImageView, so the element with id tv_show_tags has to be an image view for this
    // cast to pass.
    target.tvShowTags = Utils.findRequiredViewAsType(source, R.id.tv_show_tags, "field 'tvShowTags'", ImageView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
    // recyclerView70 and dividerView70 pair up in the same way as the numbered lists above, using
    // ids recycler_view_7_0 and divider_view_7_0.
    target.recyclerView70 = Utils.findRequiredViewAsType(source, R.id.recycler_view_7_0, "field 'recyclerView70'", SuperRecyclerView.class);
    target.dividerView70 = Utils.findRequiredView(source, R.id.divider_view_7_0, "field 'dividerView70'");
    // tvFirst, tvSecond, tvIncrease, tvTransfer, tvDrugs and tvDrugsTime all require BaseTextView
    // in the layout; a plain TextView at any of these ids fails the class check.
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", BaseTextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", BaseTextView.class);
    target.tvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'tvIncrease'", BaseTextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", BaseTextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.ivExcellent = Utils.findRequiredViewAsType(source, R.id.iv_excellent, "field 'ivExcellent'", ImageView.class);
    target.tvDrugs = Utils.findRequiredViewAsType(source, R.id.tv_drugs, "field 'tvDrugs'", BaseTextView.class);
    target.tvDrugsTime = Utils.findRequiredViewAsType(source, R.id.tv_drugs_time, "field 'tvDrugsTime'", BaseTextView.class);
    // ShadowLayout comes from an external library, so that library has to be on the classpath for
    // this class to load and for the check to run.
    target.slDrug = Utils.findRequiredViewAsType(source, R.id.sl_drug, "field 'slDrug'", ShadowLayout.class);
  }

  /**
   * Works once per binding; on a second call target is already null and IllegalStateException is
   * thrown before any field changes.
   */
  @Override
  public void unbind() {
    EquityInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field to null stops the activity object, if something still holds it, from
    // keeping the whole view tree alive. The assignments mirror the constructor's field for field,
    // so every view bound above is released here.
    target.ivHeaderScroll = null;
    target.tvCompanydesc = null;
    target.ivHead = null;
    target.ivShowV = null;
    target.flHead = null;
    target.tvCompanyname = null;
    target.tvEdit = null;
    target.tvTag = null;
    target.tvCompanypos = null;
    target.tvGood = null;
    target.tflTags = null;
    target.topRecyclerView = null;
    target.llTopRecycler = null;
    target.checkLine = null;
    target.collapse = null;
    target.llTop = null;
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
    target.recyclerView7 = null;
    target.dividerView7 = null;
    target.recyclerView8 = null;
    target.dividerView8 = null;
    target.container = null;
    target.scrollView = null;
    target.qrCode = null;
    target.ivBack = null;
    target.ivShare = null;
    target.toolbarAvatar = null;
    target.toolbarTitle = null;
    target.buttonBarLayout = null;
    target.toolbar = null;
    target.magicIndicatorTitle = null;
    target.line = null;
    target.tvClaimProject = null;
    target.llClaimProject = null;
    target.llCollect = null;
    target.tvCollect = null;
    target.btnBp = null;
    target.btnMsg = null;
    target.llBottom = null;
    target.flActivity = null;
    target.tvShowTags = null;
    target.llTags = null;
    target.recyclerView70 = null;
    target.dividerView70 = null;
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
