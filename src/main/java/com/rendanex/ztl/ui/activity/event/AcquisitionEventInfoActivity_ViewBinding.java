/*
 * Binds twenty-four of the acquisition event screen's view fields, including the QR block and
 * scroll view used for share images, to views under a given root. The constructor resolves each
 * view by id and type. unbind nulls exactly the same fields, so a field added to one list has to
 * be added to the other.
 */
package com.rendanex.ztl.ui.activity.event;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import butterknife.internal.Utils;

public class AcquisitionEventInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the binding as already cleared.
   */
  public AcquisitionEventInfoActivity target;

  public AcquisitionEventInfoActivity_ViewBinding(AcquisitionEventInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or the found view is not of
    // the given class, using the quoted field description in its message. Any one missing id
    // therefore stops the whole binding.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", BaseTextView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", BaseTextView.class);
    target.sivHead1 = Utils.findRequiredViewAsType(source, R.id.siv_head_1, "field 'sivHead1'", ShapeImageView.class);
    target.tvPrjTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_prj_title_1, "field 'tvPrjTitle1'", BaseTextView.class);
    target.tvPrjTag1 = Utils.findRequiredViewAsType(source, R.id.tv_prj_tag_1, "field 'tvPrjTag1'", BaseTextView.class);
    target.llTitle1 = Utils.findRequiredViewAsType(source, R.id.ll_title_1, "field 'llTitle1'", LinearLayout.class);
    target.tvPrjDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_prj_desc_1, "field 'tvPrjDesc1'", BaseTextView.class);
    target.tvPrjIndustry1 = Utils.findRequiredViewAsType(source, R.id.tv_prj_industry_1, "field 'tvPrjIndustry1'", BaseTextView.class);
    // The acquirer side alone has an amount view; the acquired side binds only a ratio, matching
    // what the activity fills in.
    target.tvAmount1 = Utils.findRequiredViewAsType(source, R.id.tv_amount_1, "field 'tvAmount1'", BaseTextView.class);
    target.tvInvestRadio1 = Utils.findRequiredViewAsType(source, R.id.tv_invest_radio_1, "field 'tvInvestRadio1'", BaseTextView.class);
    target.rlProject1 = Utils.findRequiredViewAsType(source, R.id.rl_project_1, "field 'rlProject1'", RelativeLayout.class);
    target.sivHead2 = Utils.findRequiredViewAsType(source, R.id.siv_head_2, "field 'sivHead2'", ShapeImageView.class);
    target.tvPrjTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_prj_title_2, "field 'tvPrjTitle2'", BaseTextView.class);
    target.tvPrjTag2 = Utils.findRequiredViewAsType(source, R.id.tv_prj_tag_2, "field 'tvPrjTag2'", BaseTextView.class);
    target.llTitle2 = Utils.findRequiredViewAsType(source, R.id.ll_title_2, "field 'llTitle2'", LinearLayout.class);
    target.tvPrjDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_prj_desc_2, "field 'tvPrjDesc2'", BaseTextView.class);
    target.tvPrjIndustry2 = Utils.findRequiredViewAsType(source, R.id.tv_prj_industry_2, "field 'tvPrjIndustry2'", BaseTextView.class);
    target.tvInvestRadio2 = Utils.findRequiredViewAsType(source, R.id.tv_invest_radio_2, "field 'tvInvestRadio2'", BaseTextView.class);
    target.rlProject2 = Utils.findRequiredViewAsType(source, R.id.rl_project_2, "field 'rlProject2'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", BaseTextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the activity's fields are
    // nulled. A second unbind therefore hits the null check and throws instead of repeating the
    // work.
    AcquisitionEventInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvNews = null;
    target.sivHead1 = null;
    target.tvPrjTitle1 = null;
    target.tvPrjTag1 = null;
    target.llTitle1 = null;
    target.tvPrjDesc1 = null;
    target.tvPrjIndustry1 = null;
    target.tvAmount1 = null;
    target.tvInvestRadio1 = null;
    target.rlProject1 = null;
    target.sivHead2 = null;
    target.tvPrjTitle2 = null;
    target.tvPrjTag2 = null;
    target.llTitle2 = null;
    target.tvPrjDesc2 = null;
    target.tvPrjIndustry2 = null;
    target.tvInvestRadio2 = null;
    target.rlProject2 = null;
    target.tvDesc = null;
    // After this, any capture or click code that still reads these fields gets null.
    target.qrCode = null;
    target.scrollView = null;
  }
}
