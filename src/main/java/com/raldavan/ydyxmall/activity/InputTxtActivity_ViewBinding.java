/*
 * Connects InputTxtActivity's annotated fields to their views. Clicks on both the back button and
 * the submit button go to the one onViewClicked(View), which tells them apart by id. Each lookup
 * is a required view, so a layout missing any of them fails while binding. unbind clears the
 * fields and detaches both listeners, and it throws if called a second time.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class InputTxtActivity_ViewBinding implements Unbinder {
  private InputTxtActivity target;

  /**
   * Both click views are kept so that unbind can remove their listeners.
   */
  private View btnUpView;

  private View backView;

  public InputTxtActivity_ViewBinding(final InputTxtActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", TextView.class);
    btnUpView = view;
    // The clicked view is passed on, so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InputTxtActivity target = this.target;
    // Setting target to null below means a repeated unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.edt = null;
    target.tvTips = null;
    target.btnUp = null;

    backView.setOnClickListener(null);
    backView = null;
    btnUpView.setOnClickListener(null);
    btnUpView = null;
  }
}
