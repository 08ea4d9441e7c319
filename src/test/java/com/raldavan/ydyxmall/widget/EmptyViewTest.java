/*
 * Builds an EmptyView on the plain Application and checks that its text and icon fields are bound
 * to its inflated layout.
 */
package com.raldavan.ydyxmall.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.raldavan.ydyxmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmptyViewTest {

  @Test
  public void inflatesItsLayoutAndBindsIconAndText() {
    EmptyView view = new EmptyView(RuntimeEnvironment.getApplication(), R.mipmap.ic_launcher, "暂无数据");
    assertEquals("暂无数据", view.txt.getText().toString());
    // View doesn't override equals, so this checks that the field is the very view inside the
    // layout.
    assertEquals(view.icon, view.findViewById(R.id.icon));
  }
}
