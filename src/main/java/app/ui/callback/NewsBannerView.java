/*
 * Callback receiving news banners as an unpaged list of NewsBanner entries.
 */
package app.ui.callback;

import com.rendanex.ztl.vo.NewsBanner;

import java.util.List;

import app.ui.base.BaseView;

/**
 * 新闻轮播视图
 *
 */
public interface NewsBannerView extends BaseView {
    void showNewsBanners(List<NewsBanner> newsBanners);
}
