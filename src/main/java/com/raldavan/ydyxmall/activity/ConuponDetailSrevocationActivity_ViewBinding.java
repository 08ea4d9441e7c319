/*
 * Binds ConuponDetailSrevocationActivity's views to its fields. The constructor looks up the back
 * icon, the title, the right-hand title text, the coupon view and two text views in the source
 * view. It also routes debounced back-icon clicks to onViewClicked. unbind clears every field it
 * set and detaches that listener, and it may be called only once.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.widget.CouponView;

public class ConuponDetailSrevocationActivity_ViewBinding implements Unbinder {
  private ConuponDetailSrevocationActivity target;

  /**
   * Holds the back icon separately so unbind can still reach it after target.ivTitleBarBack is
   * cleared.
   */
  private View viewTitleBarBack;

  public ConuponDetailSrevocationActivity_ViewBinding(final ConuponDetailSrevocationActivity target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain View first because it serves both the field and the click method; the cast
    // to ImageView follows on the next line.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    viewTitleBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // findRequiredViewAsType combines lookup and cast, so a missing id or a view of the wrong type
    // fails at bind time.
    target.couponView = Utils.findRequiredViewAsType(source, R.id.coupon_view, "field 'couponView'", CouponView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvUseDetail = Utils.findRequiredViewAsType(source, R.id.tv_use_detail, "field 'tvUseDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    ConuponDetailSrevocationActivity target = this.target;
    // this.target is nulled right after the check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvTitleRight = null;
    target.couponView = null;
    target.tvTime = null;
    target.tvUseDetail = null;

    // The listener is removed after the fields are cleared, using the saved view rather than the
    // target's field.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
  }
}
