/*
 * Binds the title bar of VIPInterestsActivity from the source view by id and type; unbind clears
 * it once, and a second call throws IllegalStateException because the target was already nulled.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

public class VIPInterestsActivity_ViewBinding implements Unbinder {
  public VIPInterestsActivity target;

  public VIPInterestsActivity_ViewBinding(VIPInterestsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    VIPInterestsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
