/*
 * Shows one unused coupon with its code as text and as a QR image, and offers a refund. start
 * passes the id and status as extras, and initData reads them and loads the coupon into the
 * widgets. The refund button cancels the coupon by id; on success it opens
 * ConuponDetailSrevocationActivity, finishes, and posts a refreshCouponList notice on RxBus. The
 * screen also closes when it receives a ValueBox event on the main thread.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.event.ValueBox;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.http.ApiManager;
import com.raldavan.ydyxmall.network.bean.Coupon;
import com.raldavan.ydyxmall.network.bean.MsgObj;
import com.raldavan.ydyxmall.network.bean.RxBean;
import com.raldavan.ydyxmall.util.RxBus;
import com.raldavan.ydyxmall.widget.CouponView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponUnusedActivity extends BaseActivity {
    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.but_reimburse)
    Button butReimburse;
    @BindView(R.id.coupon_view)
    CouponView couponView;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_instructions)
    TextView tvInstructions;

    /**
     * Both values come from intent extras written by start; couponId is also the key used for the
     * refund request.
     */
    private String couponId;
    private String couponStatus;

    @Override
    protected void initData() {

        couponId = getIntent().getStringExtra("id");
        couponStatus = getIntent().getStringExtra("status");
        tvTitleBarTitle.setText("我的卡券");

        loadCoupon();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_unused);

        // Views must be bound before initData, which sets the title and whose loader fills the
        // code, QR and instruction views.
        ButterKnife.bind(this);
        initData();
    }

    @OnClick({R.id.iv_title_bar_back, R.id.but_reimburse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.but_reimburse:
                // The request reuses couponId from the intent rather than an id from the loaded
                // coupon, so it can run before the details arrive.
                ApiManager.getInstance().cancelCoupon(couponId, new ProgressSubscriber<MsgObj>() {
                    @Override
                    public void handleResult(MsgObj s) {
                        ToastUtils.showShort("申请退款成功");
                        Intent intent = new Intent();
                        intent.setClass(CouponUnusedActivity.this, ConuponDetailSrevocationActivity.class);
                        CouponUnusedActivity.this.startActivity(intent);
                        CouponUnusedActivity.this.finish();
                        // finish only schedules the close, so this post still runs, letting list
                        // screens refresh after the refund.
                        RxBus.getInstance().post(new RxBean("refreshCouponList", 1));
                    }
                });
                break;
        }
    }

    /**
     * Any ValueBox delivered to this activity closes it, whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void couponFinish(ValueBox valueBox) {
        finish();
    }

    public static void start(Context context, String id, String status) {
        Intent intent = new Intent(context, CouponUnusedActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    private void loadCoupon() {
        ApiManager.getInstance().getContactDetails(couponId, couponStatus, new ProgressSubscriber<Coupon>() {
            @Override
            public void handleResult(Coupon coupon) {
                super.handleResult(coupon);
                couponView.setDate(coupon);
                tvCode.setText(coupon.getCouponsId());
                // The QR image encodes the same coupon id shown in tvCode and is built as a 400 by
                // 400 pixel bitmap.
                ivQrCode.setImageBitmap(com.uuzuche.lib_zxing.activity.CodeUtils.createImage(coupon.getCouponsId(), 400, 400, null));

                tvInstructions.setText(coupon.getCouponsInstructions());
            }
        });
    }
}
