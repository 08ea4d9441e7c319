/*
 * Follows the app's launch path in order. start grants location permissions and sets a device
 * position before anything launches, so the first screen can already see them. It then finds the
 * launcher activity by reading the manifest text, shows that activity, advances main-looper time
 * and shows one follow-up activity if one was started. Only one follow-up is taken; any activity
 * started by that second screen is not followed. print renders whichever screen is current at the
 * end.
 */
package com.raldavan.ydyxmall;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example (README): Robolectric hosts the app against the server stand-in, starts the
 * manifest's launcher, lets the splash time pass, prints the screen that shows with its texts and
 * saves it as target/start-screen.png. Run it with `mvn -B test -Dtest=StartExample`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {


  @Test
  public void start() throws Exception {
    System.out.println("server stand-in at " + TestHost.server().url());
    Application app = RuntimeEnvironment.getApplication();
    // The device: location allowed, at a position near the stand-in's shops.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(30.2741);
    here.setLongitude(120.1551);
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(app, launcherActivity(app.getPackageName()));
    Activity screen = show(launcher);
    // idleFor moves the paused main looper's clock forward three seconds, running anything posted
    // with a delay inside that window.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    Intent next = shadowOf(app).getNextStartedActivity();
    // A null intent means the first screen started nothing else, so that first screen is the one
    // printed.
    if (next != null) {
      screen = show(next);
    }
    print(screen);
  }

  /** The manifest's activity whose intent filter has the LAUNCHER category, as a launcher finds it. */
  private static String launcherActivity(String packageName) throws Exception {
    String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
    // The tempered group ((?!</activity>).)*? stops the match from crossing an activity's closing
    // tag, so the LAUNCHER category it finds belongs to the same activity element. DOTALL lets the
    // match span lines. android:name must be the first attribute after <activity.
    Matcher launcher = Pattern.compile("<activity\\s+android:name=\"([^\"]+)\"((?!</activity>).)*?" + Intent.CATEGORY_LAUNCHER,
        Pattern.DOTALL).matcher(manifest);
    if (!launcher.find()) {
      throw new IllegalStateException("no launcher activity in the manifest");
    }
    // Relative names get the package prefixed: .ui.Start in package com.raldavan.ydyxmall becomes
    // com.raldavan.ydyxmall.ui.Start.
    return launcher.group(1).startsWith(".") ? packageName + launcher.group(1) : launcher.group(1);
  }

  private static Activity show(Intent intent) throws ClassNotFoundException {
    // The class comes from the intent's explicit component, so the intent must name a class. setup
    // then runs create, start and resume and makes the activity visible.
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    System.out.println("started " + type.getSimpleName());
    TestHost.idle(100);
    return activity;
  }

  private static void print(Activity screen) throws Exception {
    View root = screen.getWindow().getDecorView();
    System.out.println("screen: " + screen.getClass().getName());
    printTexts(root);
    // The bitmap matches the decor view's laid-out size, and native graphics mode makes draw
    // produce real pixels.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("saved target/start-screen.png (" + root.getWidth() + "x" + root.getHeight() + ")");
  }

  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Empty TextViews are left out of the listing.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  text: " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
