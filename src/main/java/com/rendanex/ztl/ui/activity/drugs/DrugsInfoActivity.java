/*
 * Shows the registration records for one drug composition. initData reads compositionWord and
 * projectCode from the intent, styles the title bar, hides both display areas and asks
 * DrugPresenter for the records. showRegistrations then picks a layout: exactly one record goes to
 * the llSingle area, and any other count goes to a paged XBanner whose pages are filled through
 * bindBannerItem. setupItemList turns each record into title/content rows, and tapping the first
 * row opens a clinical, registration or market detail screen depending on the record's flags.
 */
package com.rendanex.ztl.ui.activity.drugs;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DrugRegistrationInfo;
import com.rendanex.ztl.vo.DrugsInfo;
import com.stx.xhb.xbanner.XBanner;

import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.api.DrugPresenter;
import app.ui.adapter.DrugsInfoAdapter;
import app.ui.callback.DrugRegistrationView;
import app.util.StatusBarUtils;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class DrugsInfoActivity extends BaseActivity implements DrugRegistrationView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.banner)
    public XBanner banner;
    @BindView(R.id.ll_single)
    public LinearLayout llSingle;

    /**
     * Set only when the banner is used. bindBannerItem reads it by page position, so it is
     * assigned before the banner data is set.
     */
    public List<DrugRegistrationInfo> registrations;
    public DrugPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugs_info;
    }

    @Override
    public void initView() {
        presenter = new DrugPresenter();
    }

    @Override
    public void initData() {
        String compositionWord = getIntent().getStringExtra("compositionWord");
        String projectCode = getIntent().getStringExtra("projectCode");
        titleBar.setTitleBackGroundColor(Color.parseColor("#CF4044"));
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        StatusBarUtils.setLightStatusBar(this, false);
        titleBar.setTitle(compositionWord);
        titleBar.setTitleColor(ContextCompat.getColor(getContext(), R.color.white));
        View view = LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        ClickImageView btnBack = (ClickImageView) view;
        btnBack.setImageResource(R.drawable.icon_shop_back);
        titleBar.setLeftView(btnBack);
        btnBack.setOnClickListener(new DebounceClickListener(v -> close()));

        // Both areas stay hidden until showRegistrations decides which one to show. The banner is
        // configured now, before any data arrives.
        llSingle.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);
        initBanner();

        presenter.listRegistrationInfos(projectCode, compositionWord, this);
    }

    public final void initBanner() {
        banner.loadImage((banner, model, view, position) -> bindBannerItem(view, position));
        // The page margin is minus half of the qb_px_650 dimension, a negative margin that lets
        // neighbouring pages overlap the current one.
        banner.setViewPagerMargin((int) -getResources().getDimension(R.dimen.qb_px_650) / 2);
        banner.setAutoPlayAble(false);
        banner.setPageTransformer(Transformer.DrugsScale);
        banner.setIsClipChildrenMode(true);
    }

    public final void bindBannerItem(View view, int position) {
        DrugRegistrationInfo info = registrations.get(position);
        SuperRecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        setupItemList(recyclerView, info);
    }

    public final void setupItemList(SuperRecyclerView recyclerView, DrugRegistrationInfo info) {
        List<DrugsInfo> infos = new ArrayList<>();
        // Walks content indices 1 to 37. getContentByIndex returns a title at [0] and content at
        // [1], and entries with empty content are skipped.
        for (int i = 0; i < 37; i++) {
            String[] content = info.getContentByIndex(i + 1);
            String t = content[0];
            String c = content[1];
            if (TextUtils.isEmpty(c)) {
                continue;
            }
            DrugsInfo info1 = new DrugsInfo();
            // Only the row for index 1 is flagged blue, and only when its content is non-empty.
            // Because empty entries are skipped, list position 0 is the first non-empty entry,
            // which is that row only if index 1 has content.
            if (i == 0) {
                info1.setBlue(true);
            }
            info1.setTitle(t);
            info1.setContent(c);
            infos.add(info1);
        }
        DrugsInfoAdapter infoAdapter = new DrugsInfoAdapter(getContext());
        infoAdapter.setData(infos);
        recyclerView.setAdapter(infoAdapter);
        infoAdapter.notifyDataSetChanged();
        infoAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) position -> {
            // Only position 0 navigates. clinicTestingFlag 1 opens the clinical screen with
            // clinicTestId. Otherwise a marketFlag other than 1 opens the registration screen
            // titled by acceptance number, and marketFlag 1 opens the market screen; both are
            // keyed by id.
            switch (position) {
                case 0:
                    Intent intent;
                    String name;
                    if (info.getClinicTestingFlag() == 1) {
                        intent = new Intent(getContext(), DrugsClinicalActivity.class);
                        intent.putExtra("clinicTestId", info.getClinicTestId());
                        name = info.getName();
                    } else {
                        if (info.getMarketFlag() != 1) {
                            intent = new Intent(getContext(), DrugsRegistrationInfoActivity.class);
                            intent.putExtra("id", info.getId());
                            name = info.getAcceptanceNumber();
                        } else{
                            intent = new Intent(getContext(), DrugsMarketInfoActivity.class);
                            intent.putExtra("id", info.getId());
                            name = info.getName();
                        }
                    }
                    intent.putExtra("name", name);
                    startIntentWithAnim(intent);
                    break;
                default:
                    break;
            }
        });
    }

    public final void bindSingleItem(DrugRegistrationInfo info) {
        if (info == null) {
            return;
        }
        // Looks up recycler_view in the activity's whole view hierarchy, not inside a banner page
        // view.
        SuperRecyclerView recyclerView = findViewById(R.id.recycler_view);
        setupItemList(recyclerView, info);
    }

    @Override
    public void showRegistrations(List<DrugRegistrationInfo> registrations) {
        // A count of one uses the single area; zero or more than one goes to the banner. The
        // banner's off-screen page limit equals the record count, so every page is kept once it is
        // built.
        if (registrations.size() == 1) {
            llSingle.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            bindSingleItem(registrations.get(0));
        } else{
            llSingle.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            this.registrations = registrations;
            banner.setBannerData(R.layout.layout_drugs_info, registrations);
            banner.getViewPager().setOffscreenPageLimit(this.registrations.size());
        }
    }
}
