/*
 * Binds BalanceDetailSecondLevelActivity's eleven annotated view fields to the layout under the
 * source view, and links the back arrow to the activity's parameterless onViewClicked. The
 * constructor resolves each id and fails with a message naming the field when a view is missing or
 * of another type. Only the back arrow gets a listener, so it is the only view kept besides the
 * target. unbind clears all eleven fields and detaches that listener.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class BalanceDetailSecondLevelActivity_ViewBinding implements Unbinder {
  private BalanceDetailSecondLevelActivity target;

  private View backView;

  public BalanceDetailSecondLevelActivity_ViewBinding(final BalanceDetailSecondLevelActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    backView = view;
    // The listener ignores clicks that arrive before it re-enables itself on the main thread, so a
    // quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not forwarded because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    // Views without click handlers are fetched and cast in one step, since no View reference needs
    // to be kept for them.
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceDetailSecondLevelActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvTitleRight = null;
    target.tvAmount = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.tvPayType = null;
    target.tvYue = null;
    target.tvRemark = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
