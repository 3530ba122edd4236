/*
 * Binds the activity's view fields to views found by id under a given root view, and later clears
 * them. The constructor fills every field at once through ButterKnife's
 * Utils.findRequiredViewAsType. unbind nulls the same fields and drops the target, so the fields
 * are valid only between construction and the first unbind call. A second unbind finds target
 * already null and throws.
 */
package com.rendanex.ztl.ui.activity.event;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class InvestEventInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it is set to null by unbind, and that null is how
   * a repeated unbind is detected.
   */
  public InvestEventInfoActivity target;

  /**
   * source is the root under which each id is looked up, normally the activity's content view.
   * Every lookup is required: if an id is missing, or the view is not of the given class,
   * findRequiredViewAsType throws IllegalStateException. The quoted field name is only used in
   * that error message.
   */
  public InvestEventInfoActivity_ViewBinding(InvestEventInfoActivity target, View source) {
    this.target = target;

    // Each field is assigned from the view with the matching R.id and cast to the declared type,
    // so the layout must contain all of these ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", BaseTextView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", BaseTextView.class);
    target.tvInvest = Utils.findRequiredViewAsType(source, R.id.tv_invest, "field 'tvInvest'", BaseTextView.class);
    target.tvInvestAmount = Utils.findRequiredViewAsType(source, R.id.tv_invest_amount, "field 'tvInvestAmount'", BaseTextView.class);
    target.tvInvestRadio = Utils.findRequiredViewAsType(source, R.id.tv_invest_radio, "field 'tvInvestRadio'", BaseTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", BaseTextView.class);
    target.tvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tvCompanyDesc'", BaseTextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.sivHead = Utils.findRequiredViewAsType(source, R.id.siv_head, "field 'sivHead'", ShapeImageView.class);
    target.tvPrjTitle = Utils.findRequiredViewAsType(source, R.id.tv_prj_title, "field 'tvPrjTitle'", BaseTextView.class);
    target.tvPrjDesc = Utils.findRequiredViewAsType(source, R.id.tv_prj_desc, "field 'tvPrjDesc'", BaseTextView.class);
    target.tflPrj = Utils.findRequiredViewAsType(source, R.id.tfl_prj, "field 'tflPrj'", TagFlowLayout.class);
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    target.tvProjectDesc = Utils.findRequiredViewAsType(source, R.id.tv_project_desc, "field 'tvProjectDesc'", BaseTextView.class);
    target.recyclerViewInvestors = Utils.findRequiredViewAsType(source, R.id.recycler_view_investors, "field 'recyclerViewInvestors'", SuperRecyclerView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.recyclerViewSimilar = Utils.findRequiredViewAsType(source, R.id.recycler_view_similar, "field 'recyclerViewSimilar'", SuperRecyclerView.class);
    target.llInvestor = Utils.findRequiredViewAsType(source, R.id.ll_investor, "field 'llInvestor'", LinearLayout.class);
    target.llSimilar = Utils.findRequiredViewAsType(source, R.id.ll_similar, "field 'llSimilar'", LinearLayout.class);
    target.llBarChart = Utils.findRequiredViewAsType(source, R.id.ll_bar_chart, "field 'llBarChart'", LinearLayout.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Read the target into a local before clearing the field, so the checks and resets below still
    // reach the activity.
    InvestEventInfoActivity target = this.target;
    // Guards against a second unbind: the first call leaves this.target null, so calling again is
    // treated as a lifecycle error instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the activity reachable once
    // unbound.
    this.target = null;

    // Each bound field is reset so the activity stops holding views after unbind; any code that
    // touches these fields afterwards sees null.
    target.titleBar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvNews = null;
    target.tvInvest = null;
    target.tvInvestAmount = null;
    target.tvInvestRadio = null;
    target.tvMoney = null;
    target.tvCompanyDesc = null;
    target.ivMore = null;
    target.sivHead = null;
    target.tvPrjTitle = null;
    target.tvPrjDesc = null;
    target.tflPrj = null;
    target.rlProject = null;
    target.tvProjectDesc = null;
    target.recyclerViewInvestors = null;
    target.barChart = null;
    target.recyclerViewSimilar = null;
    target.llInvestor = null;
    target.llSimilar = null;
    target.llBarChart = null;
    target.qrCode = null;
    target.scrollView = null;
  }
}
