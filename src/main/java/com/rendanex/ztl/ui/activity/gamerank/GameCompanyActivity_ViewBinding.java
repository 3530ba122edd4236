/*
 * Connects GameCompanyActivity to its layout. The constructor finds nine views under source by id,
 * casts each to the declared type and assigns it to the activity's public field of the same name,
 * and unbind nulls those nine fields. Each lookup fails with an error naming the quoted field if
 * the id is missing or the type differs. unbind can run only once, because target is cleared
 * before the fields and any later call throws.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class GameCompanyActivity_ViewBinding implements Unbinder {
  public GameCompanyActivity target;

  public GameCompanyActivity_ViewBinding(GameCompanyActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.sivHead = Utils.findRequiredViewAsType(source, R.id.siv_head, "field 'sivHead'", ShapeImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", BaseTextView.class);
    target.tvAgName = Utils.findRequiredViewAsType(source, R.id.tv_ag_name, "field 'tvAgName'", BaseTextView.class);
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_title, "field 'recyclerViewTitle'", SuperRecyclerView.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_content, "field 'recyclerViewContent'", SuperRecyclerView.class);
    target.recyclerViewGame = Utils.findRequiredViewAsType(source, R.id.recycler_view_game, "field 'recyclerViewGame'", SuperRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The lookups are independent of each other, so resolving llStock last does not change the
    // result.
    target.llStock = Utils.findRequiredViewAsType(source, R.id.ll_stock, "field 'llStock'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameCompanyActivity target = this.target;
    // Stops a repeated unbind on the same binding before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.sivHead = null;
    target.tvName = null;
    target.tvAgName = null;
    target.recyclerViewTitle = null;
    target.recyclerViewContent = null;
    target.recyclerViewGame = null;
    target.refreshLayout = null;
    target.llStock = null;
  }
}
