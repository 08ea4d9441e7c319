/*
 * Base class for dialog fragments that appear as a full-width panel pinned to the bottom of the
 * screen. Subclasses supply the layout and bind it in initView. The hooks for height, dim,
 * outside-touch cancelling and tag can be overridden, and onStart applies them to the dialog
 * window each time the dialog starts.
 */
package com.raldavan.ydyxmall.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.raldavan.ydyxmall.R;

public abstract class BaseBottomDialog extends DialogFragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The title feature is requested here, before the returned view becomes the dialog's content,
    // because window features cannot be requested once content has been added.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getDialog().setCanceledOnTouchOutside(isCancelableOnTouchOutside());
    View view = inflater.inflate(getLayoutId(), container, false);
    initView(view);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.dimAmount = getDimAmount();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    // A positive value is a fixed height in pixels, so 600 gives a 600-pixel panel. The default of
    // -1 fails this test and gives WRAP_CONTENT.
    if (getDialogHeight() > 0) {
      lp.height = getDialogHeight();
    } else {
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }
    lp.gravity = Gravity.BOTTOM;
    window.setAttributes(lp);
  }

  public abstract int getLayoutId();

  public abstract void initView(View view);

  public int getDialogHeight() {
    return -1;
  }

  public float getDimAmount() {
    return 0.2f;
  }

  public boolean isCancelableOnTouchOutside() {
    return true;
  }

  public String getDialogTag() {
    return "base_bottom_dialog";
  }

  public void showDialog(FragmentManager fm) {
    show(fm, getDialogTag());
  }

}
