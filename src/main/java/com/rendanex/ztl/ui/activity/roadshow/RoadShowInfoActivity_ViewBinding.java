/*
 * Binds the detail screen's views to the @BindView fields of a RoadShowInfoActivity, and clears
 * them on unbind. The constructor resolves each id under the inflated root and assigns it to the
 * target. unbind nulls the same fields and drops the target reference, so it works once per
 * binding.
 */
package com.rendanex.ztl.ui.activity.roadshow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class RoadShowInfoActivity_ViewBinding implements Unbinder {
  /**
   * Target activity. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  public RoadShowInfoActivity target;

  /**
   * Each lookup is required: ButterKnife throws IllegalStateException, naming the field, if an id
   * is missing from the layout or belongs to a view of another type. The layout and the field
   * declarations must therefore stay in step.
   */
  public RoadShowInfoActivity_ViewBinding(RoadShowInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.recyclerViewJoin = Utils.findRequiredViewAsType(source, R.id.recycler_view_join, "field 'recyclerViewJoin'", SuperRecyclerView.class);
    target.llJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'llJoin'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.tvCompany1 = Utils.findRequiredViewAsType(source, R.id.tv_company_1, "field 'tvCompany1'", TextView.class);
    target.tvCompany2 = Utils.findRequiredViewAsType(source, R.id.tv_company_2, "field 'tvCompany2'", TextView.class);
    target.tvCompany3 = Utils.findRequiredViewAsType(source, R.id.tv_company_3, "field 'tvCompany3'", TextView.class);
    target.tvCompany4 = Utils.findRequiredViewAsType(source, R.id.tv_company_4, "field 'tvCompany4'", TextView.class);
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The view with this id must be a BaseTextView for the typed lookup to succeed.
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", BaseTextView.class);
    target.llCompany1 = Utils.findRequiredViewAsType(source, R.id.ll_company_1, "field 'llCompany1'", LinearLayout.class);
    target.llCompany2 = Utils.findRequiredViewAsType(source, R.id.ll_company_2, "field 'llCompany2'", LinearLayout.class);
    target.llCompany3 = Utils.findRequiredViewAsType(source, R.id.ll_company_3, "field 'llCompany3'", LinearLayout.class);
    target.llCompany4 = Utils.findRequiredViewAsType(source, R.id.ll_company_4, "field 'llCompany4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoadShowInfoActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the activity.
    this.target = null;

    // Clearing every bound field lets the view tree be released. Activity code that touches these
    // views, such as bindRoadShowData when a load callback arrives, sees null once this has run.
    target.titleBar = null;
    target.ivHead = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.recyclerViewJoin = null;
    target.llJoin = null;
    target.recyclerView = null;
    target.tvCompany1 = null;
    target.tvCompany2 = null;
    target.tvCompany3 = null;
    target.tvCompany4 = null;
    target.btnSign = null;
    target.llBottom = null;
    target.tvOnline = null;
    target.llCompany1 = null;
    target.llCompany2 = null;
    target.llCompany3 = null;
    target.llCompany4 = null;
  }
}
