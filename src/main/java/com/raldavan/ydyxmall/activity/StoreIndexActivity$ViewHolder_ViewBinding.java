/*
 * Looks up the eight views of one coupon row inside an inflated item view, stores them in a
 * StoreIndexActivity.ViewHolder, and later clears them. The constructor must run before the
 * holder's fields are read. unbind works only once, because it nulls the target first and a second
 * call finds it empty and throws.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class StoreIndexActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private StoreIndexActivity.ViewHolder target;

  public StoreIndexActivity$ViewHolder_ViewBinding(StoreIndexActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view by id and casts the result to the stated type. The
    // quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", RelativeLayout.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvShowCount = Utils.findRequiredViewAsType(source, R.id.tv_show_count, "field 'tvShowCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreIndexActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the check above instead of nulling
    // twice.
    this.target = null;

    target.imageView = null;
    target.tvName = null;
    target.tvCoupon = null;
    target.background = null;
    target.layoutPrice = null;
    target.tvShow = null;
    target.tvShowCount = null;
    target.tvPrice = null;
  }
}
