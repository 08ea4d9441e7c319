/*
 * Loads the user's profile and edits three fields by different paths. The nickname is edited and
 * submitted in InputTxtActivity, and only the returned text is shown here. The signature comes
 * back with result code 200 and is submitted here through updateUserInfo. The avatar is picked and
 * cropped through PhotoPicker and TakePhoto, uploaded with UploadClient, and its returned URL is
 * then submitted. The nickname and autograph fields cache the current values, which are used to
 * prefill the editors.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jph.takephoto.model.TResult;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseTitleActivity;
import com.raldavan.ydyxmall.event.RefreshMyEvent;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.http.UploadClient;
import com.raldavan.ydyxmall.network.bean.LoginResult;
import com.raldavan.ydyxmall.network.bean.OneFile;
import com.raldavan.ydyxmall.network.bean.UserInfo;
import com.raldavan.ydyxmall.network.bean.UserInfoBean;
import com.raldavan.ydyxmall.util.ImageLoader;
import com.raldavan.ydyxmall.util.PhotoPicker;
import com.raldavan.ydyxmall.widget.UserPageItemView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料：昵称在InputTxtActivity中修改并提交，签名在AutographActivity中编辑、回到这里提交，
 * 头像从图库选取裁剪后上传，再把地址提交
 */
public class MyProfileActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell which editor returned.
     */
    private static final int REQUEST_NICKNAME = 1;
    private static final int REQUEST_AUTOGRAPH = 2;

    private TextView titleView;
    private ImageView headImage;
    private UserPageItemView nicknameItem;
    private UserPageItemView autographItem;
    private UserPageItemView phoneItem;

    /**
     * Set from the profile load and updated only after a successful edit, so each editor opens
     * with the latest saved value.
     */
    private String nickname;
    private String autograph;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profile;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_title_bar_title);
        headImage = findViewById(R.id.iv_profile_head);
        nicknameItem = findViewById(R.id.item_profile_nickname);
        autographItem = findViewById(R.id.item_profile_autograph);
        phoneItem = findViewById(R.id.item_profile_phone);

        findViewById(R.id.iv_title_bar_back).setOnClickListener(this);
        headImage.setOnClickListener(this);
        nicknameItem.setOnClickListener(this);
        autographItem.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        titleView.setText("个人资料");
    }

    @Override
    protected void initData() {
        ApiClient.getInstance().getPersonalData(new ProgressSubscriber<UserInfo>() {
            @Override
            public void handleResult(UserInfo result) {
                super.handleResult(result);
                nickname = result.getUserName();
                autograph = result.getAutograph();
                ImageLoader.loadImage(context, result.getUserHead(), R.drawable.icon_head_default, headImage);
                nicknameItem.setSummaryText(nickname);
                autographItem.setSummaryText(autograph);
                phoneItem.setSummaryText(result.getTelephone());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One Intent is created per click; only the two editor cases retarget and use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.iv_profile_head:
                // Requests a 300 by 300 crop; the picked image comes back through takeSuccess.
                new PhotoPicker.Builder().setWidth(300).setHeight(300).build().pickImage(getTakePhoto());
                break;
            case R.id.item_profile_nickname:
                // type 1 编辑昵称
                intent.setClass(context, InputTxtActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("content", nickname);
                startActivityForResult(intent, REQUEST_NICKNAME);
                break;
            case R.id.item_profile_autograph:
                intent.setClass(context, AutographActivity.class);
                intent.putExtra("autograph", autograph);
                startActivityForResult(intent, REQUEST_AUTOGRAPH);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // InputTxtActivity已提交昵称并返回RESULT_OK；AutographActivity返回200，签名由这里提交
        if (requestCode == REQUEST_NICKNAME && resultCode == RESULT_OK) {
            // Runs only on RESULT_OK. The server update already happened in the editor, so this
            // line only refreshes the local copy and the summary.
            nickname = data.getStringExtra("txt");
            nicknameItem.setSummaryText(nickname);
        } else if (requestCode == REQUEST_AUTOGRAPH && resultCode == 200) {
            saveAutograph(data.getStringExtra("new_autograph"));
        }
    }

    /**
     * 选取的头像（压缩后的）上传后，把返回的地址作为头像提交
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uses only the first image, through its compressed path, and assumes the list holds at
        // least one.
        File file = new File(result.getImages().get(0).getCompressPath());
        // Chains upload and save: the profile is only changed after the upload succeeds and
        // returns a URL.
        UploadClient.getInstance().uploadImage(file, new ProgressSubscriber<OneFile>(loadingDialog) {
            @Override
            public void handleResult(OneFile oneFile) {
                super.handleResult(oneFile);
                saveHead(oneFile.getUrl());
            }
        });
    }

    private void saveHead(final String url) {
        // Only userHead is set on the bean for this update.
        UserInfoBean bean = new UserInfoBean();
        bean.setUserHead(url);
        ApiClient.getInstance().updateUserInfo(bean, new ProgressSubscriber<LoginResult>(loadingDialog) {
            @Override
            public void handleResult(LoginResult result) {
                super.handleResult(result);
                // Shows the new URL locally instead of loading the profile again, then posts
                // RefreshMyEvent for EventBus subscribers.
                ImageLoader.loadImage(context, url, R.drawable.icon_head_default, headImage);
                EventBus.getDefault().post(new RefreshMyEvent());
            }
        });
    }

    private void saveAutograph(final String newAutograph) {
        UserInfoBean bean = new UserInfoBean();
        // Only the autograph is set on the bean for this update.
        bean.setAutograph(newAutograph);
        ApiClient.getInstance().updateUserInfo(bean, new ProgressSubscriber<LoginResult>(loadingDialog) {
            @Override
            public void handleResult(LoginResult result) {
                super.handleResult(result);
                // The cached value and summary change only after the server accepts. On failure,
                // the old signature stays visible and is offered again in the editor.
                autograph = newAutograph;
                autographItem.setSummaryText(autograph);
            }
        });
    }
}
