/*
 * Starts file downloads through FileDownloader into the app's external cache directory. When no
 * listener is given, it tracks each download with a status-bar notification and opens the result
 * when it completes. A lazily created singleton holds the application context in a static field
 * that buildOpenFileIntent also reads, so getInstance must run before that static method. The
 * inner listener relies on pending running before progress, because pending creates the
 * notification builder that progress uses.
 */
package com.raldavan.ydyxmall.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.app.App;

import java.io.File;

public class DownloadHelper {
    /**
     * Set only by the first getInstance call; it is null until then.
     */
    public static Context appContext;
    private static DownloadHelper instance;
    private NotificationManager notificationManager;


    public static DownloadHelper getInstance() {
        if (instance == null) {
            appContext = App.getContext();
            instance = new DownloadHelper();
        }
        return instance;
    }

    public void download(String url, String filename, FileDownloadListener listener) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // A filename such as "update.apk" lands directly in the external cache directory, and the
        // completion handlers read it back through task.getPath().
        String path = appContext.getExternalCacheDir() + File.separator + filename;
        if (listener == null) {
            listener = new ProgressNotifier(appContext);
        }
        FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(listener).start();
        com.blankj.utilcode.util.ToastUtils.showShort("正在下载");
    }

    public static Intent buildOpenFileIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus ".fileprovider", which must match a provider
        // declared in the manifest. The MIME type is always PDF, whatever the file.
        Uri uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", new File(path));
        intent.setDataAndType(uri, "application/pdf");
        return intent;
    }

    private class ProgressNotifier extends FileDownloadListener {

        NotificationCompat.Builder notificationBuilder;
        Context context;
        private long startTime = 0;
        private long downloadedBytes = 0;

        public ProgressNotifier(Context context) {
            this.context = context;
        }


        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
        }

        /**
         * Creates the notification at 0%, keyed by the task id, and records the start time;
         * progress and completed reuse this builder.
         */
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            startTime = System.currentTimeMillis();
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setLargeIcon(icon).setSmallIcon(R.mipmap.ic_launcher).setTicker("正在下载").setContentText("0%").setAutoCancel(false).setContentTitle(context.getString(R.string.app_name));
            notificationBuilder.setProgress(100, 0, false);
            notificationManager.notify(task.getId(), notificationBuilder.build());

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            // 750 of 1000 bytes shows 75%, and exactly 100% shows as 0.
            int progress = (int) (soFarBytes * 100f / totalBytes);
            if (progress == 100) {
                progress = 0;
            }
            downloadedBytes = soFarBytes;
            notificationBuilder.setProgress(100, progress, false);
            notificationBuilder.setContentText(progress + "%");
            notificationManager.notify(task.getId(), notificationBuilder.build());
        }


        @Override
        protected void completed(BaseDownloadTask task) {
            if (notificationBuilder != null) {
                notificationBuilder.setContentTitle("下载完成");
                notificationManager.cancel(task.getId());
            }
            String path = task.getPath();
            // Opens the file by suffix: a path ending in "pdf" goes to a chooser and one ending in
            // "apk" goes to the installer. Anything else is left as it is.
            if (path.endsWith("pdf")) {
                Intent intent = buildOpenFileIntent(path);
                // NEW_TASK is needed because the context here is the application context, not an
                // activity.
                context.startActivity(Intent.createChooser(intent, "Open pdf file").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (path.endsWith("apk")) {
                com.blankj.utilcode.util.AppUtils.installApp(context, new File(path));
            }
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void error(BaseDownloadTask task, Throwable throwable) {
            // A null builder means pending never ran, so there is no notification to cancel.
            if (notificationBuilder != null) {
                notificationManager.cancel(task.getId());
            }
            com.blankj.utilcode.util.ToastUtils.showShort("下载失败");
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    }
}
