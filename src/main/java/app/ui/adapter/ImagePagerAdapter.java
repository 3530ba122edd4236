/*
 * Pages a list of image URLs in a ViewPager, showing each in a zoomable PhotoView. instantiateItem
 * inflates a page once per position and keeps it in `viewCache`. destroyItem only detaches the
 * view from the container, so returning to a page reuses the cached view without loading the image
 * again. Tapping a photo finishes the hosting Activity.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.rendanex.ztl.R;

import app.util.ImageLoader;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    public Context context;
    public List<String> imageUrls;
    /**
     * Keyed by page position and never cleared, so up to getCount views stay in memory once
     * visited. Its initial capacity comes from the list size at construction, which requires a
     * non-null list.
     */
    public SparseArray<View> viewCache;
    public ViewGroup container;

    public ImagePagerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        viewCache = new SparseArray<>(imageUrls.size());
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Only the first container passed in is kept.
        if (this.container == null) this.container = container;
        View itemView = viewCache.get(position);
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.vp_item_image, container, false);
            // The tag records the page position on the inflated view.
            itemView.setTag(position);

            PhotoView imageView = itemView.findViewById(R.id.image);
            ImageLoader.loadDefaultImage(context, imageUrls.get(position), imageView);

            // The context is cast to Activity on tap, so the adapter must be built with an
            // Activity context or the tap throws ClassCastException.
            imageView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    ((Activity) context).finish();
                }
            });

            // Cached before being added below, so a later instantiateItem for the same position
            // skips inflation and image loading.
            viewCache.put(position, itemView);
        }
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed from the container but stays in `viewCache`. This lets
        // isViewFromObject's identity check still match when the cached view is returned again.
        container.removeView((View) object);
    }

}
