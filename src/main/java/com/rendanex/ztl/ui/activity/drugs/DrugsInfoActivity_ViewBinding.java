/*
 * Binds titleBar, banner and llSingle of DrugsInfoActivity by id and class through ButterKnife in
 * the constructor. unbind clears them and throws IllegalStateException if called a second time.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.stx.xhb.xbanner.XBanner;

public class DrugsInfoActivity_ViewBinding implements Unbinder {
  public DrugsInfoActivity target;

  /**
   * source must contain all three ids, or construction fails on the first missing one.
   */
  public DrugsInfoActivity_ViewBinding(DrugsInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.llSingle = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'llSingle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrugsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.banner = null;
    target.llSingle = null;
  }
}
