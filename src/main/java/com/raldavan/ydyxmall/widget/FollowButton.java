/*
 * Button view that shows a follow or friend state and toggles following through the API. initView
 * inflates the layout and draws the starting state. setType, setId, setFollow and setFriendStatus
 * set the fields that refreshState and toggleFollow read. A click either opens the login screen or
 * sends the toggle request, and the state flips only after that request succeeds.
 */
package com.raldavan.ydyxmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.LoginActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.MsgObj;
import com.raldavan.ydyxmall.util.ViewHelper;

public class FollowButton extends LinearLayout implements View.OnClickListener {

  private TextView statusText;
  private LinearLayout background;
  private boolean isFollowed = false;
  /**
   * Type 0 uses the follow styling with its own labels. Type 1 uses the friend styling and keeps
   * whatever text was set. Any other value makes refreshState change nothing.
   */
  private int followType;
  private Context context;
  private int userId;

  public FollowButton(Context context) {
    super(context);
    if (!isInEditMode()) {
      initView(context);
    }
  }

  public FollowButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      initView(context);
    }
  }

  public FollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      initView(context);
    }
  }

  /**
   * Does not redraw; call setFollow or resetFollowState afterwards for the new type to show.
   */
  public void setType(int followType) {
    this.followType = followType;
  }

  @Override
  public void setId(int userId) {
    this.userId = userId;
  }

  private void initView(Context context) {
    this.context = context;

    View rootView = LayoutInflater.from(context).inflate(R.layout.view_btn_follow, FollowButton.this, true);
    statusText = (TextView) rootView.findViewById(R.id.text);
    background = (LinearLayout) rootView.findViewById(R.id.layout);

    refreshState();
  }

  public void resetFollowState() {
    isFollowed = false;
    refreshState();
  }

  /**
   * 设置关注状态（设置后自动更新）
   *
   * @param isFollowed 是否关注
   */
  public void setFollow(boolean isFollowed) {
    this.isFollowed = isFollowed;
    refreshState();
  }

  /**
   * Each case calls setFollow before setText, because under type 1 refreshState leaves the text
   * alone and the label written last stays. For example, status 2 gives the followed style with
   * 已添加. Statuses other than 0, 1, 2, 3 and 10 only switch the type.
   */
  public void setFriendStatus(int status) {
    followType = 1;
    switch (status) {
      case 0:
        setFollow(false);
        setText("添加");
        break;
      case 1:
        setFollow(false);
        setText("添加");
        break;
      case 2:
        setFollow(true);
        setText("已添加");
        break;
      case 3:
        setFollow(false);
        setText("接受");
        break;
      case 10:
        setFollow(false);
        setText("邀请");
        break;
    }
  }

  private void refreshState() {
    // Under type 0 the label is rewritten here, so any text from setText lasts only until the next
    // refresh.
    if (followType == 0) {
      setBackground(null);
      statusText.setVisibility(View.VISIBLE);
      if (isFollowed) {
        statusText.setText("已关注");
        statusText.setTextColor(0xffc0c0c0);
        statusText.setTextSize(12);
        background.setBackgroundResource(R.drawable.bg_follow_user_nomal);
      } else {
        statusText.setText("未关注");
        statusText.setTextColor(0xFFFF8400);
        statusText.setTextSize(12);
        background.setBackgroundResource(R.drawable.bg_phone_code_press);
      }
    } else if (followType == 1) {
      setBackground(null);
      statusText.setVisibility(View.VISIBLE);
      if (isFollowed) {
        statusText.setTextColor(0xffc0c0c0);
        statusText.setTextSize(12);
        background.setBackgroundResource(R.drawable.bg_follow_user_nomal);
      } else {
        statusText.setTextColor(0xffffffff);
        statusText.setTextSize(12);
        background.setBackgroundResource(R.drawable.btn_red_round_selector);
      }
    }

  }

  public void setText(String text) {
    statusText.setText(text);
  }

  private void toggleFollow() {
    // Sends 0 while followed and 1 otherwise. The local flag flips only in the success callback.
    ApiClient.getInstance().follow(isFollowed ? 0 : 1, userId, new ProgressSubscriber<MsgObj>() {
      @Override
      public void handleResult(MsgObj s) {
        super.handleResult(s);
        isFollowed = !isFollowed;
        refreshState();
      }
    });
  }

  @Override
  public void onClick(View v) {
    // Without a valid user id the login screen opens and no request is sent.
    if (!ViewHelper.isUserIdValid()) {
      ActivityUtils.startActivity(LoginActivity.class);
    } else {
      toggleFollow();
    }
  }
}
