/*
 * Generated ButterKnife binder for ShippingAddressAddActivity that assigns titleBar and iv_default
 * from source and nulls them on unbind. A missing id or a mismatched view type makes
 * findRequiredViewAsType throw during construction.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

public class ShippingAddressAddActivity_ViewBinding implements Unbinder {
  public ShippingAddressAddActivity target;

  public ShippingAddressAddActivity_ViewBinding(ShippingAddressAddActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.iv_default = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'iv_default'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShippingAddressAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check and throws.
    this.target = null;

    target.titleBar = null;
    target.iv_default = null;
  }
}
