/*
 * ButterKnife binding for UpdateDialog that only fills the four TextView fields from source. No
 * click listeners are attached here, because the buttons get theirs from setButtonListeners.
 * unbind nulls those fields and throws if it is called a second time.
 */
package com.raldavan.ydyxmall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from dialog_update or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvContent = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
