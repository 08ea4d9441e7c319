/*
 * Fixes the order of setup for a screen. The layout from getLayoutId is set first, then a series
 * of hooks runs; they are empty here, so a subclass overrides only those it needs. context and
 * activity both point at the activity itself.
 */
package com.raldavan.ydyxmall.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * 带标题栏的界面：onCreate依次调用 initPresenter、init、initViews/initView、initTitle、
 * setupViews、initContent、initData，子类只实现需要的步骤
 */
public abstract class BaseTitleActivity<T> extends BaseActivity implements BaseView {

  protected Context context;
  protected Activity activity;
  protected T presenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Both are assigned before super.onCreate, so they are already set for any code that runs
    // inside it.
    context = this;
    activity = this;
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    initPresenter();
    init();
    initViews();
    initView();
    initTitle();
    setupViews();
    initContent();
    initData();
  }

  protected abstract int getLayoutId();

  protected void initPresenter() {
  }

  protected void init() {
  }

  protected void initViews() {
  }

  protected void initView() {
  }

  protected void initTitle() {
  }

  protected void setupViews() {
  }

  protected void initContent() {
  }

  @Override protected void initData() {
  }

  @Override public void showMessage(String msg) {
  }

  public void onMessage(String res) {
  }

  public void onUpdate(String newUrl) {
  }

  public void onExtraData(String key) {
  }
}
