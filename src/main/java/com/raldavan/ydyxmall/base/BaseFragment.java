/*
 * Base fragment that wires a presenter to its view. onCreateView inflates getLayoutId() and calls
 * initPresenter, which must set presenter there. onViewCreated attaches it before initView and
 * initData, and onDestroy detaches it. The host activity is kept from onAttach until onDetach.
 */
package com.raldavan.ydyxmall.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment<T extends BasePresenter>  extends Fragment implements  BaseView{
    protected Activity activity;
    protected T presenter;
  @Override public void onAttach(Activity activity) {
    this.activity = activity;
    super.onAttach(activity);
  }

  protected abstract int getLayoutId();
  protected abstract void initPresenter();
  protected abstract void initView(View v);
  protected abstract void initData();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflated with no parent, so the root's layout_ attributes are not resolved against
    // container.
    View view = inflater.inflate(getLayoutId(),null);
    initPresenter();
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if(presenter!=null){
      presenter.attachView(this);
    }
    initView(view);
    initData();
  }

  @Override public void onDetach() {
    activity = null;
    super.onDetach();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if(presenter!=null) {
      presenter.detachView();
    }
  }
}
