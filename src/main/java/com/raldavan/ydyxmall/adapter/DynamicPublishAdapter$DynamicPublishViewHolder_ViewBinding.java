/*
 * Binds the eleven annotated views of a DynamicPublishViewHolder to its fields and clears them
 * again on unbind. The constructor looks up each id in the inflated row and casts the view to the
 * field's type. unbind nulls every field and may run once. The holder's ButterKnife.bind call is
 * what creates this object.
 */
package com.raldavan.ydyxmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.widget.CircleImageView;

public class DynamicPublishAdapter$DynamicPublishViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the holder; it is null after unbind, which marks the binding as
   * spent.
   */
  private DynamicPublishAdapter.DynamicPublishViewHolder target;

  public DynamicPublishAdapter$DynamicPublishViewHolder_ViewBinding(DynamicPublishAdapter.DynamicPublishViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name labels that error.
    target.cvItemDynamicPublishIcon = Utils.findRequiredViewAsType(source, R.id.cv_item_dynamic_publish_icon, "field 'cvItemDynamicPublishIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    target.tvItemDynamicPublishBottom1 = Utils.findRequiredViewAsType(source, R.id.tv_item_dynamic_publish_bottom1, "field 'tvItemDynamicPublishBottom1'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.ivItemDynamicPublishBottomGood = Utils.findRequiredViewAsType(source, R.id.iv_item_dynamic_publish_bottom_good, "field 'ivItemDynamicPublishBottomGood'", ImageView.class);
    target.tvItemDynamicPublishBottomGood = Utils.findRequiredViewAsType(source, R.id.tv_item_dynamic_publish_bottom_good, "field 'tvItemDynamicPublishBottomGood'", TextView.class);
    target.ivItemDynamicPublishBottomNesw = Utils.findRequiredViewAsType(source, R.id.iv_item_dynamic_publish_bottom_nesw, "field 'ivItemDynamicPublishBottomNesw'", ImageView.class);
    target.tvItemDynamicPublishBottomNesw = Utils.findRequiredViewAsType(source, R.id.tv_item_dynamic_publish_bottom_nesw, "field 'tvItemDynamicPublishBottomNesw'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicPublishAdapter.DynamicPublishViewHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Dropping these references lets the row's views be collected while the holder object lives
    // on.
    target.cvItemDynamicPublishIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.llPicture = null;
    target.tvItemDynamicPublishBottom1 = null;
    target.tvFrom = null;
    target.ivItemDynamicPublishBottomGood = null;
    target.tvItemDynamicPublishBottomGood = null;
    target.ivItemDynamicPublishBottomNesw = null;
    target.tvItemDynamicPublishBottomNesw = null;
  }
}
