// Stand-in for PhotoView's OnPhotoTapListener: x and y are relative (0..1) to the image.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
