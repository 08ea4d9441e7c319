/*
 * Presenter-free fragment base. It caches the host activity as context in onCreate and calls the
 * subclass's initData once the activity is created.
 */
package com.raldavan.ydyxmall.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class QBaseFragment extends Fragment {

  public Context context;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Fragment's default returns null, so subclasses override this to supply a view.
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = getActivity();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initData();
  }

  protected abstract void initData();
}
