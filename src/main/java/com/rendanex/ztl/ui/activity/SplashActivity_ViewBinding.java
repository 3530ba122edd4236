package com.rendanex.ztl.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;

import d.c.a_2;

/**
 * Assigns ivLogo of SplashActivity from source by its view id.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ivLogo = a_2.b(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  /**
   * Throws on a second call because target is cleared first.
   */
  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
  }
}
