/*
 * Binds the GameListedCompanyActivity layout views into that activity's public fields and later
 * clears them. The constructor looks up each of nine view ids under source and casts the view to
 * the field's type. Butter Knife's findRequiredViewAsType throws an IllegalStateException naming
 * the field if a view is missing or of another type, so the layout must carry every id. unbind()
 * nulls the same nine fields so the views can be let go, and it can run only once.
 */
package com.rendanex.ztl.ui.activity.gamerank;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class GameListedCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; unbind() sets it to null to mark the bindings as cleared.
   */
  public GameListedCompanyActivity target;

  public GameListedCompanyActivity_ViewBinding(GameListedCompanyActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.sivHead = Utils.findRequiredViewAsType(source, R.id.siv_head, "field 'sivHead'", ShapeImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", BaseTextView.class);
    target.tvStockCode = Utils.findRequiredViewAsType(source, R.id.tv_stock_code, "field 'tvStockCode'", BaseTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", BaseTextView.class);
    target.tvUpDown = Utils.findRequiredViewAsType(source, R.id.tv_up_down, "field 'tvUpDown'", BaseTextView.class);
    target.recyclerViewGame = Utils.findRequiredViewAsType(source, R.id.recycler_view_game, "field 'recyclerViewGame'", SuperRecyclerView.class);
    target.rlStock = Utils.findRequiredViewAsType(source, R.id.rl_stock, "field 'rlStock'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GameListedCompanyActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.sivHead = null;
    target.tvName = null;
    target.tvStockCode = null;
    target.tvPrice = null;
    target.tvUpDown = null;
    target.recyclerViewGame = null;
    target.rlStock = null;
    target.refreshLayout = null;
  }
}
