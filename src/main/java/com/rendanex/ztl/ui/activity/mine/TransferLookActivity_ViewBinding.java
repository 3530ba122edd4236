/*
 * Connects the views of a TransferLookActivity to its fields in the ButterKnife style and releases
 * them again. The constructor looks up each view by id inside the given root view, casts it to its
 * widget type and stores it in the matching field of the activity. unbind() later sets every one
 * of those fields back to null. Between the two calls the binding keeps the activity in target,
 * and unbind() can succeed only once.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class TransferLookActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value here means the bindings were already
   * cleared.
   */
  public TransferLookActivity target;

  /**
   * Each lookup throws an exception naming the field if its id is missing from source or the view
   * found has a different widget type. A layout without, for example, R.id.ll_investor therefore
   * stops construction before the activity uses any of these fields.
   */
  public TransferLookActivity_ViewBinding(TransferLookActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivRadio = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'ivRadio'", ImageView.class);
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tvRadio'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTaskAmount = Utils.findRequiredViewAsType(source, R.id.tv_task_amount, "field 'tvTaskAmount'", TextView.class);
    target.tvTaskPrice = Utils.findRequiredViewAsType(source, R.id.tv_task_price, "field 'tvTaskPrice'", TextView.class);
    target.tvTaskRadio = Utils.findRequiredViewAsType(source, R.id.tv_task_radio, "field 'tvTaskRadio'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tvRealRadio = Utils.findRequiredViewAsType(source, R.id.tv_real_radio, "field 'tvRealRadio'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvInvestor = Utils.findRequiredViewAsType(source, R.id.tv_investor, "field 'tvInvestor'", TextView.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    target.llTaskAmount = Utils.findRequiredViewAsType(source, R.id.ll_task_amount, "field 'llTaskAmount'", LinearLayout.class);
    target.llTaskPrice = Utils.findRequiredViewAsType(source, R.id.ll_task_price, "field 'llTaskPrice'", LinearLayout.class);
    target.llTaskRadio = Utils.findRequiredViewAsType(source, R.id.ll_task_radio, "field 'llTaskRadio'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llRealRadio = Utils.findRequiredViewAsType(source, R.id.ll_real_radio, "field 'llRealRadio'", LinearLayout.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llInvestor = Utils.findRequiredViewAsType(source, R.id.ll_investor, "field 'llInvestor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before releasing the views, so a second call
    // finds null and throws instead of clearing twice.
    TransferLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's own references to the bound view tree once the
    // binding is released.
    target.titleBar = null;
    target.ivRadio = null;
    target.tvRadio = null;
    target.tvCompanyName = null;
    target.tvTaskAmount = null;
    target.tvTaskPrice = null;
    target.tvTaskRadio = null;
    target.ivHead = null;
    target.flHead = null;
    target.tvRealRadio = null;
    target.tvAmount = null;
    target.tvPrice = null;
    target.tvInvestor = null;
    target.llCompanyName = null;
    target.llTaskAmount = null;
    target.llTaskPrice = null;
    target.llTaskRadio = null;
    target.llHead = null;
    target.llRealRadio = null;
    target.llAmount = null;
    target.llPrice = null;
    target.llInvestor = null;
  }
}
