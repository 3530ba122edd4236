// Stand-in for Vector UpdateApp's UpdateAppManager: checkNewApp fetches the update URL through the
// app's HttpManager (asyncGet, or asyncPost when set), lets UpdateCallback.parseJson read it, and
// when an update is offered shows a plain AlertDialog; "升级" downloads the APK with the
// HttpManager and opens the installer through the FileProvider "<package>.fileProvider" (which the
// manifest must declare).
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;

public class UpdateAppManager {

    private static final String PREFS = "update_app";
    private static final String KEY_IGNORED = "ignored_version";

    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final String targetPath;
    private final boolean post;
    private final boolean showIgnoreVersion;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        post = builder.post;
        showIgnoreVersion = builder.showIgnoreVersion;
        File cache = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        targetPath = TextUtils.isEmpty(builder.targetPath) ? cache.getAbsolutePath() : builder.targetPath;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback result = new HttpManager.Callback() {
            @Override
            public void onResponse(String json) {
                callback.onAfter();
                process(json, callback);
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, new HashMap<>(), result);
        } else {
            httpManager.asyncGet(updateUrl, new HashMap<>(), result);
        }
    }

    private void process(String json, UpdateCallback callback) {
        UpdateAppBean bean;
        try {
            bean = callback.parseJson(json);
        } catch (Exception e) {
            callback.noNewApp("解析自定义更新配置消息出错[" + e.getMessage() + "]");
            return;
        }
        if (bean == null || !bean.isUpdate()) {
            callback.noNewApp("没有新版本");
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        if (showIgnoreVersion && !bean.isConstraint()
                && TextUtils.equals(prefs.getString(KEY_IGNORED, null), bean.getNewVersion())) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + bean.getNewVersion() + "版本？")
                .setMessage(bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("升级", (d, which) -> download(bean));
        if (!bean.isConstraint()) {
            dialog.setNegativeButton("暂不升级", null);
            if (showIgnoreVersion) {
                dialog.setNeutralButton("忽略此版本", (d, which) ->
                        prefs.edit().putString(KEY_IGNORED, bean.getNewVersion()).apply());
            }
        }
        dialog.show();
    }

    private void download(UpdateAppBean bean) {
        String url = bean.getApkFileUrl();
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, "下载地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        int query = fileName.indexOf('?');
        if (query >= 0) {
            fileName = fileName.substring(0, query);
        }
        if (!fileName.endsWith(".apk")) {
            fileName = "update.apk";
        }
        // Progress shows in a non-cancellable ProgressDialog on this activity, whereas the library
        // runs the download in its own background service.
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMax(100);
        progress.setCancelable(false);
        progress.setTitle("正在下载");
        httpManager.download(url, targetPath, fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                if (!activity.isFinishing()) {
                    progress.show();
                }
            }

            @Override
            public void onProgress(float value, long total) {
                progress.setProgress(Math.round(value * 100));
            }

            @Override
            public void onResponse(File file) {
                progress.dismiss();
                install(file);
            }

            @Override
            public void onError(String error) {
                progress.dismiss();
                Toast.makeText(activity, "下载失败: " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void install(File apk) {
        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(activity, "无法打开安装包: " + apk.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private String targetPath;
        private boolean post;
        private boolean showIgnoreVersion;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        /** Accent colour of the library's own dialog; the plain dialog here keeps the theme. */
        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        /** Offers "ignore this version" in the dialog; an ignored version is not offered again. */
        public Builder showIgnoreVersion() {
            this.showIgnoreVersion = true;
            return this;
        }

        public UpdateAppManager build() {
            if (activity == null || httpManager == null || TextUtils.isEmpty(updateUrl)) {
                throw new NullPointerException("必要参数不能为空");
            }
            return new UpdateAppManager(this);
        }
    }
}
