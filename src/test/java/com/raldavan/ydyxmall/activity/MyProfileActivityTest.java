/*
 * Edits the nickname, signature and avatar from the profile screen and checks that each reaches
 * the server and the mine page. The child screens' results are handed back to the profile by hand
 * through answer. The avatar uses a one-colour picture made by picture and is checked by drawing
 * the view in shows. The last step logs in again and reopens the profile to see the stored values;
 * picture and shows are package-visible for other tests.
 */
package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics makes Bitmap and Canvas really draw, which shows needs in order to read a pixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyProfileActivityTest {

  /**
   * An opaque colour for the test picture; its channels are red 16, green 160 and blue 240.
   */
  private static final int PICTURE = 0xFF10A0F0;

  @Test
  public void aNewNicknameSignatureAndAvatarReachTheServerAndShowOnTheMePage() throws IOException {
    TestHost.register("13710000101");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.rb_main_my).performClick();
    MyProfileActivity profile = openProfile(main);

    profile.findViewById(R.id.item_profile_nickname).performClick();
    InputTxtActivity nickname = TestHost.next(InputTxtActivity.class);
    ((EditText) nickname.findViewById(R.id.edt)).setText("新昵称");
    nickname.findViewById(R.id.btn_up).performClick();
    TestHost.waitFor(nickname::isFinishing);
    // The profile learns of the new nickname through the result the input screen set.
    answer(profile, nickname);

    // Lets the profile handle that result before the next item is tapped.
    TestHost.idle(1);
    profile.findViewById(R.id.item_profile_autograph).performClick();
    AutographActivity autograph = TestHost.next(AutographActivity.class);
    ((EditText) autograph.findViewById(R.id.et_content)).setText("新签名");
    autograph.findViewById(R.id.btn_submit).performClick();
    answer(profile, autograph);
    TestHost.waitFor(() -> "新签名".equals(summary(profile, R.id.item_profile_autograph)));

    profile.findViewById(R.id.iv_profile_head).performClick();
    // Taken from the application, where the profile's start of the picker is recorded.
    Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    // Answers the picker with a file Uri for the one-colour picture.
    shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
    TestHost.waitFor(() -> shows(profile.findViewById(R.id.iv_profile_head)));

    // The mine page of the same main screen must show the new name and avatar too.
    TestHost.waitFor(() -> "新昵称".equals(((TextView) main.findViewById(R.id.tv_fragment_my_name)).getText().toString())
        && shows(main.findViewById(R.id.cv_fragment_my_icon)));

    // Logging in again refetches the user, so the reopened profile shows what the server stored.
    TestHost.login("13710000101");
    MyProfileActivity again = openProfile(main);
    assertEquals("新昵称", summary(again, R.id.item_profile_nickname));
    assertEquals("新签名", summary(again, R.id.item_profile_autograph));
    TestHost.waitFor(() -> shows(again.findViewById(R.id.iv_profile_head)));
  }

  private static MyProfileActivity openProfile(MainActivity main) {
    TestHost.idle(1);
    main.findViewById(R.id.rl_my_personal_data).performClick();
    MyProfileActivity profile = TestHost.next(MyProfileActivity.class);
    // A filled phone summary is the sign that the profile's user data has loaded.
    TestHost.waitFor(() -> !summary(profile, R.id.item_profile_phone).isEmpty());
    return profile;
  }

  /** Hands a finished screen's result to the screen that started it, as Android would. */
  private static void answer(Activity caller, Activity screen) {
    // The started intent, result code and result data are replayed into the caller's
    // onActivityResult.
    shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
  }

  private static String summary(Activity screen, int item) {
    return ((TextView) screen.findViewById(item).findViewById(R.id.tv_item_summary)).getText().toString();
  }

  /** A gallery picture of one colour, as the system's picker would hand it. */
  static File picture() throws IOException {
    // Uses the same file name each time, so a second call overwrites the first picture.
    File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.png");
    Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(PICTURE);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  /** Whether the view, drawn as it shows, has the picture's colour at its centre. */
  static boolean shows(View view) {
    // The view must already be laid out; a zero width or height makes createBitmap throw.
    Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(drawn));
    int pixel = drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    // Each channel may differ by less than 24, e.g. a red of 35 passes (19 off 16) but 40 fails
    // (24 off).
    return Math.abs(Color.red(pixel) - Color.red(PICTURE)) < 24 && Math.abs(Color.green(pixel) - Color.green(PICTURE)) < 24
        && Math.abs(Color.blue(pixel) - Color.blue(PICTURE)) < 24;
  }
}
