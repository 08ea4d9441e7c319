/*
 * Shows this app's version name, read from the package manager, under a fixed title; the back
 * button closes the screen.
 */
package com.raldavan.ydyxmall.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseTitleActivity;

/**
 * 关于我们：应用名和版本号
 */
public class AboutActivity extends BaseTitleActivity implements View.OnClickListener {

    private TextView titleView;
    private TextView versionText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_title_bar_title);
        versionText = findViewById(R.id.tv_about_version);
        findViewById(R.id.iv_title_bar_back).setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        titleView.setText("关于我们");
    }

    @Override
    protected void initData() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Reads the version name from this app's own package info. If the lookup fails, the
            // text keeps its layout default and only the stack trace is printed.
            versionText.setText("版本 " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back view uses this listener, so any click finishes the activity.
        finish();
    }
}
