/*
 * Fills the fourteen @BindView fields of NewsNormalInfoActivity from the views under the source
 * view, and nulls the same fourteen on unbind. Every lookup is required: findRequiredViewAsType
 * throws if an id is absent from the layout or the view found is not of the requested class,
 * naming the quoted field. The activity calls methods on many of these fields with no null checks,
 * so a layout change surfaces as an exception here at binding time. Fields the activity assigns
 * itself, such as civShare and sharePopup, are not touched.
 */
package com.rendanex.ztl.ui.activity.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsNormalInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which makes each binding usable for only one
   * unbind.
   */
  public NewsNormalInfoActivity target;

  public NewsNormalInfoActivity_ViewBinding(NewsNormalInfoActivity target, View source) {
    this.target = target;

    // Each call pairs a layout id, the field name for error text and the expected class; if a
    // view's type changes in the layout, the class here must change too or binding throws.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progressBar'", ProgressBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.civComment = Utils.findRequiredViewAsType(source, R.id.civ_comment, "field 'civComment'", ClickImageView.class);
    target.civCollect = Utils.findRequiredViewAsType(source, R.id.civ_collect, "field 'civCollect'", ClickImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    NewsNormalInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to these views after unbind.
    target.progressBar = null;
    target.titleBar = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvSource = null;
    target.webView = null;
    target.recyclerView = null;
    target.llComment = null;
    target.refreshLayout = null;
    target.etComment = null;
    target.civComment = null;
    target.civCollect = null;
    target.llBottom = null;
    target.scrollView = null;
  }
}
