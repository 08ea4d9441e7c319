/*
 * Connects PaymentOrderActivity's view fields and click handlers to a layout. The constructor
 * looks up each required view under source by id, casts it to the field's type and stores it on
 * target. It also attaches debounced click listeners to the back arrow, the pay-mode row and the
 * pay button. Those three clickable views are kept in this object's own fields so that unbind can
 * detach their listeners after it has nulled every target field. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class PaymentOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the binding as already
     * released, which is what makes a second unbind throw.
     */
    private PaymentOrderActivity target;

    /**
     * Held apart from target's fields so that unbind can still remove this view's listener after
     * those fields have been nulled.
     */
    private View viewTitleBarBack;
    private View viewPayMode;
    private View viewPay;

    public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException with this description when the id is
        // missing, naming both the field and the method that depend on it. A layout without this
        // view therefore fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView. The same View object is reused
        // for the listener below.
        target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
        viewTitleBarBack = view;
        // The debouncing listener runs doClick for one tap and ignores further taps until it
        // re-enables itself on the main thread, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The back arrow goes to the no-argument onViewClicked. The pay-mode row and the
                // pay button go to the overload that takes the clicked view.
                target.onViewClicked();
            }
        });
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivPaymentOrderIcon = Utils.findRequiredViewAsType(source, R.id.iv_payment_order_icon, "field 'ivPaymentOrderIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.ivSelectPayArrows = Utils.findRequiredViewAsType(source, R.id.iv_select_pay_arrows, "field 'ivSelectPayArrows'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_pay_mode, "field 'rlPayMode' and method 'onViewClicked'");
        target.rlPayMode = Utils.castView(view, R.id.rl_pay_mode, "field 'rlPayMode'", RelativeLayout.class);
        viewPayMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the row itself so the activity can tell it apart from the pay button by
                // its id.
                target.onViewClicked(v);
            }
        });
        target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);

        // goldLayout and goldCheckBox are each looked up and cast in a single expression. They get
        // no listener, so unbind only nulls them.
        target.goldLayout = Utils.castView(Utils.findRequiredView(source, R.id.gold_layout, "field 'goldLayout'"), R.id.gold_layout, "field 'goldLayout'", RelativeLayout.class);
        //gold_checkbox
        target.goldCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.gold_checkbox, "field 'goldCheckBox'"), R.id.gold_checkbox, "field 'goldCheckBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        PaymentOrderActivity target = this.target;
        // Nulling target before anything else means a repeated unbind fails at this check instead
        // of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBarBack = null;
        target.tvTitleBarTitle = null;
        target.tvTitleRight = null;
        target.ivPaymentOrderIcon = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.tvMoney = null;
        target.ivSelectPayArrows = null;
        target.rlPayMode = null;
        target.tvGold = null;
        target.btnPay = null;
        target.tvCount = null;
        target.goldLayout = null;
        target.goldCheckBox = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reach the activity through them.
        viewTitleBarBack.setOnClickListener(null);
        viewTitleBarBack = null;
        viewPayMode.setOnClickListener(null);
        viewPayMode = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
    }
}
