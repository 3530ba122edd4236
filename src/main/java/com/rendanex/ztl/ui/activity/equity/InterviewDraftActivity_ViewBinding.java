/*
 * Binds the title bar and WebView of InterviewDraftActivity to its fields and clears them again;
 * the constructor looks up each view by id in the given root with a type check, and unbind nulls
 * both fields.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

public class InterviewDraftActivity_ViewBinding implements Unbinder {
  public InterviewDraftActivity target;

  public InterviewDraftActivity_ViewBinding(InterviewDraftActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    InterviewDraftActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webView = null;
  }
}
