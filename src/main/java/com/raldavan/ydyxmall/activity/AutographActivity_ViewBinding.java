/*
 * Connects AutographActivity's annotated fields and its click handler to the views of its layout,
 * and undoes that link on unbind. The constructor looks up each view by id in the source view and
 * casts it to the field's type. It also sets debouncing click listeners on the back arrow and the
 * submit button, and both route to onViewClicked. Those two clickable views are kept here so that
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class AutographActivity_ViewBinding implements Unbinder {
  private AutographActivity target;

  private View backView;

  private View submitView;

  public AutographActivity_ViewBinding(final AutographActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent, so a layout that drops this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AutographActivity target = this.target;
    // A second unbind is rejected because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.etContent = null;
    target.tvCount = null;
    target.btnSubmit = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
