/*
 * ShopListFragment.onCreateView constructs this binding through ButterKnife.bind, and
 * onDestroyView calls unbind. The constructor fills both fields and wires the city tap; unbind
 * nulls the fields and removes the listener, and a second unbind call throws.
 */
package com.raldavan.ydyxmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

/**
 * Binds the city view and recyclerView; a tap on the city calls onViewClicked. findRequiredViewAsType
 * throws if the view is missing or has another type.
 */
public class ShopListFragment_ViewBinding implements Unbinder {
  private ShopListFragment target;

  /**
   * The city view is kept only so that unbind can remove its click listener.
   */
  private View viewCity;

  public ShopListFragment_ViewBinding(final ShopListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewCity = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopListFragment target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.recyclerView = null;

    viewCity.setOnClickListener(null);
    viewCity = null;
  }
}
