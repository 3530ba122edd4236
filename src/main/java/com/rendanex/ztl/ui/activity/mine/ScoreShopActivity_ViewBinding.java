/*
 * Resolves the scrolling screen's seven views, including the custom scroll view, banner and
 * recycler view, from a root view into the activity's fields, and clears them on unbind. The
 * banner field is declared with HomeBanner items in the activity but looked up by the raw
 * ConvenientBanner class, so the item type is not checked here.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.JudgeNestedScrollView;
import com.rendanex.ztl.ui.widget.banner.ConvenientBanner;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import butterknife.internal.Utils;

public class ScoreShopActivity_ViewBinding implements Unbinder {
    public ScoreShopActivity target;

    public ScoreShopActivity_ViewBinding(ScoreShopActivity target, View source) {
        this.target = target;

        // A missing id or mismatched view class makes the lookup throw with the quoted field name,
        // before any later field is set.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", ButtonBarLayout.class);
        target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'convenientBanner'", ConvenientBanner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        ScoreShopActivity target = this.target;
        // Calling unbind after target has already been cleared throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.ll_top = null;
        target.ivHeader = null;
        target.toolbar = null;
        target.buttonBarLayout = null;
        target.convenientBanner = null;
        target.recyclerView = null;
    }
}
