/*
 * Binds the single location text view by id into the activity's tv_location field and sets it back
 * to null on unbind; a missing id throws during binding, and a second unbind throws because target
 * is already cleared.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.rendanex.ztl.R;

import butterknife.internal.Utils;

public class ScoreShopInfoActivity_ViewBinding implements Unbinder {
    public ScoreShopInfoActivity target;

    public ScoreShopInfoActivity_ViewBinding(ScoreShopInfoActivity target, View source) {
        this.target = target;

        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    }

    @Override
    public void unbind() {
        ScoreShopInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_location = null;
    }
}
