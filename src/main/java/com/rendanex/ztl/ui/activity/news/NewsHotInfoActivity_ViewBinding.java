/*
 * Connects NewsHotInfoActivity's three view fields to the views with matching ids under the source
 * view, and clears them again on unbind. Each lookup uses findRequiredViewAsType, which throws if
 * an id is missing or the view has another class, naming the quoted field in the message. unbind
 * works once: it clears target before the fields, so a second call fails the null check.
 */
package com.rendanex.ztl.ui.activity.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

public class NewsHotInfoActivity_ViewBinding implements Unbinder {
  public NewsHotInfoActivity target;

  public NewsHotInfoActivity_ViewBinding(NewsHotInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsHotInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call throw instead of
    // nulling fields again.
    this.target = null;

    target.titleBar = null;
    target.tvDesc = null;
    target.tvTitle = null;
  }
}
