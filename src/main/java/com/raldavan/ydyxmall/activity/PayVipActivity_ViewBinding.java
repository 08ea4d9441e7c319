/*
 * Connects PayVipActivity's annotated fields to the views in the source hierarchy and sends clicks
 * on five of them to its onViewClicked(View). Each clickable view is looked up once, cast into its
 * field, remembered in a private field and given a debounced listener that forwards the clicked
 * view, so the activity tells the sources apart by id. unbind runs once, clearing all fourteen
 * fields and detaching the five listeners.
 */
package com.raldavan.ydyxmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class PayVipActivity_ViewBinding implements Unbinder {
  private PayVipActivity target;

  /**
   * These five references exist only so unbind can remove the listeners set in the constructor.
   */
  private View backView;

  private View zhifubaoView;

  private View weixingView;

  private View walletView;

  private View payView;

  public PayVipActivity_ViewBinding(final PayVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail instead of returning null when an id is
    // missing from the layout, so every field is non-null once construction ends.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display state or are changed in code get a plain typed lookup with no
    // listener.
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.vipTypeRecycler = Utils.findRequiredViewAsType(source, R.id.vip_type_recycler, "field 'vipTypeRecycler'", RecyclerView.class);
    target.ivZhifubaoIcon = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_icon, "field 'ivZhifubaoIcon'", ImageView.class);
    target.imageChose1 = Utils.findRequiredViewAsType(source, R.id.image_chose1, "field 'imageChose1'", ImageView.class);
    // Same pattern as the back arrow: each payment row forwards its own view, and onViewClicked
    // maps rl_zhifubao, rl_weixing and rl_wallet to payModeIndex 0, 1 and 2.
    view = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onViewClicked'");
    target.rlZhifubao = Utils.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
    zhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWeixingIcon = Utils.findRequiredViewAsType(source, R.id.iv_weixing_icon, "field 'ivWeixingIcon'", ImageView.class);
    target.imageChose2 = Utils.findRequiredViewAsType(source, R.id.image_chose2, "field 'imageChose2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_weixing, "field 'rlWeixing' and method 'onViewClicked'");
    target.rlWeixing = Utils.castView(view, R.id.rl_weixing, "field 'rlWeixing'", RelativeLayout.class);
    weixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWalletIcon = Utils.findRequiredViewAsType(source, R.id.iv_wallet_icon, "field 'ivWalletIcon'", ImageView.class);
    target.imageChose3 = Utils.findRequiredViewAsType(source, R.id.image_chose3, "field 'imageChose3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onViewClicked'");
    target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pay button is the last clickable view, and its click leads to startPay in the activity.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayVipActivity target = this.target;
    // Guards against a second unbind after the first has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvTitleRight = null;
    target.vipTypeRecycler = null;
    target.ivZhifubaoIcon = null;
    target.imageChose1 = null;
    target.rlZhifubao = null;
    target.ivWeixingIcon = null;
    target.imageChose2 = null;
    target.rlWeixing = null;
    target.ivWalletIcon = null;
    target.imageChose3 = null;
    target.rlWallet = null;
    target.btnPay = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer call into it.
    backView.setOnClickListener(null);
    backView = null;
    zhifubaoView.setOnClickListener(null);
    zhifubaoView = null;
    weixingView.setOnClickListener(null);
    weixingView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
