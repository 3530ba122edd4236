/*
 * Binds the title bar, length counter, name field and image view of UpdateProjectImageActivity
 * from a root view, and clears them on unbind.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;

public class UpdateProjectImageActivity_ViewBinding implements Unbinder {
  public UpdateProjectImageActivity target;

  public UpdateProjectImageActivity_ViewBinding(UpdateProjectImageActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the layout or the view has a
    // different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.etImgName = Utils.findRequiredViewAsType(source, R.id.et_img_name, "field 'etImgName'", EditText.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpdateProjectImageActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTextNum = null;
    target.etImgName = null;
    target.ivImg = null;
  }
}
