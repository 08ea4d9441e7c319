/*
 * Looks up the dialog's progress bar and percentage label in a given view and stores them in its
 * fields; unbind clears both and may be called only once.
 */
package com.raldavan.ydyxmall.util;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class DownApkDialog_ViewBinding implements Unbinder {
  private DownApkDialog target;

  public DownApkDialog_ViewBinding(DownApkDialog target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    DownApkDialog target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvProgress = null;
  }
}
