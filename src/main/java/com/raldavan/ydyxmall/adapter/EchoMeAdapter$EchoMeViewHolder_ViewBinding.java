/*
 * Binds the five annotated views of an EchoMeViewHolder to its fields, each looked up by id in the
 * row and cast to the field's type. unbind nulls them again and throws IllegalStateException if it
 * is called a second time.
 */
package com.raldavan.ydyxmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.widget.CircleImageView;

public class EchoMeAdapter$EchoMeViewHolder_ViewBinding implements Unbinder {
  private EchoMeAdapter.EchoMeViewHolder target;

  public EchoMeAdapter$EchoMeViewHolder_ViewBinding(EchoMeAdapter.EchoMeViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the row or the view has another type; the quoted name
    // labels the error.
    target.cvItemDynamicPublishIcon = Utils.findRequiredViewAsType(source, R.id.cv_item_dynamic_publish_icon, "field 'cvItemDynamicPublishIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    EchoMeAdapter.EchoMeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat unbind fails the check above.
    this.target = null;

    target.cvItemDynamicPublishIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
