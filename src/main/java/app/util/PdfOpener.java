/*
 * Downloads a report PDF into the "pdf" external files directory and shows a loading dialog during
 * the transfer. On success it saves the given report locally, when one was passed, and opens
 * PDFViewerActivity. The file name comes from the last path segment of the decoded URL. The viewer
 * gets the report title and a URL chosen from the report's OSS URL, its plain URL, or the decoded
 * link.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.equity.PDFViewerActivity;
import com.rendanex.ztl.vo.ResearchReportList;

import app.ui.base.HttpRequestImpl;
import app.data.ResearchReportRepository;
import app.ui.home.LoadingDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.net.URLDecoder;

public class PdfOpener {

    /**
     * 打开pdf
     *
     * @param url          外链url
     * @param localReport  本地缓存报告实体
     */
    public static void openReport(Context context, String url, ResearchReportList localReport) {
        //解码
        try {
            // If decoding fails, the raw url is kept.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 获取文件名
        String[] strings = url.split("/");
        // Takes the text after the last '/'.
        String fileName = strings[strings.length - 1];
       
       // The prefix "download?fileName=" is 18 characters long, so "download?fileName=a.pdf"
       // becomes "a.pdf".
       if(fileName.contains("download?fileName=")){
            fileName = fileName.substring(18);
        }
        if (fileName.contains("?")) {
            // The '?' is escaped because split takes a regex. For example, "r.pdf?x=1" becomes
            // "r.pdf".
            String[] temp = fileName.split("\\?");
            fileName = temp[0];
        }

        // Uses contains, not endsWith, so a name with ".pdf" anywhere in it is left as it is.
        if (!fileName.contains(".pdf")) {
            fileName = fileName + ".pdf";
        }
        File file = new File(StorageUtils.getExternalFilesDirPath(context,"pdf") + File.separator + fileName);
        if (file.exists()) {
            file.deleteOnExit();
        }
        LoadingDialog progressDialog = new LoadingDialog(context, R.style.CustomProgressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        // Back can cancel the dialog, but a touch outside it cannot.
        progressDialog.setCancelable(true);
        // url is reassigned above, so it is not effectively final; the anonymous callback needs
        // this final copy.
        final String reportUrl = url;
        HttpRequestImpl httpRequest = new HttpRequestImpl();
        httpRequest.download(url, StorageUtils.getExternalFilesDirPath(context,"pdf"),
                fileName, new com.vector.update_app.HttpManager.FileCallback() {
                    @Override
                    public void onBefore() {
                        // The guard prevents showing the dialog twice.
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                    }

                    @Override
                    public void onResponse(File pdfFile) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    // 保存报告记录
                        if (localReport != null) {
                            // The report record is saved only when a local report was passed in.
                            ResearchReportRepository.getInstance().saveReport(localReport);
                        }
                        // 跳转pdf预览
                        Intent intent = new Intent(context,PDFViewerActivity.class);
                        // The title is the report title, or the name of the downloaded file when
                        // there is no report.
                        intent.putExtra("pdfName",localReport != null ? localReport.getTitle() : pdfFile.getName());
                        // The URL comes from three sources in order. With no report, the decoded
                        // link is used. With a report, its OSS URL is used, or its plain URL when
                        // the OSS URL is empty. The viewer gets a URL, not the path of the
                        // downloaded file.
                        intent.putExtra("pdfUrl",localReport == null ? reportUrl : TextUtils.isEmpty(localReport.getOssUrl()) ? localReport.getUrl() : localReport.getOssUrl());
                        context.startActivity(intent);

                    }

                    @Override
                    public void onError(String msg) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // On failure the dialog is closed and a short retry message is shown.
                        ToastUtils.showShort("下载失败，请重试!");
                    }
                });
    }
}
