/*
 * Shows one coupon fetched by mallId and lets the user either claim it for free or pick a quantity
 * and buy it. initData reads mallId, and loadCouponDetail stores the response in coupon and fills
 * the views. The coupon type decides whether the claim button or the pay row with the quantity
 * stepper is shown. The stepper and the pay button read coupon, so they depend on that response
 * having arrived. A successful purchase opens PaymentOrderActivity with the returned order.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ApiManager;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.CouponOrder;
import com.raldavan.ydyxmall.network.bean.MsgObj;
import com.raldavan.ydyxmall.network.bean.ShopCoupon;
import com.raldavan.ydyxmall.util.ImageLoader;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.raldavan.ydyxmall.widget.CouponView;

public class CouponDetailActivity extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.coupon_view)
    CouponView couponView;

    @BindView(R.id.tv_instructions)
    TextView tvInstructions;
    @BindView(R.id.tv_price_coupon)
    TextView tvPriceCoupon;
    @BindView(R.id.tv_price_now)
    TextView tvPriceNow;
    @BindView(R.id.btn_get)
    TextView btnGet;
    @BindView(R.id.iv_pay_subtract)
    ImageView ivPaySubtract;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_pay_add)
    ImageView ivPayAdd;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.tv_coupon_info)
    TextView tvCouponInfo;
    @BindView(R.id.layout_more)
    RelativeLayout layoutMore;
    @BindView(R.id.image_layout)
    LinearLayout imageLayout;

    /**
     * Null until loadCouponDetail's response arrives; the price display, order creation and the
     * payment screen all read it.
     */
    private ShopCoupon coupon;
    private int mallId;
    /**
     * Never drops below 1, because the subtract branch decrements only when the value is not 1.
     */
    private int quantity = 1;

    public static void start(Context context, int mallId) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("mallId", mallId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coupon);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is missing, and that value is still used for every request.
        mallId = getIntent().getIntExtra("mallId", 0);
        tvTitleBarTitle.setText("卡券详情");
        loadCouponDetail();
    }

    @OnClick({R.id.iv_title_bar_back, R.id.layout_more, R.id.btn_get, R.id.iv_pay_add, R.id.iv_pay_subtract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.btn_get:
                claimCoupon();
                break;
            case R.id.iv_pay_add:
                // The total is recomputed each time as quantity times the unit price, not adjusted
                // by one step.
                quantity++;
                tvNum.setText(quantity + "");
                tvPriceNow.setText("￥" + ViewHelper.multiplyPrecise(quantity, coupon.getCouponsPrice()));
                break;
            case R.id.iv_pay_subtract:
                // At 1 the tap does nothing, so the smallest order is one coupon.
                if (quantity != 1) {
                    quantity--;
                    tvNum.setText(quantity + "");
                    tvPriceNow.setText("￥" + ViewHelper.multiplyPrecise(quantity, coupon.getCouponsPrice()));
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        createOrder();
    }

    private void createOrder() {
        // Sends both the total, computed the same way as the displayed price, and the unit price,
        // along with the coupon's shop id.
        ApiManager.getInstance().buyCoupon(mallId, coupon.getShopId(), quantity, ViewHelper.multiplyPrecise(quantity, coupon.getCouponsPrice()), coupon.getCouponsPrice(), new ProgressSubscriber<CouponOrder>(loadingDialog) {
            @Override
            public void handleResult(CouponOrder mallShop) {
                super.handleResult(mallShop);
                // The coupon's name and picture travel alongside the returned order to the payment
                // screen.
                PaymentOrderActivity.start(CouponDetailActivity.this, mallShop, coupon.getCouponsName(),coupon.getCouponsPicture());
            }
        });
    }

    private void loadCouponDetail() {
        ApiClient.getInstance().getShopCoupon(mallId, new ProgressSubscriber<ShopCoupon>() {
            @Override
            public void handleResult(final ShopCoupon obj) {
                super.handleResult(obj);
                coupon = obj;
                couponView.setDate(coupon);
                tvCouponInfo.setText(coupon.getCouponsDetails());
                // getLineCount is read straight after setText; the more link appears only when
                // exactly four lines are reported, and any other count hides it.
                if(tvCouponInfo.getLineCount()==4){
                    layoutMore.setVisibility(View.VISIBLE);
                } else {
                    layoutMore.setVisibility(View.GONE);
                }
                tvInstructions.setText(coupon.getCouponsInstructions());
                if (coupon.getDetailsPicture() != null && coupon.getDetailsPicture().size() != 0) {
                    // Each picture gets its own full-width ImageView with top and bottom margins
                    // of the x10 dimension, added to imageLayout in list order.
                    for(String url:coupon.getDetailsPicture()){
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearParams.setMargins(0,(int) getResources().getDimension(R.dimen.x10),0,(int) getResources().getDimension(R.dimen.x10));
                        ImageView imageView = new ImageView(CouponDetailActivity.this);
                        imageView.setLayoutParams(linearParams);
                        imageLayout.addView(imageView);
                        ImageLoader.loadImage(CouponDetailActivity.this,url,R.drawable.icon_default_big,imageView);
                    }
                }
                // The discount text uses getCouponsSales as returned, with no formatting.
                tvPriceCoupon.setText("已优惠￥"+coupon.getCouponsSales());
                // type "0" is a paid coupon, anything else can be claimed for free
                if (coupon.getCouponsType().equals("0")) {
                    payLayout.setVisibility(View.VISIBLE);
                    btnGet.setVisibility(View.GONE);
                    // The first price shown is the unit price, which matches the starting quantity
                    // of 1.
                    tvPriceNow.setText("￥" + coupon.getCouponsPrice());
                } else {
                    btnGet.setVisibility(View.VISIBLE);
                    payLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void claimCoupon() {
        // The claim request sends only mallId.
        ApiManager.getInstance().buyFreeContacts(mallId, new ProgressSubscriber<MsgObj>() {
            @Override
            public void handleResult(final MsgObj obj) {
                super.handleResult(obj);
                com.blankj.utilcode.util.ToastUtils.showShort("领取成功");
                // The button is disabled only in this success callback, so repeat taps are blocked
                // after a claim but the button stays usable if no result comes back.
                btnGet.setText("已领取");
                btnGet.setEnabled(false);
            }
        });
    }
}
