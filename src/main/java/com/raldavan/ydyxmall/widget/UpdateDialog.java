/*
 * Update prompt dialog. onCreate binds the title, the content and the two buttons. After that,
 * setUpdateInfo fills the text and setButtonListeners attaches the caller's OK and cancel handlers
 * directly to the buttons. Both setters use the bound views, so they work only after the dialog
 * has been shown once.
 */
package com.raldavan.ydyxmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.network.bean.UpdateInfo;

public class UpdateDialog extends Dialog {
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private Context context;
    private View.OnClickListener cancelListener;
    private View.OnClickListener okListener;
    private UpdateInfo updateInfo;

    public void setButtonListeners(View.OnClickListener okListener, View
            .OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        this.okListener = okListener;
        btnOk.setOnClickListener(okListener);
        btnCancel.setOnClickListener(cancelListener);
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        // replaceAll takes a regex, so the | is escaped; a description "Fix A|Fix B" shows as two
        // lines.
        tvContent.setText(updateInfo.getUpdateDescription().replaceAll("\\|", "\n"));
        // The version name follows a literal V inside fixed title text, so "1.2" shows as V1.2.
        title.setText("有得优选V" + updateInfo.getVersionName() + "正式发布");
        this.updateInfo = updateInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
    }

    public UpdateDialog(@NonNull Context context) {
        super(context, R.style.window_bg_dialog_common);
        this.context = context;
    }
}
