/*
 * Placeholder view that shows an icon and a line of text, both passed to the constructor and
 * applied once when the layout is inflated.
 */
package com.raldavan.ydyxmall.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldavan.ydyxmall.R;

public class EmptyView extends LinearLayout {

  @BindView(R.id.icon)
  ImageView icon;
  @BindView(R.id.txt)
  TextView txt;

  private Context context;
  private int iconRes;
  private String text;

  public EmptyView(Context context, int iconRes, String text) {
    super(context);
    this.context = context;
    this.iconRes = iconRes;
    this.text = text;
    initView();
  }

  private void initView() {
    View rootView = LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
    // Inflating with attachToRoot set returns this view itself, so this call binds this view's
    // annotated fields. It has to run before icon and txt are used.
    ButterKnife.bind(rootView);
    icon.setBackgroundResource(iconRes);
    txt.setText(text);
  }


}
