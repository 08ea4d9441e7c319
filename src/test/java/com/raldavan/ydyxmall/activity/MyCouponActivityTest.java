/*
 * Tests the coupon list under the mine tab: a bought coupon's QR code and refund, and a claimed
 * coupon's evaluation after the shop uses it. The helpers from PaymentOrderActivityTest register
 * the user and buy or claim a coupon. openFirstCoupon then builds a new main screen, opens the
 * list and opens the newest coupon once its row shows the expected state, so each step sees the
 * server's latest data.
 */
package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

  private final StubServer server = TestHost.server();

  @Test
  public void theQrCodeHoldsTheCouponsCodeAndARefundReturnsThePrice() throws Exception {
    // A balance of 5 matches the paid coupon's price of 5.0, so the purchase leaves exactly 0.
    String userId = PaymentOrderActivityTest.registerWithPayPassword("13711000301", "246800");
    server.setBalance(userId, 5);
    PaymentOrderActivityTest.buyFirstCoupon("246800");
    assertEquals(0.0, server.balance(userId), 1e-9);

    CouponUnusedActivity unused = openFirstCoupon("立即使用", CouponUnusedActivity.class);
    TestHost.waitFor(() -> text(unused, R.id.tv_code).length() > 0);
    // The QR image view's drawable is expected to be a BitmapDrawable holding the generated code.
    Bitmap qr = ((BitmapDrawable) ((ImageView) unused.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
    int[] pixels = new int[qr.getWidth() * qr.getHeight()];
    // Copies the pixels as ARGB ints row by row, with the width as stride, which is the layout
    // RGBLuminanceSource expects.
    qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
    // ZXing decodes the image, and its text must equal the code printed under it.
    assertEquals(text(unused, R.id.tv_code), new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

    unused.findViewById(R.id.but_reimburse).performClick();
    TestHost.waitFor(unused::isFinishing);
    assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
    // The refund returns the 5.0 paid, bringing the balance from 0 back to 5.
    assertEquals(5.0, server.balance(userId), 1e-9);
  }

  @Test
  public void aCouponTheShopUsedIsEvaluatedAndShowsItsRating() {
    TestHost.register("13711000302");
    // Coupon index 1 is the free one, so claiming it needs no pay password.
    CouponDetailActivity coupon = PaymentOrderActivityTest.openCoupon(PaymentOrderActivityTest.openShop(), 1);
    coupon.findViewById(R.id.btn_get).performClick();
    TestHost.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
    CouponUnusedActivity unused = openFirstCoupon("立即使用", CouponUnusedActivity.class);
    TestHost.waitFor(() -> text(unused, R.id.tv_code).length() > 0);
    // Marks the coupon used on the server by its code, as a shop scanning it would; the list
    // should then show it as awaiting evaluation.
    server.useCoupon(text(unused, R.id.tv_code));

    CouponToBeEvaluatedActivity evaluate = openFirstCoupon("待评价", CouponToBeEvaluatedActivity.class);
    TestHost.waitFor(() -> text(evaluate, R.id.tv_coupon_name).equals("新客免费美式"));
    ((RatingBar) evaluate.findViewById(R.id.rating_bar)).setRating(4);
    evaluate.findViewById(R.id.tag1).performClick();
    // Lets the tag tap take effect before submitting.
    TestHost.idle(1);
    evaluate.findViewById(R.id.btn_up).performClick();
    TestHost.waitFor(evaluate::isFinishing);
    assertEquals("评分成功", ShadowToast.getTextOfLatestToast());

    ConuponDetailsHaveEvaluationActivity evaluated = openFirstCoupon("已评论", ConuponDetailsHaveEvaluationActivity.class);
    TestHost.waitFor(() -> text(evaluated, R.id.tv_content).length() > 0);
    // The content and type are expected to reflect the first tag and the rating of 4 chosen above.
    assertEquals("分量够足", text(evaluated, R.id.tv_content));
    assertEquals("比较满意", text(evaluated, R.id.tv_type));
    assertEquals(4f, ((RatingBar) evaluated.findViewById(R.id.rating_bar)).getRating(), 0);
  }

  /** 我的 → 我的卡券: waits for the newest coupon in the whole list to show the label, then taps it. */
  private static <T extends Activity> T openFirstCoupon(String label, Class<T> screen) {
    // Builds a new main screen on each call, so the coupon list is loaded anew.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    RecyclerView coupons = TestHost.fromMyTab(main, R.id.ll_my_coupon, MyCouponActivity.class)
        .findViewById(R.id.rv_caregory_cate);
    // Waits for the first row's label rather than just for a row, since a row can show an older
    // state before the data arrives.
    TestHost.waitFor(() -> coupons.getChildCount() > 0 && label.equals(text(coupons.getChildAt(0), R.id.tv_show)));
    coupons.getChildAt(0).performClick();
    return TestHost.next(screen);
  }

  private static String text(Activity screen, int id) {
    return text(screen.getWindow().getDecorView(), id);
  }

  /**
   * Returns an empty string when the view is absent, so a waitFor that polls it keeps trying
   * instead of throwing.
   */
  private static String text(View parent, int id) {
    TextView view = parent.findViewById(id);
    return view == null ? "" : view.getText().toString();
  }
}
