/*
 * Shows the research reports held by ResearchReportRepository as a list and opens a tapped report
 * in PDFViewerActivity. initData builds the title bar with a back button and attaches a
 * ResearchReportAdapter. It fills the adapter once from loadAll and registers the item-click
 * handler. There is no paging or refresh, so the list reflects the repository only as it was when
 * initData ran. The reports field is shared by the adapter and the click handler, so adapter
 * positions index straight into it.
 */
package com.rendanex.ztl.ui.activity.index;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.equity.PDFViewerActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.ResearchReportList;

import app.data.ResearchReportRepository;
import app.ui.adapter.ResearchReportAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadsReportsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    /**
     * This is the same list instance handed to the adapter, and the click handler reads it by
     * adapter position, so replacing it needs a matching setData call.
     */
    public List<ResearchReportList> reports;

    @Override
    public int getLayoutId() {
        return R.layout.activity_downloads_reports;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // title bar
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("下载的研报");
        // The view is inflated with the title bar as parent but not attached (false), so it gets
        // the parent's layout params and is added by setLeftView instead.
        ClickImageView returnBtn = (ClickImageView) LayoutInflater.from(this)
                .inflate(R.layout.common_header_left_image, titleBar, false);
        returnBtn.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(returnBtn);
        returnBtn.setOnClickListener(new DebounceClickListener(v -> close()));

        // recycler
        ResearchReportAdapter adapter = new ResearchReportAdapter(getContext(), true);
        recyclerView.setAdapter(adapter);
        reports = ResearchReportRepository.getInstance().loadAll();
        // loadAll may return null, and the empty list keeps setData and the click handler from
        // working on null.
        if (null == this.reports) {
            this.reports = new ArrayList<>();
        }
        adapter.setData(reports);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(), PDFViewerActivity.class);
            intent.putExtra("pdfName", reports.get(position).getTitle());
            // The OSS address wins when present; a report whose ossUrl is null or "" falls back to
            // url.
            intent.putExtra("pdfUrl", TextUtils.isEmpty(reports.get(position).getOssUrl()) ?
                    reports.get(position).getUrl() : reports.get(position).getOssUrl());
            startIntentWithAnim(intent);
        });
    }
}
