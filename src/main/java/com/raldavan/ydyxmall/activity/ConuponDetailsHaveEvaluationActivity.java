/*
 * Shows the evaluation left on one coupon. start packs the coupon id, status and shop picture URL
 * into the intent. initData reads them back, loads the picture when present and requests the
 * coupon details. The response fills the coupon view, the star rating, the satisfaction label and
 * the evaluation text.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiManager;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.Coupon;
import com.raldavan.ydyxmall.util.ImageLoader;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.raldavan.ydyxmall.widget.CouponView;

public class ConuponDetailsHaveEvaluationActivity extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_shop_icon)
    ImageView ivShopIcon;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rating_bar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.coupon_view)
    CouponView couponView;

    /**
     * These three fields are filled from the intent in initData and are not changed afterwards.
     */
    private String couponId;
    private String couponStatus;
    private String picUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conupon_details_have_evaluation);
        ButterKnife.bind(this);

        initData();
    }

    /**
     * The keys "id", "status" and "pic" must match those read in initData.
     */
    public static void start(Context context, String id, String status, String url) {
        Intent starter = new Intent(context, ConuponDetailsHaveEvaluationActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("status", status);
        starter.putExtra("pic", url);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("我的卡券");

        couponId = getIntent().getStringExtra("id");
        couponStatus = getIntent().getStringExtra("status");
        picUrl = getIntent().getStringExtra("pic");
        // With no URL the icon keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(picUrl)) {
            ImageLoader.loadImage(this, picUrl, R.drawable.icon_head_default, ivShopIcon);
        }
        // Runs after couponId and couponStatus are set, since both are sent with the request.
        loadEvaluation();
    }

    private void loadEvaluation() {
        ApiManager.getInstance().getContactDetails(couponId, couponStatus, new ProgressSubscriber<Coupon>() {
            @Override
            public void handleResult(final Coupon obj) {
                // The views are updated only in this success callback.
                super.handleResult(obj);
                couponView.setDate(obj);
                // The same evaluateNum drives both the star count and the text from
                // ViewHelper.getSatisfactionText, so the two always agree.
                ratingBar.setRating(obj.getEvaluateNum());
                tvType.setText(ViewHelper.getSatisfactionText(obj.getEvaluateNum()));
                tvContent.setText(obj.getEvaluateContent());
            }
        });
    }

    @OnClick({R.id.iv_title_bar_back})
    public void onViewClicked() {
        finish();
    }
}
