/*
 * Lets the user pick an industry on three levels, each shown as a tag grid, and opens
 * IndustryInfoActivity with the chosen codes. Three IndustryListView callbacks fill the levels:
 * showIndustries fills the first, showCategoryIndustries the second and showSearchedIndustries the
 * third. Tag clicks ask IndustryPresenter for the next level. Each list is shared with its
 * adapter, so it is changed in place and the adapter notified, and refilling a level resets the
 * levels below it. goToIndustryInfo reads the adapters' selections to build the extras.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseButton;
import com.rendanex.ztl.vo.Industry;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.IndustryPresenter;
import app.ui.adapter.IndustryTagAdapter;
import app.ui.callback.IndustryListView;
import app.util.StatusBarUtils;
import ui.recycler.decor.EdgeItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class IndustryLibActivity extends BaseActivity implements IndustryListView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.rv_first)
    public RecyclerView rvFirst;
    @BindView(R.id.ll_first)
    public LinearLayout llFirst;

    @BindView(R.id.rv_second)
    public RecyclerView rvSecond;
    @BindView(R.id.ll_second)
    public LinearLayout llSecond;

    @BindView(R.id.rv_third)
    public RecyclerView rvThird;
    @BindView(R.id.ll_third)
    public LinearLayout llThird;

    @BindView(R.id.btn_post)
    public BaseButton btnPost;

    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;

    /**
     * Each list is handed to its adapter once, in initRecyclerViews, and never replaced; clear and
     * addAll keep that link intact.
     */
    public List<Industry> firstList;
    public IndustryTagAdapter firstAdapter;
    public List<Industry> secondList;
    public IndustryTagAdapter secondAdapter;
    public List<Industry> thirdList;
    public IndustryTagAdapter thirdAdapter;

    public IndustryPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_industry_lib;
    }

    @Override
    public void initView() {
        presenter = new IndustryPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("行业库");
        ClickImageView leftView = (ClickImageView) LayoutInflater.from(this)
            .inflate(R.layout.common_header_left_image, titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener(v -> close()));

        // Must come before loadAllIndustries, because the callbacks write into the lists and
        // adapters created here.
        initRecyclerViews();

        btnPost.setOnClickListener(new DebounceClickListener(v -> goToIndustryInfo()));

        presenter.loadAllIndustries(this);
    }

    /**
     * Empties and hides the second level and clears its selection, then does the same for the
     * third, so no stale choice reaches goToIndustryInfo.
     */
    public final void resetSecondLevel() {
        secondList.clear();
        secondAdapter.clearPosition();
        secondAdapter.notifyDataSetChanged();
        llSecond.setVisibility(View.GONE);
        resetThirdLevel();
    }

    public final void resetThirdLevel() {
        thirdList.clear();
        thirdAdapter.notifyDataSetChanged();
        llThird.setVisibility(View.GONE);
    }

    public final void initRecyclerViews() {
        // Nested scrolling is turned off so the grids move with the outer NestedScrollView instead
        // of scrolling on their own.
        rvFirst.setNestedScrollingEnabled(false);
        rvSecond.setNestedScrollingEnabled(false);
        rvThird.setNestedScrollingEnabled(false);

        firstList = new ArrayList<>();
        secondList = new ArrayList<>();
        thirdList = new ArrayList<>();

        // Four columns on the first level and three on the other two, each with its own edge
        // spacing.
        GridLayoutManager flm = new GridLayoutManager(getContext(), 4);
        flm.setOrientation(RecyclerView.VERTICAL);
        rvFirst.addItemDecoration(new EdgeItemDecoration((int)getResources().getDimension(R.dimen.qb_px_15)));
        rvFirst.setLayoutManager(flm);
        GridLayoutManager slm = new GridLayoutManager(getContext(), 3);
        slm.setOrientation(RecyclerView.VERTICAL);
        rvSecond.addItemDecoration(new EdgeItemDecoration((int)getResources().getDimension(R.dimen.qb_px_12)));
        rvSecond.setLayoutManager(slm);
        GridLayoutManager tlm = new GridLayoutManager(getContext(), 3);
        tlm.setOrientation(RecyclerView.VERTICAL);
        rvThird.addItemDecoration(new EdgeItemDecoration((int)getResources().getDimension(R.dimen.qb_px_12)));
        rvThird.setLayoutManager(tlm);

        firstAdapter = new IndustryTagAdapter(this);
        rvFirst.setAdapter(firstAdapter);
        firstAdapter.setData(firstList);

        secondAdapter = new IndustryTagAdapter(this);
        rvSecond.setAdapter(secondAdapter);
        secondAdapter.setData(secondList);

        // Only the third adapter is built with the extra flag, and only it is used through
        // toggleSelect and getSelectedIndustries, so its selection is a list.
        thirdAdapter = new IndustryTagAdapter(this, true);
        rvThird.setAdapter(thirdAdapter);
        thirdAdapter.setData(thirdList);

        firstAdapter.setOnItemClickListener(position -> {
            firstAdapter.setSelectedPosition(position);
            presenter.loadIndustries(firstList.get(position).getValue(), this);
        });
        secondAdapter.setOnItemClickListener(position -> {
            secondAdapter.setSelectedPosition(position);
            // Value -1 marks a tag that stands for no specific second level; it clears the third
            // level instead of fetching options.
            if (secondList.get(position).getValue() == -1) {
                resetThirdLevel();
            } else {
                presenter.loadIndustryOptions(secondList.get(position).getValue(), this);
            }
        });
        thirdAdapter.setOnItemClickListener(position -> {
            thirdAdapter.toggleSelect(position);
        });
    }

    public final void goToIndustryInfo() {
        // Extras default to empty strings, so an unselected level reaches the next screen as ""
        // rather than being absent.
        Intent intent = new Intent(getContext(), IndustryInfoActivity.class);
        String first = "";
        String second = "";
        String third = "";
        String titleName = "";
        // titleName takes the deepest meaningful name. It starts as the first-level name, is
        // replaced by the second-level name unless that is "全部", and is replaced by the
        // third-level names unless they contain "全部".
        if (firstAdapter.getSelectedIndustry() != null) {
            titleName = firstAdapter.getSelectedIndustry().getName();
            first = firstAdapter.getSelectedIndustry().getValue()+"";
        }
        if (secondAdapter.getSelectedIndustry() != null) {
            if (!secondAdapter.getSelectedIndustry().getName().equals("全部")) {
                titleName = secondAdapter.getSelectedIndustry().getName();
            }
            // A -1 second level sends an empty second code.
            if (secondAdapter.getSelectedIndustry().getValue() != -1) {
                second = secondAdapter.getSelectedIndustry().getValue()+"";
            }
        }
        if (thirdAdapter.getSelectedIndustries() != null) {
            List<Industry> list = thirdAdapter.getSelectedIndustries();
            String thirdNames = "";
            // Joins the selected third-level names and values with commas; for example, values 12
            // and 15 give third "12,15". Any -1 among them empties both strings and stops the
            // loop, so no third filter is sent.
            for(int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    thirdNames = list.get(i).getName();
                    third = ""+list.get(i).getValue();
                    if (list.get(i).getValue() == -1) {// 清空
                        thirdNames = "";
                        third = "";
                        break;
                    }
                } else {
                    thirdNames += ","+list.get(i).getName();
                    third += ","+list.get(i).getValue();
                    if (list.get(i).getValue() == -1) {// 清空
                        thirdNames = "";
                        third = "";
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(thirdNames)) {
                if (!thirdNames.contains("全部")) {
                    titleName = thirdNames;
                }
            }
        }
        // Nothing is opened until a first-level tag is selected.
        if (!TextUtils.isEmpty(first)) {
            intent.putExtra("first", first);
            intent.putExtra("second", second);
            intent.putExtra("third", third);
            intent.putExtra("titleName", titleName);

            com.orhanobut.logger.Logger.d("first: "+first, new Object[0]);
            com.orhanobut.logger.Logger.d("second: "+second, new Object[0]);
            com.orhanobut.logger.Logger.d("third: "+third, new Object[0]);
            startIntentWithAnim(intent);
        }
    }

    public final void scrollToPostButton() {
        // getTop() is measured against the button's parent and used as the scroll target; the
        // scroll takes 1000 ms.
        int y = btnPost.getTop();
        scrollView.smoothScrollTo(0, y, 1000);
    }

    @Override
    public void showSearchedIndustries(String header, List<Industry> list) {
        thirdList.clear();
        thirdList.addAll(list);
        // The selection is cleared before refilling and the first tag is then toggled on, so a
        // fresh third level starts with one tag selected.
        thirdAdapter.clearPosition();
        thirdAdapter.notifyDataSetChanged();
        if (thirdList.size() > 0) {
            llThird.setVisibility(View.VISIBLE);
            thirdAdapter.toggleSelect(0);
        } else {
            llThird.setVisibility(View.GONE);
        }
        // Posted so the scroll runs later on the UI thread, after the grid change has been laid
        // out and btnPost has moved to its new place.
        rvThird.post(new Runnable() {
            @Override
            public void run() {
                scrollToPostButton();
            }
        });
    }

    @Override
    public void showCategoryIndustries(String header, List<Industry> list) {
        secondList.clear();
        secondList.addAll(list);
        secondAdapter.clearPosition();
        secondAdapter.notifyDataSetChanged();
        if (secondList.size() > 0) {
            llSecond.setVisibility(View.VISIBLE);
            // The first second-level tag is selected by default, but no options are fetched for it
            // here.
            secondAdapter.setSelectedPosition(0);
        } else {
            llSecond.setVisibility(View.GONE);
        }
        // Any third level belonged to the previous second-level list, so it is emptied.
        resetThirdLevel();

        rvSecond.post(new Runnable() {
            @Override
            public void run() {
                scrollToPostButton();
            }
        });
    }

    @Override
    public void showIndustries(List<Industry> list) {
        firstList.clear();
        firstList.addAll(list);

        if (firstList.size() > 0) {
            llFirst.setVisibility(View.VISIBLE);
            // The first first-level tag is selected and its second level requested at once, so the
            // screen opens on a default path.
            firstAdapter.setSelectedPosition(0);
            presenter.loadIndustries(firstList.get(0).getValue(), this);
        } else {
            // With no tags, the selection is cleared and the empty grid is redrawn.
            firstAdapter.clearPosition();
            firstAdapter.notifyDataSetChanged();
        }
        // Runs right after the request is issued; showCategoryIndustries refills the second level
        // when it is called.
        resetSecondLevel();
    }
}
