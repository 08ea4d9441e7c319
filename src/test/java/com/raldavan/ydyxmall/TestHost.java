package com.raldavan.ydyxmall;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.raldavan.ydyxmall.activity.LoginActivity;
import com.raldavan.ydyxmall.activity.RegisterActivity;
import com.raldavan.ydyxmall.util.DownloadHelper;
import com.raldavan.ydyxmall.util.RxBus;
import com.raldavan.ydyxmall.util.UserManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import server.StubServer;

/**
 * The tests' host: one server stand-in for the whole run with the app pointed at it, the main looper
 * driven while background calls finish, and the download service that Robolectric doesn't bind itself.
 */
public final class TestHost {

  private static StubServer server;
  private static IBinder downloads;
  private static Application application;

  public static synchronized StubServer server() {
    if (RuntimeEnvironment.getApplication() != application) {
      application = RuntimeEnvironment.getApplication();
      startAfresh();
    }
    if (server == null) {
      try {
        server = new StubServer(0).start();
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    // Each Robolectric sandbox (tests in another graphics mode get their own) loads its own TestHost and server:
    // the app's clients made in this test must reach this one.
    System.setProperty("ydyxmall.server", server.url());
    return server;
  }

  /**
   * Each test starts as a new process of the app would (Robolectric gives each a new application but keeps the
   * classes' static state): ButterKnife's taps on (a test that ends between a tap and the next looper step leaves
   * them off), and the app's RxBus and EventBus without the screens of earlier tests, which Robolectric never
   * destroys and which would otherwise still answer this test's events (each of their discover pages
   * reposting one, each of their main screens opening the pay password screen).
   */
  private static void startAfresh() {
    try {
      Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
      enabled.setAccessible(true);
      enabled.set(null, true);
      Field bus = RxBus.class.getDeclaredField("bus");
      bus.setAccessible(true);
      bus.set(RxBus.getDefault(), new SerializedSubject<>(PublishSubject.create()));
      Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
      subscribers.setAccessible(true);
      for (Object screen : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
        EventBus.getDefault().unregister(screen);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Allows location and puts the device by the West Lake, next to 湖畔咖啡（西湖店）: one position for every test,
   * since the app keeps the first fix of the process (LocationHelper.lastLocation).
   */
  public static void placeDevice() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(30.2590);
    here.setLongitude(120.1425);
    LocationManager locations = app.getSystemService(LocationManager.class);
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(locations).simulateLocation(here);
  }

  /** Logs the phone's user in through LoginActivity as a user does: asks for a code, types it and taps login. */
  public static void login(String phone) {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    typeCode(login, R.id.et_login_number, R.id.tv_login_verification_code, R.id.et_login_input_verification_code, phone);
    login.findViewById(R.id.btn_login).performClick();
    waitFor(login::isFinishing);
  }

  /** Registers a new user for the phone through RegisterActivity (which logs it in) and returns its id. */
  public static String register(String phone) {
    RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    typeCode(register, R.id.et_register_number, R.id.tv_register_verification_code,
        R.id.et_register_input_verification_code, phone);
    ((EditText) register.findViewById(R.id.et_register_verify)).setText("pass1234");
    register.findViewById(R.id.btn_register).performClick();
    waitFor(register::isFinishing);
    return UserManager.getInstance().getUserId();
  }

  /** Types the phone, taps the code button, waits for the SMS the server sends and types its code. */
  public static void typeCode(Activity screen, int phoneField, int codeButton, int codeField, String phone) {
    ((EditText) screen.findViewById(phoneField)).setText(phone);
    String earlier = server().smsCode(phone);
    screen.findViewById(codeButton).performClick();
    waitFor(() -> server().smsCode(phone) != null && !server().smsCode(phone).equals(earlier));
    ((EditText) screen.findViewById(codeField)).setText(server().smsCode(phone));
  }

  /** Builds and starts the screen the app started last, as Android would; it must be of the given class. */
  public static <T extends Activity> T next(Class<T> type) {
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    Assert.assertNotNull("no screen started", started);
    Assert.assertEquals(type.getName(), started.getComponent().getClassName());
    return Robolectric.buildActivity(type, started).setup().get();
  }

  /** Taps the main screen's 我的 tab, then the entry on it, and builds the screen that the entry starts. */
  public static <T extends Activity> T fromMyTab(MainActivity main, int entry, Class<T> type) {
    main.findViewById(R.id.rb_main_my).performClick();
    idle(1);
    main.findViewById(entry).performClick();
    return next(type);
  }

  /** The texts of the shown views with the id in the children of the group (a list's rows), in order. */
  public static List<String> texts(ViewGroup group, int id) {
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < group.getChildCount(); i++) {
      TextView text = group.getChildAt(i).findViewById(id);
      if (text != null && text.isShown()) {
        texts.add(text.getText().toString());
      }
    }
    return texts;
  }

  /**
   * Runs the main looper, 10 ms of its clock at a time, until the condition holds (5 s of clock at most); at
   * least once, so that a tap's debounce ends before the next tap even when a background answer came first.
   */
  public static void waitFor(BooleanSupplier condition) {
    step();
    for (int i = 1; i < 500 && !condition.getAsBoolean(); i++) {
      step();
    }
    if (!condition.getAsBoolean()) {
      throw new AssertionError("condition not met in time");
    }
  }

  /**
   * A finger pulls the layout's list down from its top and lets go. Robolectric draws no frames, so the spinner's
   * settling animation is ended as its last frame would end it; the layout then tells its refresh listener.
   */
  public static void pullDown(ViewGroup layout) {
    long now = SystemClock.uptimeMillis();
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
    for (int y = 120; y <= 900; y += 20) {
      layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
    }
    layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 900, 0));
    for (int i = 0; i < layout.getChildCount(); i++) {
      if (layout.getChildAt(i).getAnimation() != null) {
        try {
          Method end = View.class.getDeclaredMethod("onAnimationEnd");
          end.setAccessible(true);
          end.invoke(layout.getChildAt(i));
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
      }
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
