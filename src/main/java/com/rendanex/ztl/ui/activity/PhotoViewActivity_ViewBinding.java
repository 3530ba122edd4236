/*
 * ButterKnife view binding for PhotoViewActivity: it fills the activity's five view fields from
 * the layout by id, and unbind sets them back to null.
 */
package com.rendanex.ztl.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.rendanex.ztl.R;

import butterknife.internal.Utils;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as used.
   */
  public PhotoViewActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view is of another type, naming the
   * field from its description text.
   */
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    this.target = target;

    target.crossIv = Utils.findRequiredViewAsType(source, R.id.crossIv, "field 'crossIv'", ImageView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.photoOrderTv = Utils.findRequiredViewAsType(source, R.id.photoOrderTv, "field 'photoOrderTv'", TextView.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.saveTv, "field 'saveTv'", TextView.class);
    target.tvImgDesc = Utils.findRequiredViewAsType(source, R.id.tv_imgDesc, "field 'tvImgDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crossIv = null;
    target.mPager = null;
    target.photoOrderTv = null;
    target.saveTv = null;
    target.tvImgDesc = null;
  }
}
