/*
 * ButterKnife binding for InputPayPassDialog. The constructor looks up each annotated view in
 * source, stores it in the dialog's fields, and routes clicks on forget_pass, btn_ok and img_close
 * to onViewClicked. It keeps its own references to those three views so that unbind can detach
 * their listeners. unbind clears the dialog's fields and the listeners, and it may run only once.
 */
package com.raldavan.ydyxmall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class InputPayPassDialog_ViewBinding implements Unbinder {
  private InputPayPassDialog target;

  private View forgetPassView;
  private View btnOkView;
  private View closeView;

  @UiThread
  public InputPayPassDialog_ViewBinding(InputPayPassDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPass'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.forget_pass, "field 'forgetPass' and method 'onViewClicked'");
    target.forgetPass = Utils.castView(view, R.id.forget_pass, "field 'forgetPass'", TextView.class);
    forgetPassView = view;
    // The debouncing listener filters quick repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_close has no field in the dialog, only the click handler, so it is looked up untyped and
    // not stored on the target.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPayPassDialog target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.edtPass = null;
    target.forgetPass = null;
    target.btnOk = null;

    forgetPassView.setOnClickListener(null);
    forgetPassView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
