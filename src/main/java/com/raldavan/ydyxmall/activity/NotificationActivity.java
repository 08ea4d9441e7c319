/*
 * Settings screen with two switches for push notifications, each mirroring a flag held by
 * UserManager. initData reads both flags, shows them on the switches and only then registers this
 * activity as their change callback. Every later toggle is written straight back to UserManager,
 * and the back arrow closes the screen.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fanwe.lib.switchbutton.FSwitchButton;
import com.fanwe.lib.switchbutton.ISwitchButton;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.util.UserManager;

public class NotificationActivity extends BaseActivity implements View.OnClickListener,ISwitchButton.OnCheckedChangeCallback{
    private ImageView backIcon;
    private TextView titleText;

    private FSwitchButton favourablePushSwitch;
    private FSwitchButton circlePushSwitch;
    /**
     * These are snapshots read in initData; onCheckedChanged writes to UserManager and does not
     * update them.
     */
    private boolean favourablePushEnabled;
    private boolean circlePushEnabled;


    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        initData();
    }

    @Override
    protected void initData(){
        backIcon = findViewById(R.id.iv_title_bar_back);
        titleText = findViewById(R.id.tv_title_bar_title);
        backIcon.setOnClickListener(this);

        titleText.setText("消息推送设置");

        favourablePushSwitch = findViewById(R.id.favourable_push);
        circlePushSwitch = findViewById(R.id.circle_push);

        favourablePushEnabled = UserManager.getInstance().isFavourablePushEnabled();
        circlePushEnabled = UserManager.getInstance().isCirclePushEnabled();

        // These calls come before the callbacks are registered below, so showing the stored state
        // never reaches onCheckedChanged and never writes it back.
        favourablePushSwitch.setChecked(favourablePushEnabled, true, false);
        circlePushSwitch.setChecked(circlePushEnabled, true, false);

        favourablePushSwitch.setOnCheckedChangeCallback(this);
        circlePushSwitch.setOnCheckedChangeCallback(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(boolean isChecked, ISwitchButton switchButton) {
        // Both switches share this callback, so the source is told apart by reference; a switch
        // other than these two is ignored.
        if(switchButton == favourablePushSwitch){
            UserManager.getInstance().setFavourablePushEnabled(isChecked);
        }else if(switchButton == circlePushSwitch){
            UserManager.getInstance().setCirclePushEnabled(isChecked);
        }
    }
}
