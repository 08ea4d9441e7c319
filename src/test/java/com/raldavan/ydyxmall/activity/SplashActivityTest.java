/*
 * Drives the splash screen against the stub server's version endpoint. It covers no update, a late
 * answer, normal and forced updates accepted or refused, and an update whose APK download fails.
 * Most tests set the latest version on the stub server, build the activity, wait for the version
 * request or the update dialog, tap a button, and then inspect started intents, toasts and
 * dialogs. The @After method puts the version back to code 1 with no delay, so each test starts
 * from a server that offers nothing newer.
 */
package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;
import com.raldavan.ydyxmall.util.DownloadHelper;
import com.raldavan.ydyxmall.widget.UpdateDialog;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  private final StubServer server = TestHost.server();
  private final Application app = RuntimeEnvironment.getApplication();

  @After
  public void restoreLatestVersion() {
    // Code 1, name 1.0 and minimum 1 is the no-update state the first test relies on. The zero
    // delay undoes the 1000 ms delay of the late-answer test.
    server.setLatestVersion(1, "1.0", 1);
    server.delay("version/getVersionInfo.htm", 0);
  }

  @Test
  public void withNoNewerVersionTheMainScreenOpensAfterTheSplashDelay() {
    // Counts version requests before building the activity, so the wait below ends only on a
    // request made by this splash and not on hits from earlier tests.
    int asked = server.hits("version/getVersionInfo.htm");
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    TestHost.waitFor(() -> server.hits("version/getVersionInfo.htm") > asked);
    // The version answer has arrived, yet nothing is started until the splash delay has run.
    assertNull(shadowOf(app).getNextStartedActivity());

    // Advancing the main looper 3 seconds fires the splash's posted timer. The test only bounds
    // that delay at 3 seconds; it does not pin its exact length.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void anUpdateAnsweredAfterTheSplashDelayShowsNoDialogOnTheClosedSplash() {
    server.setLatestVersion(2, "1.1", 1);
    // The 1000 ms delay keeps the version answer in flight while the looper is pushed past the
    // splash delay, so the answer lands on an activity that is already finishing.
    server.delay("version/getVersionInfo.htm", 1000);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());

    // Gives the delayed answer time to arrive. No dialog may then appear over the finished splash.
    TestHost.idle(100);
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void normalUpdateHandsTheApkToTheDownloadAndOpensTheMainScreen() {
    server.setLatestVersion(2, "1.1", 1);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    UpdateDialog dialog = updateDialog();
    // The dialog title carries the new version name with a V prefix, here V1.1 from
    // setLatestVersion.
    assertTrue(((TextView) dialog.findViewById(R.id.title)).getText().toString().contains("V1.1"));

    // Download serving is switched on before the tap, so the APK request started by the tap can be
    // answered.
    TestHost.serveDownloads();
    dialog.findViewById(R.id.btn_ok).performClick();
    // A normal update does not hold the user back. The main screen starts at once, and the
    // download runs on behind a toast.
    assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
    assertEquals("正在下载", ShadowToast.getTextOfLatestToast());

    Intent install = waitForInstall();
    // The APK is saved in the external cache as package name plus version name plus .apk, and its
    // length must be 32 × 1024 = 32768 bytes.
    File apk = new File(DownloadHelper.appContext.getExternalCacheDir(), app.getPackageName() + "1.1.apk");
    assertEquals(32 * 1024, apk.length());
    assertTrue(install.getData().toString().endsWith(apk.getName()));
  }

  @Test
  public void normalUpdateLaterOpensTheMainScreen() {
    server.setLatestVersion(2, "1.1", 1);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Cancelling a normal update goes straight to the main screen.
    updateDialog().findViewById(R.id.btn_cancel).performClick();
    assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void forcedUpdateDownloadsWithProgressAndInstalls() {
    // A minimum code equal to the latest code (3) is what these tests use for a forced update.
    // With minimum 1, as above, the normal path is taken.
    server.setLatestVersion(3, "2.0", 3);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    TestHost.serveDownloads();
    updateDialog().findViewById(R.id.btn_ok).performClick();
    // Instead of starting the main screen, a forced update replaces the choice with a dialog that
    // holds a progress bar.
    assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.progress_bar) != null);

    Intent install = waitForInstall();
    assertTrue(install.getData().toString().endsWith(app.getPackageName() + "2.0.apk"));
    assertTrue(splash.isFinishing());
  }

  @Test
  public void forcedUpdateRefusedExitsWithoutTheMainScreen() {
    server.setLatestVersion(3, "2.0", 3);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    updateDialog().findViewById(R.id.btn_cancel).performClick();
    assertTrue(splash.isFinishing());
    // Even after the splash delay has passed, the refused forced update starts nothing.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void normalUpdateWhoseApkIsGoneEndsTheDownloadWithAFailureNotice() {
    updateWithTheApkGone(2, "1.1", 1);
    // On the normal path the failure is reported by toast, and no notification is left behind.
    TestHost.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
  }

  @Test
  public void forcedUpdateWhoseApkIsGoneShowsTheFailureAndLetsTheDialogGo() {
    updateWithTheApkGone(3, "2.0", 3);
    Dialog downApk = ShadowDialog.getLatestDialog();
    TextView progress = downApk.findViewById(R.id.tv_progress);
    // On the forced path the failure text goes into the download dialog's progress view instead.
    TestHost.waitFor(() -> "下载失败".equals(progress.getText().toString()));
    // Once the download has failed, back must be able to dismiss the download dialog.
    downApk.onBackPressed();
    assertFalse(downApk.isShowing());
  }

  /** Shows the update to the version, then takes its APK away (the server now names another) and taps the update. */
  private void updateWithTheApkGone(int code, String name, int minCode) {
    server.setLatestVersion(code, name, minCode);
    Robolectric.buildActivity(SplashActivity.class).setup();
    UpdateDialog dialog = updateDialog();
    // The rename comes only after the dialog is up, so the dialog still showed the old name while
    // the tap downloads against the changed one.
    server.setLatestVersion(code, name + ".1", minCode);
    TestHost.serveDownloads();
    dialog.findViewById(R.id.btn_ok).performClick();
  }

  private UpdateDialog updateDialog() {
    // Waits because the version answer arrives asynchronously. Every caller relies on the dialog
    // not closing on an outside touch.
    TestHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
    return dialog;
  }

  /**
   * The one-element array lets the lambda hand its result out.
   */
  private Intent waitForInstall() {
    Intent[] install = new Intent[1];
    TestHost.waitFor(() -> {
      // Drains every started intent on each poll, because the main screen can be started ahead of
      // the install view intent. The last ACTION_VIEW intent seen is kept.
      for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
        if (Intent.ACTION_VIEW.equals(started.getAction())) {
          install[0] = started;
        }
      }
      return install[0] != null;
    });
    // The install intent must carry the Android package-archive MIME type.
    assertEquals("application/vnd.android.package-archive", install[0].getType());
    return install[0];
  }
}
