/*
 * Dialog that shows the progress of an app update download. download hands the link to
 * DownloadHelper with a listener that updates the bar and label, installs the finished file and
 * exits the app. An error makes the dialog cancelable. Views are bound in onCreate, so the dialog
 * must be created before progress callbacks arrive, or the view fields are still null.
 */
package com.raldavan.ydyxmall.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.network.bean.UpdateInfo;

import java.io.File;

public class DownApkDialog extends Dialog {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    private Context context;

    public DownApkDialog(Context context) {
        super(context, R.style.window_bg_dialog_common);
        this.context = context;
    }

    /**
     * Passes a listener of its own, so the helper's notification-based listener is not used; the
     * file name becomes the last part of the path under the external cache directory.
     */
    public void download(UpdateInfo updateInfo, String filename) {
        DownloadHelper.getInstance().download(updateInfo.getDownloadLink(), filename, new FileDownloadListener() {

            @Override
            protected void started(BaseDownloadTask task) {
                super.started(task);
            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Gives a whole-number percent: 512 of 2048 bytes gives 25. A reading of exactly
                // 100 is shown as 0.
                int progress = (int) (soFarBytes * 100f / totalBytes);
                if (progress == 100) {
                    progress = 0;
                }
                tvProgress.setText(progress + "%");
                progressBar.setProgress(progress);
            }


            @Override
            protected void completed(BaseDownloadTask task) {
                File file = new File(task.getPath());
                com.blankj.utilcode.util.AppUtils.installApp(context, file);
                com.blankj.utilcode.util.AppUtils.exitApp();

            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable throwable) {
                // An error leaves the dialog open but lets the user dismiss it.
                tvProgress.setText("下载失败");
                setCancelable(true);
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailog_down_apk);
        ButterKnife.bind(this);
    }
}
