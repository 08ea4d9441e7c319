/*
 * Publishes a post from the discover tab with text, a circle and pictures from the gallery and the
 * camera. It also checks the refusal of an empty post and the limit of nine pictures.
 * openFromDiscover opens the publish screen after draining earlier starts. choose taps the add
 * tile and a source in its popup and returns the picker intent, which the test answers with files
 * it writes itself. Uploads are counted on the stub server, and read fetches each stored URL so
 * its bytes can be compared with what was picked.
 */
package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;
import com.raldavan.ydyxmall.adapter.PhotoGridAdapter;
import com.raldavan.ydyxmall.base.FragmentListAdapter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SendDynamicActivityTest {

  private final StubServer server = TestHost.server();

  @Test
  public void textACircleAndTwoPicturesAreSentAndTheyShowFirstInMyPosts() throws IOException {
    TestHost.register("13712000201");
    SendDynamicActivity send = openFromDiscover();
    ((EditText) send.findViewById(R.id.edt_content)).setText("两张图的动态");
    tag(send, "随手拍").performClick();
    // Counted before any picture is added, so the later check sees exactly the uploads this test
    // caused.
    int uploads = server.hits("img/addCircleImgs");

    // Small, distinct byte contents let each uploaded picture be told apart when read back.
    byte[] album = {1, 2, 3, 4, 5};
    File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
    Files.write(picked.toPath(), album);
    Intent gallery = choose(send, R.id.tv_album);
    assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
    // The gallery answers with the file's Uri as the intent data, as a single pick does.
    shadowOf(send).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    RecyclerView photos = send.findViewById(R.id.image_recycler);
    // The count includes the add tile, so one picture makes 2.
    TestHost.waitFor(() -> photos.getAdapter().getItemCount() == 2);

    byte[] camera = {9, 8, 7, 6};
    Intent capture = choose(send, R.id.tv_camera);
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    // The camera writes to the Uri the app passed as EXTRA_OUTPUT, so the content resolver is made
    // to return these bytes for it.
    shadowOf(send.getContentResolver()).registerInputStream(
        (Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new ByteArrayInputStream(camera));
    // The capture result carries no data; the picture is expected at the output Uri.
    shadowOf(send).receiveResult(capture, Activity.RESULT_OK, null);
    TestHost.waitFor(() -> photos.getAdapter().getItemCount() == 3);
    // Each picture is uploaded once, as soon as it is added.
    assertEquals(uploads + 2, server.hits("img/addCircleImgs"));
    List<String> urls = ((PhotoGridAdapter) photos.getAdapter()).getData();
    // The URLs stay in the order added: the album picture first, the camera picture second.
    assertArrayEquals(album, read(urls.get(0)));
    assertArrayEquals(camera, read(urls.get(1)));

    send.findViewById(R.id.btn_send).performClick();
    TestHost.waitFor(send::isFinishing);
    assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

    // The post list is read from the first page of the dynamics screen.
    DynamicActivity dynamics = Robolectric.buildActivity(DynamicActivity.class).setup().get();
    RecyclerView mine = ((FragmentListAdapter) ((ViewPager) dynamics.findViewById(R.id.vp_dynamic)).getAdapter())
        .getItem(0).getView().findViewById(R.id.rv_caregory_cate);
    // Waits for a laid-out row that has its content view, not just for any row.
    TestHost.waitFor(() -> mine.getChildCount() > 0 && mine.getChildAt(0).findViewById(R.id.tv_content) != null);
    assertEquals("两张图的动态", ((TextView) mine.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    assertEquals("#随手拍#", ((TextView) mine.getChildAt(0).findViewById(R.id.tv_circle)).getText().toString());
    // The new post's picture grid shows both pictures.
    assertEquals(2, ((ViewGroup) mine.getChildAt(0).findViewById(R.id.grid_view)).getChildCount());
  }

  @Test
  public void emptyTextWithoutPicturesIsRefused() {
    TestHost.register("13712000202");
    SendDynamicActivity send = openFromDiscover();
    tag(send, "读书会").performClick();
    // The send count taken before tapping lets the test prove that no request went out.
    int sent = server.hits("dynamicUser/addDynamic");
    send.findViewById(R.id.btn_send).performClick();
    // Gives any request time to be made before the count is compared.
    TestHost.idle(5);
    assertEquals("请编辑动态内容", ShadowToast.getTextOfLatestToast());
    assertEquals(sent, server.hits("dynamicUser/addDynamic"));
  }

  @Test
  public void theGalleryAddsNoMoreThanNinePictures() throws IOException {
    TestHost.register("13712000203");
    SendDynamicActivity send = openFromDiscover();
    RecyclerView photos = send.findViewById(R.id.image_recycler);
    List<String> urls = ((PhotoGridAdapter) photos.getAdapter()).getData();
    pick(send, 1);
    // One picture plus the add tile make 2.
    TestHost.waitFor(() -> urls.size() == 2);
    // Nine more would make ten pictures, one past the limit.
    pick(send, 9);
    TestHost.waitFor(() -> urls.size() >= 9);
    // Extra idling lets any surplus picture land before the check.
    TestHost.idle(2);
    assertEquals(9, photos.getAdapter().getItemCount());
    // With nine pictures in the grid, no empty entry remains among the URLs.
    assertFalse(urls.contains(""));
  }

  /** Picks that many pictures, made by the test, in the gallery. */
  private static void pick(SendDynamicActivity send, int count) throws IOException {
    Intent gallery = choose(send, R.id.tv_album);
    // The first item creates the ClipData with the PNG type and the rest are appended, so clip
    // stays null only when count is 0.
    ClipData clip = null;
    for (int i = 0; i < count; i++) {
      File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + i + ".png");
      // Each file holds a single byte, its index, so no two files have the same content.
      Files.write(picked.toPath(), new byte[] {(byte) i});
      ClipData.Item item = new ClipData.Item(Uri.fromFile(picked));
      if (clip == null) {
        clip = new ClipData("pictures", new String[] {"image/png"}, item);
      } else {
        clip.addItem(item);
      }
    }
    Intent picked = new Intent();
    picked.setClipData(clip);
    // A multiple pick returns the pictures as clip data, with no intent data.
    shadowOf(send).receiveResult(gallery, Activity.RESULT_OK, picked);
  }

  /** Taps the discover tab's publish button, as the user does, and waits for the circles. */
  private static SendDynamicActivity openFromDiscover() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.rb_main_discover).performClick();
    // Gives the discover tab time to finish its own starts.
    TestHost.idle(5);
    // Drains every start queued so far, so TestHost.next below gets the publish screen.
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
    }
    main.findViewById(R.id.float_button).performClick();
    SendDynamicActivity send = TestHost.next(SendDynamicActivity.class);
    ViewGroup tags = send.findViewById(R.id.flow_layout);
    // The circles come from the server, and a tag can only be tapped once they are shown.
    TestHost.waitFor(() -> tags.getChildCount() > 0);
    return send;
  }

  private static android.view.View tag(SendDynamicActivity send, String circle) {
    ViewGroup tags = send.findViewById(R.id.flow_layout);
    for (int i = 0; i < tags.getChildCount(); i++) {
      // Matches a circle by the text of its tag view.
      if (circle.equals(((TextView) tags.getChildAt(i).findViewById(R.id.tag)).getText().toString())) {
        return tags.getChildAt(i);
      }
    }
    // Failing here names the missing circle, instead of a null failing later.
    throw new AssertionError("no circle " + circle);
  }

  /** Taps the add tile, then the source in the popup, and returns the picker the screen started. */
  static Intent choose(SendDynamicActivity send, int source) {
    RecyclerView photos = send.findViewById(R.id.image_recycler);
    // Lets the grid lay out so that its last child is the add tile.
    TestHost.idle(2);
    photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_photo).performClick();
    // The add tile opens a popup whose content view holds the album and camera choices.
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(source).performClick();
    // Consumes the picker start, so the next call to choose sees only its own.
    return shadowOf(send).getNextStartedActivityForResult().intent;
  }

  private byte[] read(String url) throws IOException {
    // Opens the URL the app stored after uploading and returns the bytes served there.
    try (InputStream in = new URL(url).openStream()) {
      return in.readAllBytes();
    }
  }
}
