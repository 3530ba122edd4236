/*
 * Connects the activity's view fields to views in an inflated layout and clears them again. The
 * constructor looks up each id in the source view and stores it on the target, and unbind nulls
 * the same nine fields. Binding must happen before the activity touches its views, and unbind may
 * run only once.
 */
package com.rendanex.ztl.ui.activity.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class ExitEventInfoActivity_ViewBinding implements Unbinder {
  public ExitEventInfoActivity target;

  /**
   * Each lookup is required, so a layout missing one of these ids, or holding a view of another
   * type, fails here rather than at first use; the quoted strings name the field in that error.
   */
  public ExitEventInfoActivity_ViewBinding(ExitEventInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseTextView.class);
    target.tvExitType = Utils.findRequiredViewAsType(source, R.id.tv_exit_type, "field 'tvExitType'", BaseTextView.class);
    target.tvExitTime = Utils.findRequiredViewAsType(source, R.id.tv_exit_time, "field 'tvExitTime'", BaseTextView.class);
    target.tvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tvCompanyDesc'", BaseTextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.recyclerViewExit = Utils.findRequiredViewAsType(source, R.id.recycler_view_exit, "field 'recyclerViewExit'", SuperRecyclerView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ExitEventInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields marks this binder as spent, which the check above
    // relies on.
    this.target = null;

    target.titleBar = null;
    target.tvTitle = null;
    target.tvExitType = null;
    target.tvExitTime = null;
    target.tvCompanyDesc = null;
    target.ivMore = null;
    target.recyclerViewExit = null;
    target.qrCode = null;
    target.scrollView = null;
  }
}
