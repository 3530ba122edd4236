/*
 * Connects a ListingEventInfoActivity instance to the views of a layout through the ButterKnife
 * Unbinder contract. The constructor resolves nineteen view ids inside the given source view and
 * writes each result straight into the matching public field of the activity. unbind later sets
 * those same nineteen fields back to null. The two must run in that order, and unbind only once:
 * the instance keeps the activity in its target field between the calls, and a second unbind finds
 * that field already cleared.
 */
package com.rendanex.ztl.ui.activity.event;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;

public class ListingEventInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It stays set from construction until unbind, which treats
   * null here as the sign that the bindings were already released.
   */
  public ListingEventInfoActivity target;

  /**
   * Each lookup searches only under source and casts the found view to the given class. It fails
   * with an error naming the quoted field if the id is absent or the view has another type, so the
   * layout must hold all nineteen ids for construction to succeed.
   */
  public ListingEventInfoActivity_ViewBinding(ListingEventInfoActivity target, View source) {
    this.target = target;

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
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ListingEventInfoActivity target = this.target;
    // A second call, or any call after the target was cleared, stops here with
    // IllegalStateException and does not touch the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Nulling every bound field drops the activity's references to these views. Any later use of
    // these fields inside the activity will see null.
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
    target.llDesc = null;
    target.qrCode = null;
    target.scrollView = null;
  }
}
