/*
 * Settings screen that links to the security, notification and about pages, clears the image cache
 * and logs the user out. initViews looks up the views, registers this activity as the click
 * listener for each row, and shows the logout button only when a valid user id exists. onClick
 * dispatches on the view id. Logging out asks for confirmation, then passes the user's push alias
 * to JPushAliasManager, clears the stored token and user id, and posts a RefreshMyEvent before
 * closing. Clearing the cache empties Glide's disk and memory caches and reports the measured size
 * of the disk cache folder.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseTitleActivity;
import com.raldavan.ydyxmall.event.RefreshMyEvent;
import com.raldavan.ydyxmall.network.bean.TagAliasBean;
import com.raldavan.ydyxmall.util.JPushAliasManager;
import com.raldavan.ydyxmall.util.UserManager;
import com.raldavan.ydyxmall.util.ViewHelper;

import java.io.File;
import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
public class SettingActivity extends BaseTitleActivity implements View.OnClickListener {

    private ImageView backIcon;
    private TextView titleView;

    private RelativeLayout securityCenterItem;
    private RelativeLayout notificationItem;
    private RelativeLayout clearCacheItem;
    private RelativeLayout aboutItem;
    private TextView logoutButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initTitle() {
        titleView.setText("设置");
    }

    @Override
    public void onUpdate(String newUrl) {
    }

    @Override
    protected void initViews() {
        backIcon = findViewById(R.id.iv_title_bar_back);
        titleView = findViewById(R.id.tv_title_bar_title);

        securityCenterItem = findViewById(R.id.rl_setting_security_center);
        notificationItem = findViewById(R.id.rl_setting_notification);
        clearCacheItem = findViewById(R.id.rl_setting_clear_cache);
        aboutItem = findViewById(R.id.rl_setting_about);

        logoutButton = findViewById(R.id.login_out);

        findViewById(R.id.login_out).setOnClickListener(this);

        backIcon.setOnClickListener(this);
        securityCenterItem.setOnClickListener(this);
        notificationItem.setOnClickListener(this);
        clearCacheItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);

        // The logout button appears only for a signed-in user, as judged by ViewHelper.
        if (ViewHelper.isUserIdValid()) {
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
        }

    }

    @Override
    protected void init() {
    }

    @Override
    public void onClick(View v) {

        // One Intent is built up front; only the cases that start another screen use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;

            case R.id.rl_setting_security_center:
                intent.setClass(context, SecurityCenterActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_setting_notification:
                NotificationActivity.start(this);
                break;

            case R.id.rl_setting_clear_cache:
                clearDiskCache(this);
                clearMemory(this);
                // The toast appends the measured size of Glide's disk cache folder, formatted by
                // formatSize.
                ToastUtils.showShort("已清除缓存" + getCacheSize(this));
                break;

            case R.id.rl_setting_about:
                intent.setClass(context, AboutActivity.class);
                startActivity(intent);
                break;

            case R.id.login_out:
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否退出登录")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The alias is read from UserManager before the user id is cleared
                                // below, so this step has to stay first.
                                TagAliasBean tagAliasBean = new TagAliasBean();
                                tagAliasBean.action = 3;
                                tagAliasBean.alias = UserManager.getInstance().getUserId();
                                tagAliasBean.isAliasAction = true;
                                JPushAliasManager.getInstance().handleAction(getApplicationContext(),
                                        0, tagAliasBean);

                                //清空用户信息
                                UserManager userManager = UserManager.getInstance();
                                // The token and user id are cleared, and then RefreshMyEvent tells
                                // listening screens to show the logged-out state.
                                userManager.setToken(null);
                                userManager.setUserId(null);

                                //发通知,更新界面
                                EventBus.getDefault().post(new RefreshMyEvent());

                                finish();
                            }
                        }).create().show();
                break;

            default:
                break;
        }
    }

    public void clearDiskCache(final Context context) {
        try {
            // Glide's disk cache cannot be cleared on the main thread, so a call from there moves
            // the work to a new thread; otherwise it runs in place.
            if (Looper.myLooper() == Looper.getMainLooper()) {// 在主线程时另开线程清除磁盘缓存
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearMemory(Context context) {
        try {
            // Glide's memory cache must be cleared on the main thread, so a call from any other
            // thread does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCacheSize(Context context) {
        String formatSize = "";
        try {
            // Measures the folder Glide uses for its disk cache inside the app cache directory;
            // any failure leaves the result as "".
            formatSize = formatSize(getFolderSize(new File(context.getCacheDir()
                    + "/image_manager_disk_cache")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatSize;
    }

    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // Subfolders are summed by recursion. If the folder is absent, listFiles gives null,
            // the loop throws, and the catch returns the size counted so far, which is 0 in that
            // case.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Units step by 1024, rounded half up to two places. E.g. 512
     * gives "512.0B" and 1536 gives "1.50KB".
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Sizes of a terabyte or more stay in TB, since there is no larger unit.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
