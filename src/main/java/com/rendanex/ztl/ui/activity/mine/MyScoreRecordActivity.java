/*
 * Shows a title bar with a light gray background and a back button over a spaced list. The list is
 * filled in initData from a locally built list of strings, and no request is made. Everything is
 * set up in initData; initView does nothing.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.ScoreRecordAdapter;
import ui.recycler.decor.SpacingItemDecoration;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MyScoreRecordActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView superRecyclerView;

    public ScoreRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_score_record;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // 内容页顶部标题栏
        StatusBarUtils.fitStatusBar(this, titleBar);
        titleBar.setTitle("兑换记录");
        titleBar.setTitleBackGround(R.color.light_gray);
        // 返回按钮
        ClickImageView ivLeft = (ClickImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.common_header_left_image, titleBar, false);
        ivLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivLeft);
        ivLeft.setOnClickListener(new DebounceClickListener(v -> close()));

        // 列表
        superRecyclerView.addItemDecoration(
                new SpacingItemDecoration(
                        (int) getResources().getDimension(R.dimen.qb_px_20)));
        // This form takes no message text, unlike the call in MyScoreInfoActivity; the layout is
        // the same empty view.
        superRecyclerView.setEmptyView(this, R.layout.view_recycler_empty);
        adapter = new ScoreRecordAdapter(this);
        List<String> list = new ArrayList<>();
        // Builds twenty entries, "0" through "19", which the adapter receives before it is
        // attached to the list.
        for (int i = 0; i < 20; i++)
            list.add("" + i);
        adapter.setData(list);
        superRecyclerView.setAdapter(adapter);

    }
}
