/*
 * Wires the views of a MainActivity to its fields and clears them again. The constructor looks up
 * the view pager and five tab bar buttons under the given root view, and unbind nulls those same
 * six fields so the activity no longer holds the views.
 */
package com.rendanex.ztl.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.IndexViewPager;
import com.rendanex.ztl.ui.widget.TabBarButton;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  /**
   * Each lookup is required: ButterKnife throws if the id is missing or the view has another type,
   * and the quoted field name appears in the message.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_viewpager, "field 'viewPager'", IndexViewPager.class);
    target.tabBarButton1 = Utils.findRequiredViewAsType(source, R.id.tabBar1, "field 'tabBarButton1'", TabBarButton.class);
    target.tabBarButton2 = Utils.findRequiredViewAsType(source, R.id.tabBar2, "field 'tabBarButton2'", TabBarButton.class);
    target.tabBarButton3 = Utils.findRequiredViewAsType(source, R.id.tabBar3, "field 'tabBarButton3'", TabBarButton.class);
    target.tabBarButton4 = Utils.findRequiredViewAsType(source, R.id.tabBar4, "field 'tabBarButton4'", TabBarButton.class);
    target.tabBarButton5 = Utils.findRequiredViewAsType(source, R.id.tabBar5, "field 'tabBarButton5'", TabBarButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabBarButton1 = null;
    target.tabBarButton2 = null;
    target.tabBarButton3 = null;
    target.tabBarButton4 = null;
    target.tabBarButton5 = null;
  }
}
