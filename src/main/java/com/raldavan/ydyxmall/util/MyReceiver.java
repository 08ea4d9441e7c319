/*
 * Handles push-service broadcasts: it logs every incoming intent with its extras, then branches on
 * the action. Only a custom message and an opened notification lead to further work; registration,
 * received notifications, rich-push callbacks and connection changes are only logged, and unknown
 * actions are logged as unhandled. An opened notification becomes an activity launch chosen by the
 * "type" field of the extra JSON. Any exception thrown while handling is caught and logged rather
 * than propagated.
 */
package com.raldavan.ydyxmall.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.activity.ConuponDetailSrevocationActivity;
import com.raldavan.ydyxmall.activity.DynamicActivity;
import com.raldavan.ydyxmall.activity.MyCouponActivity;
import com.raldavan.ydyxmall.event.MarkerEvent;
import com.raldavan.ydyxmall.event.ValueBox;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            Bundle bundle = intent.getExtras();
            // The bundle is printed before any action check, so a null extras bundle throws here
            // and lands in the catch.
            LogUtils.dTag("JIGUANG-Example", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.dTag("JIGUANG-Example", "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                // The message text is only logged here; handleCustomMessage then receives the same
                // bundle.
                LogUtils.dTag("JIGUANG-Example", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                handleCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.dTag("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.dTag("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.dTag("JIGUANG-Example", "[MyReceiver] 用户点击打开了通知");

                handleNotificationOpened(context, bundle);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.dTag("JIGUANG-Example", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // A missing extra reads as disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.wTag("JIGUANG-Example", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.dTag("JIGUANG-Example", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            LogUtils.eTag("JIGUANG-Example", e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra. NOTIFICATION_ID and CONNECTION_CHANGE are read with their
        // typed getters, EXTRA is expanded from JSON, and every other key is printed as its plain
        // string value.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA is logged and skipped, adding no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.iTag("JIGUANG-Example", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each inner JSON key gets its own line under the EXTRA key, e.g.
                        // {"type":"coupon_lost"} yields "key:cn.jpush.android.EXTRA, value: [type
                        // - coupon_lost]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON adds nothing for this key, and the loop carries on with the
                    // remaining keys.
                    LogUtils.eTag("JIGUANG-Example", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }

        }
        return sb.toString();
    }


    private void handleCustomMessage(Context context, Bundle bundle) {
    }

    /**
     * Throws JSONException when the extra is not valid JSON or lacks "type"; onReceive catches it,
     * so nothing opens in that case.
     */
    private static void handleNotificationOpened(Context context, Bundle bundle) throws JSONException {
        // Without an EXTRA key, the whole bundle goes to DynamicActivity unchanged.
        if (!bundle.containsKey("cn.jpush.android.EXTRA")) {
            Intent i = new Intent(context, DynamicActivity.class);
            i.putExtras(bundle);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            return;
        }

        String extra = bundle.getString("cn.jpush.android.EXTRA");

        JSONObject jsonObject = new JSONObject(extra);
        String type = jsonObject.getString("type");

        if (!TextUtils.isEmpty(type)) {
            Intent intent = null;
            // Each known type adds a "Notification" entry holding the type name to the bundle and
            // copies it into the intent. An unknown type leaves intent null, so nothing is
            // started.
            switch (type) {
                case "coupon_lost":
                    intent = new Intent(context, MyCouponActivity.class);
                    bundle.putString("Notification", "coupon_lost");
                    intent.putExtras(bundle);
                    // NEW_TASK is required to start an activity from a receiver's context, and
                    // CLEAR_TOP removes any activities above an existing instance of the target.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case "coupon_c_verification":
                    // Only this type posts events, and both are posted before the coupon screen
                    // starts.
                    EventBus.getDefault().post(new ValueBox(1));
                    EventBus.getDefault().post(new MarkerEvent());
                    intent = new Intent(context, MyCouponActivity.class);
                    bundle.putString("Notification", "coupon_c_verification");
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case "new_appraise":
                    intent = new Intent(context, DynamicActivity.class);
                    bundle.putString("Notification", "new_appraise");
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case "new_merchant_dynamic":
                    intent = new Intent(context, MainActivity.class);
                    bundle.putString("Notification", "new_merchant_dynamic");
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case "coupon_refund":
                    intent = new Intent(context, ConuponDetailSrevocationActivity.class);
                    bundle.putString("Notification", "coupon_refund");
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
            }
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }
}
