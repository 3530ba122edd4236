/*
 * Builds a scrolling screen with a collapsing header: a scroll listener fades the toolbar in and
 * moves the header image up, a banner cycles through images, and a list shows placeholder rows.
 * initData pads the toolbar and top row for the status bar, installs the listener, starts the
 * toolbar fully transparent, then builds the banner and the list. Banner turning starts in
 * initBanner and is stopped in onDestroy.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.JudgeNestedScrollView;
import com.rendanex.ztl.ui.widget.banner.ConvenientBanner;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.HomeBanner;

import app.ui.base.BaseActivity;
import app.ui.adapter.ScoreShopAdapter;
import app.ui.home.BannerViewHolder;
import ui.recycler.holder.ItemHolderFactory;
import app.util.StatusBarUtils;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ScoreShopActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_shop;
    }

    @Override
    public void initView() {
    }

    @BindView(R.id.scrollView)
    public JudgeNestedScrollView scrollView;
    @BindView(R.id.ll_top)
    public LinearLayout ll_top;
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.buttonBarLayout)
    public ButtonBarLayout buttonBarLayout;
    @BindView(R.id.banner)
    public ConvenientBanner<HomeBanner> convenientBanner;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    public int lastOffset = 0;
    /**
     * headerOffset is the resting translation of the header image; scrolling moves the image up
     * from it by scrollOffset.
     */
    public int headerOffset = 0;

    public int scrollOffset = 0;

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(ScoreShopActivity.this, toolbar);
        StatusBarUtils.setStatusBarPadding(ScoreShopActivity.this, ll_top);
        StatusBarUtils.setLightStatusBar(ScoreShopActivity.this, false);

        // Fades in the toolbar background and shifts the header while scrolling through the first 200dp
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public int lastScrollY = 0;
            // 200dp converted to pixels once per listener; it is both the scroll distance at full
            // opacity and the clamp on scrollOffset.
            public int triggerOffset = DensityUtils.dp2px(200.0F, getApplicationContext());
            // The mask keeps only the red, green and blue bytes of the toolbar color, so the alpha
            // byte can be set from the scroll position.
            public int toolbarColor = ContextCompat.getColor(getApplicationContext(), R.color.shopbar_color) & 0xffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldXScroll, int oldYScroll) {
                int currentOffset = lastOffset;
                scrollView.setNeedScroll(true);
                // Updates run only when the previous scroll position was still inside the trigger
                // range; a jump past it is clamped, so the toolbar still ends fully opaque.
                if (lastScrollY < triggerOffset) {
                    int temp = Math.min(triggerOffset, scrollY);
                    scrollOffset = temp <= triggerOffset ? temp : triggerOffset;

                    // Alpha is scrollOffset scaled to 0..255 and shifted into the top byte; with
                    // triggerOffset 600 and scrollY 300 it is 300 * 255 / 600 = 127, giving
                    // 0x7F000000 combined with the color, and the header moves up by 300 from
                    // headerOffset.
                    toolbar.setBackgroundColor(scrollOffset * 255 / triggerOffset << 24 | toolbarColor);
                    ivHeader.setTranslationY(headerOffset - scrollOffset);
                }
                lastScrollY = scrollY;
            }
        });
        buttonBarLayout.setAlpha(1);

        // Zero is fully transparent, matching scroll position 0 before any scroll event arrives.
        toolbar.setBackgroundColor(0);

        initBanner();
        initRecyclerView();
    }

    public String[] bannerUrls = new String[]{
            "http://media.example:180/app/sys/oss/download?fileName=12548fba901e455e806373f8b1717281.png",
            "http://img2.3lian.com/2014/f2/37/d/40.jpg",
            "http://img2.3lian.com/2014/f2/37/d/40.jpg",
            "http://img2.3lian.com/2014/f2/37/d/40.jpg",
            "http://img2.3lian.com/2014/f2/37/d/40.jpg",
            "http://img2.3lian.com/2014/f2/37/d/40.jpg"};

    public final void initBanner() {
        List<HomeBanner> banners = new ArrayList<>();
        // Each entry in bannerUrls becomes one banner item carrying that image address, in array
        // order.
        for (int i = 0; i < bannerUrls.length; i++) {
            HomeBanner banner = new HomeBanner();
            banner.setActivityImage(bannerUrls[i]);
            banners.add(banner);
        }
        convenientBanner.setPages(new ItemHolderFactory() {
            @Override
            public int getItemType() {
                return R.layout.banner_index;
            }

            @Override
            public BannerViewHolder createHolder(View itemView) {
                return new BannerViewHolder(itemView);
            }
        }, banners);
        convenientBanner.setPageIndicator(new int[]{R.drawable.icon_indicator_un, R.drawable.icon_indicator_select});
        // Pages turn every 3000 milliseconds until onDestroy stops it.
        convenientBanner.startTurning(3000L);
    }

    public ScoreShopAdapter adapter;

    public final void initRecyclerView() {
        getContext();
        adapter = new ScoreShopAdapter(this);
        List<String> data = new ArrayList<>();
        // Twenty empty strings give the adapter placeholder rows to draw.
        for (int i = 0; i < 20; i++) {
            data.add("");
        }
        adapter.setData(data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        convenientBanner.stopTurning();
    }
}
