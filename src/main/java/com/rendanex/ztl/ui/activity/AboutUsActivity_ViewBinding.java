/*
 * Connects an AboutUsActivity to its layout. The constructor looks up six views by id in source
 * and writes them to the activity's @BindView fields, and unbind() sets the same six back to null.
 * The target is kept only so unbind() can reach it again.
 */
package com.rendanex.ztl.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.roadshow.IjkPlayerDoubleView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import butterknife.internal.Utils;

/**
 * Fills AboutUsActivity's view fields by id from source. unbind() sets them back to null.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {

    public AboutUsActivity target;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, so the layout
        // must contain every id here. The ids do not always match the field names: llBottom comes
        // from ll_bottom_act.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'",
                TitleBar.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'",
                IjkPlayerDoubleView.class);
        target.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tv_show_detail, "field 'tvShowDetail'",
                BaseTextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'",
                BaseTextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_act, "field 'llBottom'",
                LinearLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // unbind() can run only once. A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields the constructor filled; a new @BindView field in
        // AboutUsActivity needs a line in both places.
        target.titleBar = null;
        target.playerView = null;
        target.tvShowDetail = null;
        target.tvDesc = null;
        target.llBottom = null;
        target.llRoot = null;
    }
}
