/*
 * Profile tab screen that shows the signed-in user's avatar, name and five counters fetched from
 * the server, or zeros and a login prompt when no valid user id is stored. Every tap goes through
 * onClick, which opens the matching activity; all entries except settings and the status text
 * first pass checkLogin, which redirects to login. refreshUserInfo redraws the header when the
 * view is built, on every onResume, and on each RefreshMyEvent. The fragment registers for these
 * events in onCreate and unregisters in onDestroy.
 */
package com.raldavan.ydyxmall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.DynamicActivity;
import com.raldavan.ydyxmall.activity.InviteFriendActivity;
import com.raldavan.ydyxmall.activity.JDIndexActivity;
import com.raldavan.ydyxmall.activity.LoginActivity;
import com.raldavan.ydyxmall.activity.MyCouponActivity;
import com.raldavan.ydyxmall.activity.MyFriendActivity;
import com.raldavan.ydyxmall.activity.MyProfileActivity;
import com.raldavan.ydyxmall.activity.SettingActivity;
import com.raldavan.ydyxmall.activity.VipInfoActivity;
import com.raldavan.ydyxmall.activity.WalletActivity;
import com.raldavan.ydyxmall.presenter.ContentPresenter;
import com.raldavan.ydyxmall.base.BaseFragment;
import com.raldavan.ydyxmall.event.RefreshMyEvent;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.MineInfo;
import com.raldavan.ydyxmall.util.ImageLoader;
import com.raldavan.ydyxmall.util.UserManager;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.raldavan.ydyxmall.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<ContentPresenter> implements View.OnClickListener {
    private RelativeLayout personalDataLayout;
    private LinearLayout walletLayout;
    private LinearLayout dynamicLayout;
    private ImageView backImage;
    private TextView titleText;
    private LinearLayout couponLayout;
    private RelativeLayout settingLayout;
    private LinearLayout friendLayout;
    private CircleImageView iconImage;
    private TextView nameText;
    private RelativeLayout inviteFriendLayout;
    private ImageView vipImage;
    private TextView sloganText;
    private TextView statusText;

    /**
     * Counter views; loadMineInfo fills them from MineInfo, and refreshUserInfo resets them to "0"
     * when no user is logged in.
     */
    private TextView dynamicCountText;
    private TextView pointsText;
    private TextView balanceText;
    private TextView couponCountText;
    private TextView friendCountText;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; a view that has the listener but no case here does
        // nothing.
        switch (v.getId()) {
            case R.id.rl_my_personal_data://完善个人资料
                if (checkLogin()) {
                    ActivityUtils.startActivity(MyProfileActivity.class);
                }
                break;
            case R.id.ll_my_wallet://我的钱包
                if (checkLogin()) {
                    ActivityUtils.startActivity(WalletActivity.class);
                }
                break;
            case R.id.ll_my_dynamic://我的动态
                if (checkLogin()) {
                    ActivityUtils.startActivity(DynamicActivity.class);
                }
                break;
            case R.id.ll_my_coupon://我的卡券
                if (checkLogin()) {
                    ActivityUtils.startActivity(MyCouponActivity.class);
                }
                break;
            case R.id.ll_my_friend://我的好友
                if (checkLogin()) {
                    ActivityUtils.startActivity(MyFriendActivity.class);
                }
                break;
            // Settings opens without a login check, unlike the other entries.
            case R.id.rl_my_setting://设置
                ActivityUtils.startActivity(SettingActivity.class);
                break;

            case R.id.tv_jd:
                // The stored user id is parsed with Integer.valueOf before being handed to the
                // start call.
                if (checkLogin()) {
                    JDIndexActivity.start(activity, Integer.valueOf(UserManager.getInstance().getUserId()));
                }
                break;
            case R.id.rl_my_invite_friend:
                if (checkLogin()) {
                    ActivityUtils.startActivity(InviteFriendActivity.class);
                }
                break;
            // This status text is shown only in the logged-out state, so it opens login directly
            // instead of going through checkLogin.
            case R.id.tv_fragment_my_status:
                ActivityUtils.startActivity(LoginActivity.class);
                break;
            case R.id.layout_vip:
                if (checkLogin()) {
                    ActivityUtils.startActivity(VipInfoActivity.class);
                }
                break;
        }
    }

    /**
     * Returns whether a valid user id exists. When none does, it starts LoginActivity itself, so
     * callers only skip their own navigation on false.
     */
    private boolean checkLogin() {
        if (!ViewHelper.isUserIdValid()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    protected void initView(View view) {
        personalDataLayout = view.findViewById(R.id.rl_my_personal_data);
        walletLayout = view.findViewById(R.id.ll_my_wallet);
        dynamicLayout = view.findViewById(R.id.ll_my_dynamic);
        backImage = view.findViewById(R.id.iv_title_bar_back);
        titleText = view.findViewById(R.id.tv_title_bar_title);
        inviteFriendLayout = view.findViewById(R.id.rl_my_invite_friend);
        couponLayout = view.findViewById(R.id.ll_my_coupon);
        settingLayout = view.findViewById(R.id.rl_my_setting);
        friendLayout = view.findViewById(R.id.ll_my_friend);
        iconImage = view.findViewById(R.id.cv_fragment_my_icon);
        nameText = view.findViewById(R.id.tv_fragment_my_name);
        vipImage = view.findViewById(R.id.iv_vip);
        sloganText = view.findViewById(R.id.tv_fragment_my_slogan);
        statusText = view.findViewById(R.id.tv_fragment_my_status);
        dynamicCountText = view.findViewById(R.id.tv_dt);
        pointsText = view.findViewById(R.id.tv_jf);
        balanceText = view.findViewById(R.id.tv_qb);
        couponCountText = view.findViewById(R.id.tv_kq);
        friendCountText = view.findViewById(R.id.tv_hy);

        // These two views have no fields; they are looked up only to attach the shared click
        // handler.
        view.findViewById(R.id.layout_vip).setOnClickListener(this);
        view.findViewById(R.id.rl_my_help).setOnClickListener(this);

        view.findViewById(R.id.tv_jd).setOnClickListener(this);


        personalDataLayout.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        dynamicLayout.setOnClickListener(this);
        inviteFriendLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        friendLayout.setOnClickListener(this);
        statusText.setOnClickListener(this);
        // First fill of the header, done once all views and listeners are in place.
        refreshUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on every resume, so state changed on another screen, such as logging in,
        // shows up when the tab returns.
        refreshUserInfo();
    }

    /**
     * Chooses by login state. With a valid id, the server request fills the header asynchronously.
     * Otherwise the logged-out look is applied at once: avatar, name and VIP badge hidden, slogan
     * and status shown, and every counter set to "0".
     */
    private void refreshUserInfo() {
        if (ViewHelper.isUserIdValid()) {
            loadMineInfo();
        } else {
            iconImage.setVisibility(View.GONE);
            nameText.setVisibility(View.GONE);
            vipImage.setVisibility(View.GONE);
            sloganText.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);

            pointsText.setText("0");
            balanceText.setText("0");
            dynamicCountText.setText("0");
            couponCountText.setText("0");
            friendCountText.setText("0");
        }
    }

    @Override
    protected void initData() {
        // Hides the back arrow of the shared title bar and sets this tab's title.
        backImage.setVisibility(View.GONE);
        titleText.setText("我的");
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy, so fresh can be delivered only
        // between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so refreshUserInfo can touch views
     * whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fresh(RefreshMyEvent event) {
        refreshUserInfo();
    }

    private void loadMineInfo() {
        // The response arrives in handleResult, which switches the header to the logged-in look
        // before filling the texts.
        ApiClient.getInstance().getMineInfo(new ProgressSubscriber<MineInfo>() {
            @Override
            public void handleResult(MineInfo result) {
                super.handleResult(result);
                iconImage.setVisibility(View.VISIBLE);
                nameText.setVisibility(View.VISIBLE);
                // The VIP badge is hidden in both the logged-in and logged-out branches.
                vipImage.setVisibility(View.GONE);
                sloganText.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);

                nameText.setText(result.getUserName());
                ImageLoader.loadImage(activity, result.getUserHead(), R.drawable.icon_head_default, iconImage);
                // The member data from the response is stored through UserManager as a side effect
                // of the refresh.
                UserManager.getInstance().saveMember(result.getMember());

                // The points view shows getSumBalance and the balance view shows getAvBalance. The
                // numeric counts get + "" to become strings, because TextView.setText with an int
                // would be treated as a string resource id.
                pointsText.setText(result.getSumBalance());
                balanceText.setText(result.getAvBalance());
                dynamicCountText.setText(result.getDynamicCount() + "");
                couponCountText.setText(result.getCoiling());
                friendCountText.setText(result.getFriendCount() + "");
            }
        });
    }

    @Override
    protected void initPresenter() {
        // The presenter is built with the hosting activity.
        presenter = new ContentPresenter(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }
}
