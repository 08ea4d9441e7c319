/*
 * Shows a user's gold-bean balance, a forest view of collectable beans, and two short lists
 * (interactions and friends' beans), each capped at three rows. The screen is opened through
 * start() with a uid extra, and initData() fires four independent requests whose callbacks fill
 * the views in whatever order they return. When AntForestView reports a collected bean, a
 * "+amount" label floats up and fades inside a FrameLayout, and when that animation ends the
 * amount is added to jdBalance and the count text. The collect request goes to the server
 * separately, and its response does not touch the display. jdBalance is shared: loadBalance()
 * assigns it and each finished float animation adds to it.
 */
package com.raldavan.ydyxmall.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.InteractiveAdapter;
import com.raldavan.ydyxmall.adapter.InteractiveAdapter2;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.FriendGold;
import com.raldavan.ydyxmall.network.bean.GoldBean;
import com.raldavan.ydyxmall.network.bean.GoldUser;
import com.raldavan.ydyxmall.network.bean.Interactive;
import com.raldavan.ydyxmall.util.DividerItemDecoration;
import com.raldavan.ydyxmall.widget.AntForestView;
import com.raldavan.ydyxmall.widget.CircleImageView;

import java.util.List;

public class JDIndexActivity extends BaseActivity implements AntForestView.OnStopAnimateListener {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_cheats)
    TextView tvCheats;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_jd_count)
    TextView tvJdCount;
    @BindView(R.id.id_ll_business)
    LinearLayout idLlBusiness;
    @BindView(R.id.ant_forest_view)
    AntForestView antForestView;
    @BindView(R.id.id_ll_add_assets_anim)
    FrameLayout idLlAddAssetsAnim;
    @BindView(R.id.tv_more1)
    TextView tvMore1;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.tv_more2)
    TextView tvMore2;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;

    // 当前用户id
    private int userId;
    // 用户金豆余额
    private int jdBalance;
    // 需要增加到余额的金额
    private double pendingIncome;

    /**
     * The uid goes into the "uid" extra that initData() reads; passing 0 makes the screen close at
     * once.
     */
    public static void start(Context context, int uid) {
        Intent intent = new Intent(context, JDIndexActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdindex);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // 0 is both the default for a missing extra and the "no user" value, so the screen
        // finishes without sending any request; otherwise the four loads below start together
        // without waiting on each other.
        userId = getIntent().getIntExtra("uid", 0);
        if (userId == 0) {
            finish();
            return;
        }

        // 加载互动
        loadInteractive();
        // 加载森林界面数据
        loadForestData();
        // 加载用户金豆余额
        loadBalance();
        // 加载好友金豆
        loadFriendGold();
    }

    // 金豆被点击领取,增加在上方显示
    @Override
    public void onGoldCollected(GoldBean bean) {
        // The bean's income string is parsed before anything else, e.g. "12" gives 12.0; a
        // non-numeric string throws here. It must be set before showFloatingGold(), because
        // playFloatAnimation() reads pendingIncome when the animation is built.
        pendingIncome = Double.valueOf(bean.getIncomeJindou());
        showFloatingGold(bean.getIncomeJindou());
        // 请求加入余额
        collectGold(bean);
    }

    //动画结束
    @Override
    public void onStopAnimate() {
        // Registered in loadForestData(); when AntForestView reports that its animation stopped,
        // this screen closes.
        finish();
    }

    //金豆通过浮动frameLayout实现
    private void showFloatingGold(String gold) {
        //增加动画效果
        TextView floatingGold = new TextView(this);
        floatingGold.setText("+" + gold);
        floatingGold.setTextColor(getResources().getColor(R.color.black));
        floatingGold.setTextSize(16);
        floatingGold.setGravity(android.view.Gravity.CENTER);
        // Each collect adds its own label to the frame, so several labels can float at once; each
        // one removes itself when its animation ends.
        idLlAddAssetsAnim.addView(floatingGold);
        playFloatAnimation(floatingGold);
    }

    /**
     * Moves the label 100 px up and fades it to transparent over 700 ms with deceleration. Only
     * onAnimationEnd does any work.
     */
    private void playFloatAnimation(final TextView floatingGold) {
        // The amount of this collect, kept apart from the next collect's.
        final double income = pendingIncome;
        floatingGold.animate()
                .translationY(-100F)
                .alpha(0)
                .setDuration(700)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // At the end, the label is removed and the captured income is added to the
                        // balance. The sum is cast to int, so a balance of 50 plus an income of
                        // 12.7 gives 62.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //动画完成 移除view
                                idLlAddAssetsAnim.removeView(floatingGold);
                                //将当前未领取的金豆数加到当前的金豆余额
                                jdBalance = (int) (jdBalance + income);
                                tvJdCount.setText(jdBalance + "金豆");
                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                })
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    @Override
    public void onBackPressed() {
        // Back press closes the screen, the same as the title-bar back icon.
        finish();
    }

    // 加载金豆好友金豆
    private void loadFriendGold() {
        // Requests the friends' bean list. Null or empty hides layout2; otherwise layout2 is shown
        // with at most the first three entries.
        ApiClient.getInstance().getFriendGold(userId, new ProgressSubscriber<List<FriendGold>>() {
            @Override
            public void handleResult(List<FriendGold> list) {
                super.handleResult(list);
                if (list != null && list.size() != 0) {
                    layout2.setVisibility(View.VISIBLE);
                    // Caps the rows at three: 5 entries give toIndex 3, and 2 entries give 2.
                    // subList returns a view over the same list rather than a copy.
                    int toIndex = list.size() > 3 ? 3 : list.size();
                    List<FriendGold> list1 = list.subList(0, toIndex);
                    recyclerView2.setLayoutManager(new LinearLayoutManager(JDIndexActivity.this));
                    InteractiveAdapter adapter2 = new InteractiveAdapter(list1);
                    recyclerView2.setAdapter(adapter2);
                    recyclerView2.addItemDecoration(new DividerItemDecoration(JDIndexActivity.this, 1));
                    // The adapter is passed in as its own item-click listener; the interactions
                    // list in loadInteractive() gets no click listener.
                    adapter2.setOnItemClickListener(adapter2);
                } else {
                    layout2.setVisibility(View.GONE);
                }
            }
        });
    }

    // 领取金豆
    private void collectGold(GoldBean bean) {
        // Both ids are sent as strings. The response goes only to the base subscriber, and the
        // on-screen balance changes through the float animation instead.
        ApiClient.getInstance().collectGold(userId + "", bean.getId() + "", new ProgressSubscriber<Integer>() {
            @Override
            public void handleResult(Integer integer) {
                super.handleResult(integer);
            }
        });
    }

    // 加载互动
    private void loadInteractive() {
        // Fills layout1 the same way as loadFriendGold(), capped at three rows and hidden when the
        // result is null or empty. The second argument 0 is passed through to the request as is.
        ApiClient.getInstance().getInteractive(userId, 0, new ProgressSubscriber<List<Interactive>>() {
            @Override
            public void handleResult(List<Interactive> list) {
                super.handleResult(list);
                if (list != null && list.size() != 0) {
                    layout1.setVisibility(View.VISIBLE);
                    int toIndex = list.size() > 3 ? 3 : list.size();
                    List<Interactive> list1 = list.subList(0, toIndex);
                    recyclerView1.setLayoutManager(new LinearLayoutManager(JDIndexActivity.this));
                    InteractiveAdapter2 adapter2 = new InteractiveAdapter2(list1);
                    recyclerView1.setAdapter(adapter2);
                    recyclerView1.addItemDecoration(new DividerItemDecoration(JDIndexActivity.this, 1));
                } else {
                    layout1.setVisibility(View.GONE);
                }
            }
        });
    }

    // 加载森林界面数据
    private void loadForestData() {
        // The disappear point is 15 dp by 80 dp, converted to pixels before it is handed to the
        // view. The data is then set, and this activity is registered for the stop callback.
        ApiClient.getInstance().getGoldList(userId, new ProgressSubscriber<List<GoldBean>>() {
            @Override
            public void handleResult(List<GoldBean> goldBeans) {
                super.handleResult(goldBeans);
                //设置金豆消失在x,y位置,单位为像素
                antForestView.setViewDisappearLocation(new int[]{SizeUtils.dp2px(15.0F), SizeUtils.dp2px(80.0F)});
                //设置金豆信息数据
                antForestView.setData(goldBeans);
                //设置动画结束时的回调
                antForestView.setOnStopAnimateListener(JDIndexActivity.this);
            }
        });
    }

    // 加载用户金豆余额
    private void loadBalance() {
        // Assigns rather than adds, so if a float animation finished before this response arrived,
        // the amount it added is replaced by the server value.
        ApiClient.getInstance().getGoldUser(userId, new ProgressSubscriber<GoldUser>() {
            @Override
            public void handleResult(GoldUser user) {
                super.handleResult(user);
                // 金豆余额
                jdBalance = user.getAvBalance();
                tvJdCount.setText(user.getAvBalance() + "金豆");
            }
        });
    }

    /**
     * Dispatches on the clicked view's id. Back finishes, cheats opens the instructions screen,
     * and the two "more" texts open the full lists for this userId.
     */
    @OnClick({R.id.iv_title_bar_back, R.id.tv_cheats, R.id.tv_more1, R.id.tv_more2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.tv_cheats:
                com.blankj.utilcode.util.ActivityUtils.startActivity(JDInstructionsActivity.class);
                break;
            case R.id.tv_more1:
                InteractiveActivity.start(this, userId);
                break;
            case R.id.tv_more2:
                FriendGoldActivity.start(this, userId);
                break;
        }
    }
}
