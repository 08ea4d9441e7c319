/*
 * Checks the HTTP layer, ApiClient, ApiService, ParamsSigner and the subscribers, against the stub
 * server. The tests cover an error reply shown as a toast on the login screen, an empty result
 * that reaches handleResult as null, and a refused connection that becomes ApiException 1002. They
 * also cover the MD5 signature over sorted parameters, and a login whose session cookie is kept
 * and sent with a later call.
 */
package com.raldavan.ydyxmall.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.EditText;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;
import com.raldavan.ydyxmall.activity.LoginActivity;
import com.raldavan.ydyxmall.network.bean.MsgObj;
import com.raldavan.ydyxmall.util.ParamsSigner;
import com.raldavan.ydyxmall.util.UserManager;

import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

  private final StubServer server = TestHost.server();

  @Test
  public void anErrorReplyReachesTheUserAsItsMessage() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.et_login_number)).setText("13900000009");
    ((EditText) login.findViewById(R.id.et_login_input_verification_code)).setText("123456");
    login.findViewById(R.id.btn_login).performClick();
    // The server's error message must reach the user as the toast, and the login screen must stay
    // open.
    TestHost.waitFor(() -> "该手机号未注册，请先注册".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(login.isFinishing());
  }

  @Test
  public void anEmptyResultArrivesAsNull() {
    // One-element arrays let the anonymous subscriber set values that the waitFor lambda reads;
    // result starts non-null, so assertNull proves handleResult ran with null.
    boolean[] handled = new boolean[1];
    Object[] result = {"unset"};
    ApiClient.getInstance().sendVerifyCode("13800000003", new ProgressSubscriber<Integer>() {
      @Override
      public void handleResult(Integer code) {
        handled[0] = true;
        result[0] = code;
      }
    });
    TestHost.waitFor(() -> handled[0]);
    assertNull(result[0]);
  }

  @Test
  public void aRefusedConnectionBecomesTheNetworkError() throws Exception {
    String configured = System.getProperty("ydyxmall.server");
    ApiService unreachable;
    // Port 0 lets the system choose a free port; the socket closes at the end of the block, so
    // nothing listens there when the call is made.
    try (ServerSocket closed = new ServerSocket(0)) {
      System.setProperty("ydyxmall.server", "http://127.0.0.1:" + closed.getLocalPort() + "/");
    }
    // The test relies on createRetrofit reading the property when it is created, so the property
    // is restored right after.
    try {
      unreachable = ApiClient.createRetrofit().create(ApiService.class);
    } finally {
      System.setProperty("ydyxmall.server", configured);
    }
    try {
      unreachable.getVersionInfo(ParamsSigner.sign(new HashMap<>()))
          .compose(new HttpResultTransformer<>()).toBlocking().first();
      fail("a refused connection must fail");
    } catch (ApiException e) {
      assertEquals(1002, e.getCode());
      assertEquals("网络异常", e.getMessage());
    }
  }

  @Test
  public void parametersAreSignedOverTheirSortedPairsWithATimestamp() throws Exception {
    Map<String, String> params = new HashMap<>();
    params.put("userId", "2");
    params.put("amount", "10.5");
    Map<String, String> signed = ParamsSigner.sign(params);
    String timestamp = signed.get("timestamp");
    // Pairs are sorted by key and joined as key=value with &: amount, timestamp, userId. The sign
    // is the MD5 of that string in lowercase hex, and %032x pads it to 32 digits because
    // BigInteger drops leading zeros.
    String pairs = "amount=10.5&timestamp=" + timestamp + "&userId=2";
    String md5 = String.format("%032x",
        new BigInteger(1, MessageDigest.getInstance("MD5").digest(pairs.getBytes(StandardCharsets.UTF_8))));
    assertEquals(md5, signed.get("sign"));
    // Four entries: the two given plus timestamp and sign; sign itself is not among the hashed
    // pairs.
    assertEquals(4, signed.size());
  }

  @Test
  public void loginKeepsTheSessionCookieAndSendsItBack() {
    String phone = "13800000002";
    TestHost.login(phone);
    assertEquals("2", UserManager.getInstance().getUserId());
    // The kept cookie list must hold the session cookie, starting with token=.
    assertTrue(UserManager.getInstance().getCookies().iterator().next().startsWith("token="));

    // Binding a bank account is answered only on the logged-in user's own session.
    boolean[] bound = new boolean[1];
    ApiClient.getInstance().addWithdrawAccount("阿杰", phone, "6222020200112233445", "工商银行",
        "330106199001011234", new ProgressSubscriber<MsgObj>() {
          // RxJava calls onCompleted only after a successful call, so an error reply would leave
          // bound false.
          @Override
          public void onCompleted() {
            bound[0] = true;
          }
        });
    TestHost.waitFor(() -> bound[0]);
  }
}
