/*
 * Shows a full-screen launch screen, asks the server for update info, and after 3 seconds opens
 * MainActivity unless an update dialog has taken over. The network callback writes its answer into
 * updateInfo, and the delayed runnable reads that field, so the two race. An answer with a
 * non-zero upgrade flag that arrives within 3 seconds makes the runnable do nothing, and the
 * dialog buttons decide where to go. If the answer is still pending after 3 seconds, updateInfo is
 * null, so MainActivity opens and the splash finishes. An answer that comes later then finds the
 * activity finishing and shows no dialog.
 */
package com.raldavan.ydyxmall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.UpdateInfo;
import com.raldavan.ydyxmall.util.DownApkDialog;
import com.raldavan.ydyxmall.util.DownloadHelper;
import com.raldavan.ydyxmall.util.StatusBarUtil;
import com.raldavan.ydyxmall.widget.UpdateDialog;

/**
 * 闪屏页
 */

public class SplashActivity extends FragmentActivity {

    /**
     * Latest update answer from the server; it stays null until the request returns and is read by
     * the delayed runnable.
     */
    private UpdateInfo updateInfo;
    /**
     * Dialog offering the update; each of its two button handlers dismisses it or leaves the app.
     */
    private UpdateDialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StatusBarUtil.setFullScreen(getWindow(), true);

//经过3秒后,自动跳转到指定的界面
        launchWithDelay();


    }

    /**
     * The request is started before the delay is scheduled, so it runs during the 3-second wait.
     */
    private void launchWithDelay() {
//检查版本更新
        fetchUpdateInfo();

        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
//                如果运行到这里了,说明是没有版本更新,所以直接跳转到下一个界面
                // Nothing opens once the splash is finishing, e.g. after the user pressed back.
                if (!isFinishing() && (updateInfo == null || updateInfo.getIsUpgrade() == 0)) {
                    ActivityUtils.startActivity(MainActivity.class, android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                }
            }
        };


        // The Handler is created in onCreate on the main thread, so the runnable runs on that
        // thread after 3000 ms.
        new Handler().postDelayed(mRunnable, 3000);
    }

    private void fetchUpdateInfo() {
        ApiClient.getInstance().getUpdateInfo(new ProgressSubscriber<UpdateInfo>() {
//            0：不升级；1：普通更新；2，必须更新

            @Override
            public void handleResult(UpdateInfo updateInfo) {
                super.handleResult(updateInfo);
                // Stored before the check below so that the delayed runnable sees a non-zero flag
                // and skips its own navigation.
                SplashActivity.this.updateInfo = updateInfo;
                // 0 = no upgrade, 1 = normal update, 2 = forced update. Any non-zero value shows
                // the dialog, and touching outside it does not close it; an answer that comes after
                // the splash has finished shows none.
                if (SplashActivity.this.updateInfo.getIsUpgrade() != 0 && !isFinishing()) {
                    updateDialog = new UpdateDialog(SplashActivity.this);
                    updateDialog.setCanceledOnTouchOutside(false);
                    updateDialog.show();
                    updateDialog.setUpdateInfo(updateInfo);
                    updateDialog.setButtonListeners(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The APK name is the package name followed by the version name and
                            // ".apk", e.g. version "2.0" gives the package name plus "2.0.apk".
                            String fileName =  getPackageName()+SplashActivity.this.updateInfo.
                                    getVersionName()+ ".apk";
//                            系统下载逻辑
                            if (SplashActivity.this.updateInfo.getIsUpgrade() == 1) {
                                // A normal update opens MainActivity, hands the download to
                                // DownloadHelper and closes the splash, so the app stays usable
                                // while downloading.
                                ActivityUtils.startActivity(MainActivity.class, android.R.anim.fade_in, android.R.anim.fade_out);

                                DownloadHelper.getInstance().download(SplashActivity.this.updateInfo.getDownloadLink(),fileName, null);
                                updateDialog.dismiss();
                                finish();//弹出更新弹窗时，销毁启动闪屏页
                            } else if (SplashActivity.this.updateInfo.getIsUpgrade() == 2) {
//                            自定义下载进度的逻辑
                                DownApkDialog downApkDialog = new DownApkDialog(SplashActivity.this);
                                downApkDialog.setCancelable(false);
                                downApkDialog.setCanceledOnTouchOutside(false);
                                downApkDialog.show();
                                downApkDialog.download(SplashActivity.this.updateInfo, fileName);//开始下载
                                updateDialog.dismiss();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
//                            界面跳转的逻辑
                            if (SplashActivity.this.updateInfo.getIsUpgrade() == 1) {
                                // Skipping a normal update behaves like the no-update path: open
                                // MainActivity and close the splash.
                                ActivityUtils.startActivity(MainActivity.class, android.R.anim.fade_in, android.R.anim.fade_out);
                                updateDialog.dismiss();
                                finish();//弹出更新弹窗时，销毁启动闪屏页
                            } else if (SplashActivity.this.updateInfo.getIsUpgrade() == 2) {
                                // Declining a forced update leaves the app entirely instead of
                                // opening MainActivity.
                                com.blankj.utilcode.util.AppUtils.exitApp();
                            }
                        }
                    });

                }
            }
        });
    }
}
