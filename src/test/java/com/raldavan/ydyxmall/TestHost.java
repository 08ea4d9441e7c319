package com.raldavan.ydyxmall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.raldavan.ydyxmall.util.DownloadHelper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import server.StubServer;

/**
 * The tests' host: one server stand-in for the whole run with the app pointed at it, the main looper
 * driven while background calls finish, and the download service that Robolectric doesn't bind itself.
 */
public final class TestHost {

  private static StubServer server;
  private static IBinder downloads;

  public static synchronized StubServer server() {
    if (server == null) {
      try {
        server = new StubServer(0).start();
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
      System.setProperty("ydyxmall.server", server.url());
    }
    return server;
  }

  /** Runs the main looper, 10 ms of its clock at a time, until the condition holds (5 s of clock at most). */
  public static void waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      step();
    }
    if (!condition.getAsBoolean()) {
      throw new AssertionError("condition not met in time");
    }
  }

  /** Runs the main looper for the given number of 10 ms steps, letting background calls answer. */
  public static void idle(int steps) {
    for (int i = 0; i < steps; i++) {
      step();
    }
  }

  private static void step() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    try {
      Thread.sleep(20);
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Binds FileDownloader's service (one for the run, like the library's own static client) to the app,
   * as Android would, gives the device free storage, and
   * gives DownloadHelper this test's application and FileProvider this test's folders: their static
   * caches would otherwise still hold an earlier test's, as in a reused process.
   */
  public static void serveDownloads() {
    Application app = RuntimeEnvironment.getApplication();
    DownloadHelper.appContext = app;
    ShadowStatFs.registerStats("/", 100_000, 100_000, 100_000);
    try {
      Field roots = FileProvider.class.getDeclaredField("sCache");
      roots.setAccessible(true);
      ((Map<?, ?>) roots.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    if (downloads == null) {
      downloads = Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent());
    }
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads);
  }
}
