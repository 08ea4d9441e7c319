/*
 * Hosts four bottom tabs as fragments in one container, and switches between them by hiding the
 * current fragment and then showing or adding the chosen one. Each fragment is tagged with its
 * index, so a recreated activity reuses the instances the FragmentManager restored. A
 * "Notification" extra marking a new merchant dynamic sends the user to the discover tab. The
 * discover page gets that signal as arguments before it is added, or as an RxBus event once it is.
 * An EventBus PaymentPasswordEvent opens the payment password screen.
 */
package com.raldavan.ydyxmall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.raldavan.ydyxmall.activity.ModificationPayPswActivity;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.event.PaymentPasswordEvent;
import com.raldavan.ydyxmall.fragment.CategoryFragment;
import com.raldavan.ydyxmall.fragment.DiscoverFragment;
import com.raldavan.ydyxmall.fragment.MyFragment;
import com.raldavan.ydyxmall.fragment.ShopListFragment;
import com.raldavan.ydyxmall.network.bean.RxBean;
import com.raldavan.ydyxmall.util.RxBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：首页、发现、分类、我的 四个底部标签
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Compared against the "Notification" extra, and reused as the argument value and as the RxBus
     * event key sent to the discover page.
     */
    private static final String NEW_MERCHANT_DYNAMIC = "new_merchant_dynamic";

    private RadioGroup tabBar;
    private DiscoverFragment discoverFragment;
    private Fragment[] fragments;
    /**
     * Index of the visible tab, or -1 before the first switch, so the first switch has nothing to
     * hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initData();
    }

    @Override
    protected void initData() {
        // Array order must follow the RadioGroup's child order, because onCheckedChanged uses the
        // child index as the array index.
        fragments = new Fragment[]{new ShopListFragment(), DiscoverFragment.newInstance(),
                CategoryFragment.newInstance(), MyFragment.newInstance()};
        // 由保存的状态重建时沿用FragmentManager恢复的页面（按标签找回），不再另加一套
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        // Read after the restore loop, so it points at the instance that is actually shown. The
        // cast relies on slot 1 holding the DiscoverFragment.
        discoverFragment = (DiscoverFragment) fragments[1];
        tabBar = findViewById(R.id.rg_main_tab);
        tabBar.setOnCheckedChangeListener(this);
        // Checking the home tab fires onCheckedChanged, which adds the home fragment.
        // handleNotification runs after this, so its own check switches from home to discover.
        tabBar.check(R.id.rb_main_home);
        handleNotification(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNotification(intent);
    }

    /**
     * 商家动态通知打开发现页：页面还没建立时经参数传入，已建立时经RxBus通知
     */
    private void handleNotification(Intent intent) {
        if (!NEW_MERCHANT_DYNAMIC.equals(intent.getStringExtra("Notification"))) {
            return;
        }
        // Arguments can only reach a fragment that is not yet added. An added fragment is already
        // listening, so it is notified through RxBus instead.
        if (discoverFragment.isAdded()) {
            RxBus.getDefault().post(new RxBean(NEW_MERCHANT_DYNAMIC, -1));
        } else {
            Bundle args = new Bundle();
            args.putString("Notification", NEW_MERCHANT_DYNAMIC);
            discoverFragment.setArguments(args);
        }
        // This check either adds the discover fragment with the arguments just set, or shows the
        // existing one.
        tabBar.check(R.id.rb_main_discover);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to its array slot; for example, the second child of the group
        // gives index 1, the discover page.
        int index = group.indexOfChild(group.findViewById(checkedId));
        // RadioGroup.check() reports the same tab twice
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // current is negative only on the first switch.
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            // The tag is the index as a string, which is the same tag initData looks up when the
            // activity is recreated.
            transaction.add(R.id.fl_main_content, fragments[index], String.valueOf(index));
        }
        transaction.commit();
        // Updated only after the commit, so a repeated callback for the same tab returns early
        // above.
        current = index;
    }

    /**
     * 登录或注册后账户还没有交易密码：去设置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentPassword(PaymentPasswordEvent event) {
        ModificationPayPswActivity.start(this);
    }
}
