// Stand-in for the JPush client entry point: no push host here; alias/tag calls are answered to the app's receiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Set;

public class JPushInterface {
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        log("init");
    }

    public static void onPause(Context context) {
        log("onPause");
    }

    public static void onResume(Context context) {
        log("onResume");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        answer(context, "alias", sequence, alias, null);
    }

    public static void deleteAlias(Context context, int sequence) {
        answer(context, "alias", sequence, null, null);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        answer(context, "tags", sequence, null, tags);
    }

    /**
     * Every alias or tag call is answered at once with error code 0 by a broadcast to the app
     * itself, unlike JPush, which sends it to its push service and reports later.
     */
    private static void answer(Context context, String op, int sequence, String alias, Set<String> tags) {
        log(op + " " + sequence + " " + alias + " " + tags);
        String pkg = context.getPackageName();
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(pkg).setPackage(pkg)
                .putExtra("op", op).putExtra("sequence", sequence).putExtra("errorCode", 0).putExtra("alias", alias);
        if (tags != null) {
            intent.putStringArrayListExtra("tags", new ArrayList<>(tags));
        }
        context.sendBroadcast(intent);
    }

    private static void log(String message) {
        if (debug) {
            Log.d("JPush", message);
        }
    }
}
