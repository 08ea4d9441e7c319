/*
 * Connects SendDynamicActivity's annotated fields to the views in the given source view, and
 * routes clicks on the back icon and the send button to its onViewClicked. The constructor looks
 * each view up by id and fails if a required one is missing or has the wrong type. unbind clears
 * every field and click listener so the activity no longer holds them, and calling it a second
 * time throws.
 */
package com.raldavan.ydyxmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SendDynamicActivity_ViewBinding implements Unbinder {
  private SendDynamicActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their click listeners.
   */
  private View viewTitleBarBack;

  private View viewBtnSend;

  public SendDynamicActivity_ViewBinding(final SendDynamicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    viewTitleBarBack = view;
    // Clicks pass through a debouncing listener, so a burst of taps reaches onViewClicked as one
    // click rather than each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.imageRecycler = Utils.findRequiredViewAsType(source, R.id.image_recycler, "field 'imageRecycler'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendDynamicActivity target = this.target;
    // The target is nulled first, so any later call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.edtContent = null;
    target.imageRecycler = null;
    target.flowLayout = null;
    target.btnSend = null;

    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
