/*
 * ButterKnife binder for ChangeInvestmentInfoActivity. The constructor looks up the five views by
 * id in the source view and assigns them to the activity's fields; each lookup is required and
 * cast to its declared type. unbind nulls those fields and clears the target.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class ChangeInvestmentInfoActivity_ViewBinding implements Unbinder {
  public ChangeInvestmentInfoActivity target;

  public ChangeInvestmentInfoActivity_ViewBinding(ChangeInvestmentInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvInvestment = Utils.findRequiredViewAsType(source, R.id.tv_investment, "field 'tvInvestment'", TextView.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChangeInvestmentInfoActivity target = this.target;
    // A second unbind call finds the target already null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvInvestment = null;
    target.etJob = null;
    target.ivHead = null;
    target.flHead = null;
  }
}
