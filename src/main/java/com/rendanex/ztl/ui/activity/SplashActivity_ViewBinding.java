/*
 * ButterKnife binding that assigns the iv_logo ImageView to SplashActivity.ivLogo and clears it on
 * unbind. findRequiredViewAsType throws if the view is missing or has the wrong type, and a second
 * unbind throws.
 */
package com.rendanex.ztl.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
  }
}
