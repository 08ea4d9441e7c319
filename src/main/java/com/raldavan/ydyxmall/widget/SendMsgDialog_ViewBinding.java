/*
 * ButterKnife binding for SendMsgDialog. The constructor fills the dialog's edtComment,
 * panelContainer, btnComment and rootView fields from source. It sends clicks on btn_comment and
 * root_view to onViewClicked through debouncing listeners. It keeps its own references to the two
 * clicked views so that unbind can detach them after clearing the dialog's fields.
 */
package com.raldavan.ydyxmall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class SendMsgDialog_ViewBinding implements Unbinder {
  private SendMsgDialog target;

  private View btnCommentView;
  /**
   * Named apart from the dialog's rootView field but holds the same view; it is used only to
   * remove that view's listener in unbind.
   */
  private View rootViewRef;

  @UiThread
  public SendMsgDialog_ViewBinding(SendMsgDialog target, View source) {
    this.target = target;

    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.panelContainer = Utils.findRequiredViewAsType(source, R.id.panel_container, "field 'panelContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", TextView.class);
    btnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // root_view is both a field and a click target, so it is found once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.root_view, "field 'rootView' and method 'onViewClicked'");
    target.rootView = Utils.castView(view, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    rootViewRef = view;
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
    SendMsgDialog target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtComment = null;
    target.panelContainer = null;
    target.btnComment = null;
    target.rootView = null;

    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    rootViewRef.setOnClickListener(null);
    rootViewRef = null;
  }
}
