/*
 * Looks up the eight views of the MyVipActivity layout by id and assigns them to the activity's
 * fields, failing if any view is missing or has another type. unbind sets all of them back to
 * null.
 */
package com.rendanex.ztl.ui.activity.mine;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

public class MyVipActivity_ViewBinding implements Unbinder {
  public MyVipActivity target;

  public MyVipActivity_ViewBinding(MyVipActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ShapeImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.btnScore = Utils.findRequiredViewAsType(source, R.id.btn_score, "field 'btnScore'", Button.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The recycler view is cast to SuperRecyclerView, so the layout must use that class for this
    // id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyVipActivity target = this.target;
    // Clearing target first makes any further unbind throw, so the views are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlCard = null;
    target.civHead = null;
    target.tvName = null;
    target.tvScore = null;
    target.btnScore = null;
    target.tvTime = null;
    target.recyclerView = null;
  }
}
