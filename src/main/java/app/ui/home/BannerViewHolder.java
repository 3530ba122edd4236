/*
 * Binds a home banner item by loading its activity image into a shape image view. initViews must
 * run before bindData, because bindData uses the view found there.
 */
package app.ui.home;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.HomeBanner;

import app.util.ImageLoader;
import ui.recycler.holder.ItemHolder;

public class BannerViewHolder extends ItemHolder<HomeBanner> {

    public ShapeImageView bannerImage;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews(View view) {
        bannerImage = view.findViewById(R.id.banner_img);
    }

    @Override
    public void bindData(HomeBanner banner) {
        // The image view's own context is passed to the loader, so no separate context has to be
        // kept.
        ImageLoader.loadDefaultImage(bannerImage.getContext(), banner.getActivityImage(), bannerImage);
    }
}
