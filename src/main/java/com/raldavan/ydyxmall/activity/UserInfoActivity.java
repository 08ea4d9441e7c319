/*
 * Shows another user's profile, loaded by the id passed to start. A friend button acts according
 * to the relationStatus returned by the server: 0 or 1 sends a request, 3 accepts one, and any
 * other value does nothing. The button stays hidden until the profile loads, and it stays hidden
 * when the id is the current user's own.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseTitleActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.MsgObj;
import com.raldavan.ydyxmall.network.bean.UserInfo;
import com.raldavan.ydyxmall.util.ImageLoader;
import com.raldavan.ydyxmall.util.UserManager;
import com.raldavan.ydyxmall.widget.FollowButton;

/**
 * 他人的资料，按钮按好友关系发送好友请求（0、1）或接受请求（3）
 */
public class UserInfoActivity extends BaseTitleActivity implements View.OnClickListener {

    private TextView titleView;
    private ImageView headImage;
    private TextView nameText;
    private TextView cityText;
    private TextView autographText;
    private FollowButton friendButton;

    private int userId;
    /**
     * Holds the server's relation code and picks the button action. Accepting a request changes it
     * to 2 here.
     */
    private int relationStatus;

    /**
     * Puts the id under the "userId" extra, which initData reads.
     */
    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_title_bar_title);
        headImage = findViewById(R.id.iv_user_head);
        nameText = findViewById(R.id.tv_user_name);
        cityText = findViewById(R.id.tv_user_city);
        autographText = findViewById(R.id.tv_user_autograph);
        friendButton = findViewById(R.id.btn_user_friend);

        findViewById(R.id.iv_title_bar_back).setOnClickListener(this);
        friendButton.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        titleView.setText("个人信息");
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the extra is missing.
        userId = getIntent().getIntExtra("userId", 0);
        // Hidden first, so the button never shows before the relation is known or on the user's
        // own profile.
        friendButton.setVisibility(View.GONE);
        ApiClient.getInstance().getUserInfo(userId, new ProgressSubscriber<UserInfo>() {
            @Override
            public void handleResult(UserInfo result) {
                super.handleResult(result);
                ImageLoader.loadImage(context, result.getUserHead(), R.drawable.icon_head_default, headImage);
                nameText.setText(result.getUserName());
                cityText.setText("来自" + result.getCity());
                autographText.setText(result.getAutograph());
                relationStatus = result.getRelationStatus();
                friendButton.setFriendStatus(relationStatus);
                // 自己的资料不显示好友按钮
                if (!UserManager.getInstance().getUserId().equals(userId + "")) {
                    friendButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.btn_user_friend:
                // For any other status, such as 2 after accepting, the tap does nothing.
                if (relationStatus == 0 || relationStatus == 1) {
                    addFriend();
                } else if (relationStatus == 3) {
                    agreeFriend();
                }
                break;
        }
    }

    private void addFriend() {
        ApiClient.getInstance().addFriend(userId, new ProgressSubscriber<MsgObj>(loadingDialog) {
            @Override
            public void handleResult(MsgObj result) {
                super.handleResult(result);
                ToastUtils.showShort("已发送请求");
                // relationStatus is not changed here; making the button unclickable is what stops
                // repeated requests. setFollow(true) changes the button's look.
                friendButton.setClickable(false);
                friendButton.setFollow(true);
            }
        });
    }

    private void agreeFriend() {
        // 同意 2
        ApiClient.getInstance().respondFriend(userId, 2, new ProgressSubscriber<MsgObj>(loadingDialog) {
            @Override
            public void handleResult(MsgObj result) {
                super.handleResult(result);
                // Setting the status to 2 makes later taps fall through both branches.
                relationStatus = 2;
                friendButton.setFriendStatus(2);
                ToastUtils.showShort("已同意");
            }
        });
    }
}
