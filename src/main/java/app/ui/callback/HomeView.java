/*
 * Extends BaseView with five callbacks: four each take a whole Home object, and one takes a list
 * of HomeBanner items.
 */
package app.ui.callback;

import app.ui.base.BaseView;
import com.rendanex.ztl.vo.Home;
import com.rendanex.ztl.vo.HomeBanner;

import java.util.List;

public interface HomeView extends BaseView {
    void showHome(Home data);

    void showBanners(List<HomeBanner> banners);

    void showHomeRefresh(Home data);

    void showHomeHeader(Home data);

    void showHomeFooter(Home data);
}
