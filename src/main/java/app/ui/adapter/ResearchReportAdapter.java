/*
 * Lists research reports in item_news_reports rows. Each row shows the title and a tag line built
 * from the publish time and industry category. Two debounced action icons, download and review,
 * act on the report. Both actions stop with a toast when the report has neither an OSS URL nor a
 * plain URL. Download hands a URL to PdfOpener.openReport. Review first saves the report to
 * ResearchReportRepository, then starts PDFViewerActivity with the title and URL as extras. The
 * hideActions flag only sets the visibility of the two icons.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.equity.PDFViewerActivity;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.vo.ResearchReportList;

import app.data.ResearchReportRepository;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.ui.base.ViewHolder;
import app.util.PdfOpener;
import com.blankj.utilcode.util.ToastUtils;

//研报研究adapter
public class ResearchReportAdapter extends BaseRecyclerAdapter<ResearchReportList> {

    /**
     * hideActions is read on every bind, so changing this public field affects rows bound after
     * the change. Already-bound rows keep their old visibility until they are rebound.
     */
    public boolean hideActions = false;

    public ResearchReportAdapter(Context context) {
        super(context);
    }

    public ResearchReportAdapter(Context context, boolean hideActions) {
        super(context);
        this.hideActions = hideActions;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_news_reports;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {

        BaseTextView tvTitle = holder.findView(R.id.tv_title);
        BaseTextView tvTag = holder.findView(R.id.tv_tag);
        ImageView tvDownload = holder.findView(R.id.tv_download);
        ImageView tvReview = holder.findView(R.id.tv_review);

        // INVISIBLE keeps the icons' space, so the title and tag layout does not shift when
        // actions are hidden.
        tvDownload.setVisibility(hideActions ? View.INVISIBLE : View.VISIBLE);
        tvReview.setVisibility(hideActions ? View.INVISIBLE : View.VISIBLE);

        ResearchReportList item = getItem(position);

        //标题
        tvTitle.setText(item.getTitle());

        //时间 - 行业类别
        String tag = "";
        // Every '-' in the publish time is replaced with '.', so a value of the form YYYY-MM-DD
        // becomes YYYY.MM.DD, followed by " | ". With no publish time, the tag holds only the
        // category.
        if (!TextUtils.isEmpty(item.getPublishTime())) {
            tag += item.getPublishTime().replace("-", ".") + " | ";
        }
        // A null or empty category falls back to a fixed default label, so the tag line is never
        // blank.
        if (TextUtils.isEmpty(item.getIndustryCategory())) {
            tag += "其它";
        } else {
            tag += item.getIndustryCategory();
        }
        tvTag.setText(tag);

        // The listener captures this row's item. Because a new listener is set on every bind, a
        // recycled holder always acts on its current report.
        tvDownload.setOnClickListener(new DebounceClickListener (v -> {
            // The action proceeds only if at least one URL is non-empty. Otherwise a short toast
            // is shown and nothing opens.
            if (TextUtils.isEmpty(item.getOssUrl()) && TextUtils.isEmpty(item.getUrl())) {
                ToastUtils.showShort("研报好像不见了");
                return;
            }
            // Download prefers the OSS URL and falls back to the plain URL. The item is also
            // passed to PdfOpener.openReport.
            PdfOpener.openReport(getContext(), TextUtils.isEmpty(item.getOssUrl()) ? item.getUrl() : item.getOssUrl(), item);
        }));

        // Review runs the same missing-URL check, then saves the report to
        // ResearchReportRepository before opening the viewer.
        tvReview.setOnClickListener(new DebounceClickListener (v -> {
            if (TextUtils.isEmpty(item.getOssUrl()) && TextUtils.isEmpty(item.getUrl())) {
                ToastUtils.showShort("研报好像不见了");
                return;
            }

            // 保存研报记录
            ResearchReportRepository.getInstance().saveReport(item);


            // The Intent is started from the adapter's context. The extras pdfName and pdfUrl are
            // the keys under which the viewer activity receives the title and URL.
            Intent intent = new Intent(getContext(), PDFViewerActivity.class);
            intent.putExtra("pdfName", item.getTitle());
            // Review prefers the plain URL and falls back to the OSS URL, which is the reverse of
            // the download order above.
            intent.putExtra("pdfUrl", TextUtils.isEmpty(item.getUrl()) ? item.getOssUrl() : item.getUrl());
            getContext().startActivity(intent);
        }));

    }
}
