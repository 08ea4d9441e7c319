/*
 * Base activity that records itself in App for its lifetime. It owns at most one TakePhoto,
 * created on first request and fed activity results. Subclasses override the three empty result
 * callbacks.
 */
package com.raldavan.ydyxmall.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.raldavan.ydyxmall.app.App;

/**
 * 所有界面的根：登记到App，并提供拍照/选图（结果回到takeSuccess等方法）
 */
public class RootActivity extends AppCompatActivity implements TakePhoto.TakeResultListener {

  private TakePhoto takePhoto;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    App.getInstance().addActivity(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // This pairs with addActivity in onCreate, so App keeps only activities that have not been
    // destroyed.
    App.getInstance().removeActivity(this);
  }

  public TakePhoto getTakePhoto() {
    // Created lazily, with this activity as both the host and the result listener.
    if (takePhoto == null) {
      takePhoto = new TakePhotoImpl(this, this);
    }
    return takePhoto;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are not forwarded until getTakePhoto has been called at least once.
    if (takePhoto != null) {
      takePhoto.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override public void takeSuccess(TResult result) {
  }

  @Override public void takeFail(TResult result, String msg) {
  }

  @Override public void takeCancel() {
  }
}
