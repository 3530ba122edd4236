package com.rendanex.ztl.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

import butterknife.internal.Utils;

public class NewsInfoActivity_ViewBinding implements Unbinder {
    public NewsInfoActivity target;

    /**
     * Looks up the title bar, web view and progress bar by id. unbind() nulls them and the target.
     */
    public NewsInfoActivity_ViewBinding(NewsInfoActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NewsInfoActivity target = this.target;
        // Calling unbind() twice throws because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.webView = null;
        target.progressBar = null;
    }
}
