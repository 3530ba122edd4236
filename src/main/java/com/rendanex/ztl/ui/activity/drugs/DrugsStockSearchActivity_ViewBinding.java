package com.rendanex.ztl.ui.activity.drugs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import d.c.a_2;

public class DrugsStockSearchActivity_ViewBinding implements Unbinder {
  public DrugsStockSearchActivity target;

  public DrugsStockSearchActivity_ViewBinding(DrugsStockSearchActivity target, View source) {
    this.target = target;

    target.recyclerViewSearch = a_2.b(source, R.id.recycler_view_search, "field 'recyclerViewSearch'", SuperRecyclerView.class);
    target.recyclerView = a_2.b(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.etSearch = a_2.b(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvCancel = a_2.b(source, R.id.tv_cancel, "field 'tvCancel'", BaseTextView.class);
    target.llRoot = a_2.b(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivDelete = a_2.b(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void a() {
    DrugsStockSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSearch = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.llRoot = null;
    target.ivDelete = null;
  }
}
