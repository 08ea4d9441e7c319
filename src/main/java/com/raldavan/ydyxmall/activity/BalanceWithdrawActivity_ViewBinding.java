/*
 * Binds the withdrawal screen's views into the fields of a BalanceWithdrawActivity and sends
 * clicks on five of them to its onViewClicked(View) method. The constructor looks up each view in
 * the source hierarchy by id, casts it to the field's type and stores it in the activity. For each
 * clickable view it also keeps the raw View in a private field, so unbind can detach that listener
 * later. unbind clears the activity's fields and the listeners, and it may run only once for each
 * binding.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class BalanceWithdrawActivity_ViewBinding implements Unbinder {
  private BalanceWithdrawActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other four View fields below
   * work the same way.
   */
  private View titleBarBackView;

  private View editView;

  private View reviseAccountView;

  private View nullCardView;

  private View upView;

  public BalanceWithdrawActivity_ViewBinding(final BalanceWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names both the field and the method, so the error points at what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    titleBarBackView = view;
    // ButterKnife's debouncing listener ignores a second click that comes before the first has
    // been handled, so a fast double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.etInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'etInputMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.ivBankIconFlag = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon_flag, "field 'ivBankIconFlag'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_revise_the_present_account, "field 'rlReviseThePresentAccount' and method 'onViewClicked'");
    target.rlReviseThePresentAccount = Utils.castView(view, R.id.rl_revise_the_present_account, "field 'rlReviseThePresentAccount'", RelativeLayout.class);
    reviseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAddIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_icon, "field 'ivAddIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_null_card, "field 'rlNullCard' and method 'onViewClicked'");
    target.rlNullCard = Utils.castView(view, R.id.rl_null_card, "field 'rlNullCard'", RelativeLayout.class);
    nullCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", Button.class);
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceWithdrawActivity target = this.target;
    // A null target means unbind has already run, and a second call fails here with
    // IllegalStateException instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used, which is what the guard above
    // checks on a later call.
    this.target = null;

    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvTitleRight = null;
    target.etInputMoney = null;
    target.ivEdit = null;
    target.ivBankIcon = null;
    target.ivBankIconFlag = null;
    target.tvBankName = null;
    target.tvBankNumber = null;
    target.tvStatus = null;
    target.rlReviseThePresentAccount = null;
    target.ivAddIcon = null;
    target.rlNullCard = null;
    target.cardLayout = null;
    target.btnUp = null;

    // Each anonymous listener holds the final target, so removing it stops the views from keeping
    // a reference to the activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
    editView.setOnClickListener(null);
    editView = null;
    reviseAccountView.setOnClickListener(null);
    reviseAccountView = null;
    nullCardView.setOnClickListener(null);
    nullCardView = null;
    upView.setOnClickListener(null);
    upView = null;
  }
}
