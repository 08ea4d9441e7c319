/*
 * Binds the four annotated views of a HomeMerchantLoopViewHolder to its fields from the inflated
 * row. unbind nulls them again and throws IllegalStateException on a second call.
 */
package com.raldavan.ydyxmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class HomeMerchantLoopAdapter$HomeMerchantLoopViewHolder_ViewBinding implements Unbinder {
  private HomeMerchantLoopAdapter.HomeMerchantLoopViewHolder target;

  public HomeMerchantLoopAdapter$HomeMerchantLoopViewHolder_ViewBinding(HomeMerchantLoopAdapter.HomeMerchantLoopViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlBusinessCircle = Utils.findRequiredViewAsType(source, R.id.rl_business_circle, "field 'rlBusinessCircle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeMerchantLoopAdapter.HomeMerchantLoopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat unbind fails the check above.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.rlBusinessCircle = null;
  }
}
