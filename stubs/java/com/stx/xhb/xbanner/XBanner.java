// Stand-in for XBanner: a plain ViewPager whose pages are inflated from one layout, one per
// model; the app's loader fills each page. Autoplay is not implemented (the app turns it off).
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    private int layoutResId;
    private XBannerAdapter bannerAdapter;
    private boolean autoPlayAble = true;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
    }

    /** One page per model, inflated from layoutResId and filled by the loader. */
    public void setBannerData(int layoutResId, List<?> models) {
        this.layoutResId = layoutResId;
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Negative values let neighbouring pages show beside the current one. */
    public void setViewPagerMargin(int margin) {
        viewPager.setPageMargin(margin);
    }

    /** Stored only: this stand-in never pages by itself. */
    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
    }

    public void setPageTransformer(Transformer transformer) {
        viewPager.setPageTransformer(true, transformer == null ? null : transformer.create());
    }

    /** Lets side pages draw outside the pager bounds (with a page margin). */
    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        setClipChildren(!clipChildrenMode);
        viewPager.setClipChildren(!clipChildrenMode);
    }

    private final class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            Object model = models.get(position);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, page, position);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
