/*
 * Binds the form views of PostInvestmentActivity to its annotated fields and clears them again.
 * The constructor looks up each view by id in source and stores it in the matching field of
 * target, and unbind nulls the same fields. The field set here must match the @BindView fields of
 * the activity, one entry per view.
 */
package com.rendanex.ztl.ui.activity.investor;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ScrollEditText;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;

public class PostInvestmentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It becomes null after unbind, which is how unbind detects a second
   * call.
   */
  public PostInvestmentActivity target;

  public PostInvestmentActivity_ViewBinding(PostInvestmentActivity target, View source) {
    this.target = target;

    // A view missing from source makes the lookup fail with an exception whose message names the
    // field. The line field uses findRequiredView with no cast because it is a plain View.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.etInvestName = Utils.findRequiredViewAsType(source, R.id.et_invest_name, "field 'etInvestName'", EditText.class);
    target.etInvestEnName = Utils.findRequiredViewAsType(source, R.id.et_invest_en_name, "field 'etInvestEnName'", EditText.class);
    target.tvInvestTime = Utils.findRequiredViewAsType(source, R.id.tv_invest_time, "field 'tvInvestTime'", TextView.class);
    target.etInvestWebsite = Utils.findRequiredViewAsType(source, R.id.et_invest_website, "field 'etInvestWebsite'", EditText.class);
    target.etInvestNumber = Utils.findRequiredViewAsType(source, R.id.et_invest_number, "field 'etInvestNumber'", EditText.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tagIndusty = Utils.findRequiredViewAsType(source, R.id.tag_industy, "field 'tagIndusty'", TagFlowLayout.class);
    target.tagInvestTurn = Utils.findRequiredViewAsType(source, R.id.tag_investTurn, "field 'tagInvestTurn'", TagFlowLayout.class);
    target.etInvestDesc = Utils.findRequiredViewAsType(source, R.id.et_invest_desc, "field 'etInvestDesc'", ScrollEditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PostInvestmentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled, so the activity no longer holds its views
    // after unbind.
    target.titleBar = null;
    target.line = null;
    target.etInvestName = null;
    target.etInvestEnName = null;
    target.tvInvestTime = null;
    target.etInvestWebsite = null;
    target.etInvestNumber = null;
    target.ivHead = null;
    target.flHead = null;
    target.tagIndusty = null;
    target.tagInvestTurn = null;
    target.etInvestDesc = null;
    target.tvTips = null;
    target.tvClose = null;
    target.llTips = null;
  }
}
