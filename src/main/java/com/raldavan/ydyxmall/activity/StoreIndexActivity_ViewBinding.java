/*
 * Connects StoreIndexActivity's annotated fields and its click handler to the views of the
 * inflated page. The constructor finds each view by id and stores it in the activity. For five
 * views it also keeps the view and installs a listener that forwards to onViewClicked. unbind
 * reverses both steps and may run only once. layout_position has a listener but no activity field,
 * so only this binding holds it.
 */
package com.raldavan.ydyxmall.activity;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class StoreIndexActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here marks the bindings as already released.
   */
  private StoreIndexActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View ivTitleBarBackView;

  private View imgStoreView;

  private View layoutCallView;

  private View tvMoreView;

  private View layoutPositionView;

  public StoreIndexActivity_ViewBinding(final StoreIndexActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into its field, then given its
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    ivTitleBarBackView = view;
    // The debouncing listener suppresses a repeated click that arrives before the first one has
    // been handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_store, "field 'imgStore' and method 'onViewClicked'");
    target.imgStore = Utils.castView(view, R.id.img_store, "field 'imgStore'", ImageView.class);
    imgStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_call, "field 'layoutCall' and method 'onViewClicked'");
    target.layoutCall = Utils.castView(view, R.id.layout_call, "field 'layoutCall'", RelativeLayout.class);
    layoutCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.imgMall = Utils.findRequiredViewAsType(source, R.id.img_mall, "field 'imgMall'", ImageView.class);
    // Found without a cast, since no activity field takes this view. The quoted text therefore
    // names only the method.
    view = Utils.findRequiredView(source, R.id.layout_position, "method 'onViewClicked'");
    layoutPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.imgStore = null;
    target.tvTitle = null;
    target.ratingBar = null;
    target.tvPoint = null;
    target.tvTime = null;
    target.layoutCall = null;
    target.icon = null;
    target.tvAddress = null;
    target.tvRate = null;
    target.tvMore = null;
    target.layout = null;
    target.tvDesc = null;
    target.imgMall = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    ivTitleBarBackView.setOnClickListener(null);
    ivTitleBarBackView = null;
    imgStoreView.setOnClickListener(null);
    imgStoreView = null;
    layoutCallView.setOnClickListener(null);
    layoutCallView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    layoutPositionView.setOnClickListener(null);
    layoutPositionView = null;
  }
}
