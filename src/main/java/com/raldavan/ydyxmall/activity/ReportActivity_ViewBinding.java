/*
 * Connects ReportActivity's fields and click handlers to its layout. The constructor looks up each
 * required view under source by id, casts it to the field's type and assigns it on target. The
 * back arrow is wired to the no-argument onViewClicked and the five reason rows to
 * onViewClicked(View), each through a debouncing listener. The six clickable views are also kept
 * here so that unbind can remove their listeners after nulling all of target's fields. unbind may
 * run once; a second call throws.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.widget.CircleImageView;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the check at the start of unbind relies on this.
   */
  private ReportActivity target;

  private View viewTitleBarBack;

  /**
   * viewReason1 to viewReason5 hold the same View objects as target.reason1 to reason5. They are
   * kept here because unbind nulls the target fields before detaching the listeners.
   */
  private View viewReason1;

  private View viewReason2;

  private View viewReason3;

  private View viewReason4;

  private View viewReason5;

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException with this description when
    // iv_title_bar_back is missing, naming both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    viewTitleBarBack = view;
    // DebouncingOnClickListener runs doClick for one tap and ignores others until it re-enables
    // itself on the main thread, so a double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.cvDiscoverMerchantMyInterestIcon = Utils.findRequiredViewAsType(source, R.id.cv_discover_merchant_my_interest_icon, "field 'cvDiscoverMerchantMyInterestIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // grid_view must be a NineGridView in the layout; findRequiredViewAsType throws if the found
    // view has another type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", NineGridView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    target.tvJb = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'tvJb'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
    // Each icon is bound just before its reason row. The order has no effect, because every lookup
    // goes through source and not through other fields.
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reason1, "field 'reason1' and method 'onViewClicked'");
    target.reason1 = Utils.castView(view, R.id.reason1, "field 'reason1'", RelativeLayout.class);
    viewReason1 = view;
    // All five reason listeners pass the tapped row so the activity can switch on its id. A row
    // whose id has no matching case in ReportActivity.onViewClicked does nothing when tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reason2, "field 'reason2' and method 'onViewClicked'");
    target.reason2 = Utils.castView(view, R.id.reason2, "field 'reason2'", RelativeLayout.class);
    viewReason2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reason3, "field 'reason3' and method 'onViewClicked'");
    target.reason3 = Utils.castView(view, R.id.reason3, "field 'reason3'", RelativeLayout.class);
    viewReason3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon4, "field 'icon4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reason4, "field 'reason4' and method 'onViewClicked'");
    target.reason4 = Utils.castView(view, R.id.reason4, "field 'reason4'", RelativeLayout.class);
    viewReason4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icon5 = Utils.findRequiredViewAsType(source, R.id.icon5, "field 'icon5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reason5, "field 'reason5' and method 'onViewClicked'");
    target.reason5 = Utils.castView(view, R.id.reason5, "field 'reason5'", RelativeLayout.class);
    viewReason5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Clearing target before the nulling below means any second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.cvDiscoverMerchantMyInterestIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.gridView = null;
    target.tvCircle = null;
    target.tvJb = null;
    target.tvComment = null;
    target.tvOk = null;
    target.tvListTitle = null;
    target.icon1 = null;
    target.reason1 = null;
    target.icon2 = null;
    target.reason2 = null;
    target.icon3 = null;
    target.reason3 = null;
    target.icon4 = null;
    target.reason4 = null;
    target.icon5 = null;
    target.reason5 = null;

    // Removing the listeners drops the anonymous classes that capture target, so the six views no
    // longer reach the activity through them.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewReason1.setOnClickListener(null);
    viewReason1 = null;
    viewReason2.setOnClickListener(null);
    viewReason2 = null;
    viewReason3.setOnClickListener(null);
    viewReason3 = null;
    viewReason4.setOnClickListener(null);
    viewReason4 = null;
    viewReason5.setOnClickListener(null);
    viewReason5 = null;
  }
}
