/*
 * Drives the 我的 tab of MainActivity and the settings screen it opens. One test checks the guest
 * view, then registers while the activity is paused. The name must update then, and a balance set
 * on the stub server must appear after resume. Another logs out through the settings dialog and
 * expects the guest view back on the same activity. The last resets Glide's statics by reflection,
 * waits for images in Glide's disk cache folder, and expects the clear-cache setting to empty that
 * folder.
 */
package com.raldavan.ydyxmall.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;
import com.raldavan.ydyxmall.activity.SettingActivity;
import com.raldavan.ydyxmall.util.ViewHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFragmentTest {

  private final StubServer server = TestHost.server();

  @Test
  public void theGuestViewTurnsIntoTheUsersNameAndFigures() {
    // The controller is kept, not just the activity, so the test can pause and resume it.
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    main.get().findViewById(R.id.rb_main_my).performClick();
    TestHost.idle(1);
    assertGuestView(main.get());

    main.pause();
    String id = TestHost.register("13710000201");
    // The name must update while the activity is still paused.
    TestHost.waitFor(() -> "用户0201".equals(text(main.get(), R.id.tv_fragment_my_name)));
    server.setBalance(id, 12.5);
    main.resume();
    // A balance of 12.5 must show with two decimals as 12.50, and only after resume.
    TestHost.waitFor(() -> "12.50".equals(text(main.get(), R.id.tv_qb)));
    // Logged in, the status line is hidden.
    assertEquals(View.GONE, main.get().findViewById(R.id.tv_fragment_my_status).getVisibility());
  }

  @Test
  public void loggingOutClearsTheUserAndShowsTheGuestView() {
    TestHost.register("13710000202");
    MainActivity main = openMe();
    TestHost.waitFor(() -> "用户0202".equals(text(main, R.id.tv_fragment_my_name)));

    SettingActivity setting = openSetting(main);
    setting.findViewById(R.id.login_out).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    TestHost.idle(1);
    assertTrue(setting.isFinishing());
    assertFalse(ViewHelper.isUserIdValid());
    // The MainActivity opened before logout must itself switch back to the guest view.
    assertGuestView(main);
  }

  @Test
  public void clearingTheCacheEmptiesIt() throws ReflectiveOperationException {
    // Glide is reset before the app loads any image, so the cache folder below belongs to this
    // test.
    freshGlide();
    TestHost.register("13710000203");
    MainActivity main = openMe();
    // image_manager_disk_cache is Glide's default disk cache folder under the app's cache
    // directory.
    File cache = new File(main.getCacheDir(), "image_manager_disk_cache");
    // More than one entry: DiskLruCache keeps a journal file, so at least one cached image must be
    // there besides it.
    TestHost.waitFor(() -> cache.list() != null && cache.list().length > 1);

    openSetting(main).findViewById(R.id.rl_setting_clear_cache).performClick();
    // startsWith allows more text after 已清除缓存 in the toast.
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已清除缓存"));
    // Either the folder is gone, where list() gives null, or it is empty.
    TestHost.waitFor(() -> cache.list() == null || cache.list().length == 0);
  }

  /**
   * Glide keeps its instance and its disk cache (in the first test's cache folder) in statics, as in a
   * reused process: this test's app starts without them, as a new process would (Glide made at once
   * for this application, as request managers of earlier tests would make it for theirs).
   */
  private static void freshGlide() throws ReflectiveOperationException {
    // getDeclaredMethod with setAccessible reaches tearDown whatever its access; it is static,
    // hence invoke(null).
    Method tearDown = Glide.class.getDeclaredMethod("tearDown");
    tearDown.setAccessible(true);
    tearDown.invoke(null);
    // The static wrapper field is set to null, so that no disk cache from an earlier test remains
    // held there.
    Field diskCache = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
    diskCache.setAccessible(true);
    diskCache.set(null, null);
    Glide.get(RuntimeEnvironment.getApplication());
  }

  private static MainActivity openMe() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.rb_main_my).performClick();
    TestHost.idle(1);
    return main;
  }

  private static SettingActivity openSetting(MainActivity main) {
    TestHost.idle(1);
    main.findViewById(R.id.rl_my_setting).performClick();
    return TestHost.next(SettingActivity.class);
  }

  private static void assertGuestView(MainActivity main) {
    assertEquals(View.VISIBLE, main.findViewById(R.id.tv_fragment_my_status).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.tv_fragment_my_name).getVisibility());
    // A guest's balance shows as 0, not 0.00.
    assertEquals("0", text(main, R.id.tv_qb));
  }

  private static String text(MainActivity main, int id) {
    return ((TextView) main.findViewById(id)).getText().toString();
  }
}
