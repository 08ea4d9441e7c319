/*
 * Connects the review screen's layout to CouponToBeEvaluatedActivity's fields and sends taps on
 * five views to its onViewClicked(View). These are the back arrow, the three tags and the submit
 * button. Each of them is also stored in a private field so unbind can remove its listener
 * afterwards. unbind must be called at most once, after construction.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.widget.CouponView;

public class CouponToBeEvaluatedActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value here means the bindings are
   * gone.
   */
  private CouponToBeEvaluatedActivity target;

  private View viewTitleBarBack;

  private View viewTag1;

  private View viewTag2;

  private View viewTag3;

  private View viewBtnUp;

  /**
   * Lookups run in layout-field order; any missing id or wrong view type throws during
   * construction, leaving the activity's fields partly assigned.
   */
  public CouponToBeEvaluatedActivity_ViewBinding(final CouponToBeEvaluatedActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    viewTitleBarBack = view;
    // Every clickable view passes itself to onViewClicked, so the activity tells the views apart
    // by id in its switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // The rating bar and text box get no listener here; the activity reads them only when submit
    // is tapped.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tag1, "field 'tag1' and method 'onViewClicked'");
    target.tag1 = Utils.castView(view, R.id.tag1, "field 'tag1'", TextView.class);
    viewTag1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag2, "field 'tag2' and method 'onViewClicked'");
    target.tag2 = Utils.castView(view, R.id.tag2, "field 'tag2'", TextView.class);
    viewTag2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag3, "field 'tag3' and method 'onViewClicked'");
    target.tag3 = Utils.castView(view, R.id.tag3, "field 'tag3'", TextView.class);
    viewTag3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", Button.class);
    viewBtnUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The coupon widget is bound last and is later filled by the activity's loader.
    target.couponView = Utils.findRequiredViewAsType(source, R.id.coupon_view, "field 'couponView'", CouponView.class);
  }

  @Override
  public void unbind() {
    CouponToBeEvaluatedActivity target = this.target;
    // Calling unbind twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first; any later use of them in the activity would hit
    // a null reference.
    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvTitleRight = null;
    target.ratingBar = null;
    target.edtContent = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.btnUp = null;
    target.couponView = null;

    // Removing each listener breaks the path from the view back to the activity captured by the
    // listener.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewTag1.setOnClickListener(null);
    viewTag1 = null;
    viewTag2.setOnClickListener(null);
    viewTag2 = null;
    viewTag3.setOnClickListener(null);
    viewTag3 = null;
    viewBtnUp.setOnClickListener(null);
    viewBtnUp = null;
  }
}
