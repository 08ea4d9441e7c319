/*
 * Shows a coupon that is waiting for a review and lets the user submit a star rating with text.
 * start passes the coupon id and status as extras. onCreate inflates and binds the layout, then
 * initData reads the extras and fetches the coupon, which is kept in the coupon field once it
 * arrives. Tag taps fill the text box with a preset phrase. Submitting needs non-empty text, a
 * rating of at least one and a loaded coupon; on success it posts a MarkerEvent on EventBus and
 * closes.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.event.MarkerEvent;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.http.ApiManager;
import com.raldavan.ydyxmall.network.bean.Coupon;
import com.raldavan.ydyxmall.widget.CouponView;

import org.greenrobot.eventbus.EventBus;

public class CouponToBeEvaluatedActivity extends BaseActivity {
    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;
    @BindView(R.id.btn_up)
    Button btnUp;
    @BindView(R.id.coupon_view)
    CouponView couponView;

    /**
     * Both values come from intent extras written by start, and they are null when the activity is
     * launched without them.
     */
    private String couponId;
    private String couponStatus;

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("我的卡券");
        couponId = getIntent().getStringExtra("id");
        couponStatus = getIntent().getStringExtra("status");
        loadCoupon();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_to_be_evaluated);
        // Binding must come before initData, because initData writes to the title view and the
        // loader fills couponView.
        ButterKnife.bind(this);
        initData();
    }

    @OnClick({R.id.iv_title_bar_back, R.id.tag1, R.id.tag2, R.id.tag3, R.id.btn_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.tag1:
                // Each tag replaces the whole text box rather than appending, so tapping two tags
                // leaves only the second phrase.
                edtContent.setText("分量够足");
                break;
            case R.id.tag2:
                edtContent.setText("很辣");
                break;
            case R.id.tag3:
                edtContent.setText("卫生");
                break;
            case R.id.btn_up:
                // Trimming first means text made only of spaces counts as empty and is rejected
                // with a toast.
                String content = edtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入评价内容");
                } else {
                    submitEvaluation(content);
                }
                break;
        }
    }

    /**
     * Stays null until loadCoupon's handler runs, so a submit made before the coupon arrives sends
     * nothing.
     */
    private Coupon coupon;
    public static void start(Context context, String id, String status) {
        Intent intent = new Intent(context, CouponToBeEvaluatedActivity.class);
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
                CouponToBeEvaluatedActivity.this.coupon = coupon;
            }
        });
    }

    private void submitEvaluation(String content) {
        // The cast truncates fractional stars: 3.5 becomes 3, and 0.5 becomes 0, which the next
        // check rejects.
        int rating = (int)ratingBar.getRating();
        if (rating == 0) {
            ToastUtils.showShort("请添加评分");
            return;
        }

        // When the coupon has not loaded, the method returns without a request or any message.
        if (coupon != null) {
            // The review is keyed by the user-coupon id rather than couponId, and the rating is
            // sent as text, for example "4".
            ApiManager.getInstance().submitEvaluate(coupon.getUserCouponsId(), rating+"", content, new ProgressSubscriber<String>() {
                @Override
                public void handleResult(String s) {
                    super.handleResult(s);
                    // The event is posted before finish so that subscribers elsewhere can react to
                    // the submitted review.
                    EventBus.getDefault().post(new MarkerEvent());
                    ToastUtils.showShort("评分成功");
                    CouponToBeEvaluatedActivity.this.finish();

                }
            });
        }
    }
}
