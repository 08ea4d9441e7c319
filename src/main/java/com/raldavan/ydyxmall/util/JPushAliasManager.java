/*
 * Routes tag and alias requests to JPushInterface and logs their outcome. handleAction picks the
 * JPush call from the bean's action and isAliasAction, then remembers the bean under its sequence
 * number. When JPush reports back, a handle...Result method passes the message to finishAction,
 * which looks up the bean by the same sequence, removes it and logs either success or the error
 * code. The pending SparseArray is the only shared state, so each request needs a sequence not
 * used by another request that is still waiting.
 */
package com.raldavan.ydyxmall.util;

import android.content.Context;
import android.util.SparseArray;

import com.blankj.utilcode.util.LogUtils;
import com.raldavan.ydyxmall.network.bean.TagAliasBean;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * 极光别名和标签的设置：操作按 sequence 记下后交给 JPushInterface，结果由 MessageReceiver 转回这里
 */
public class JPushAliasManager {

    private static final String TAG = "JPushAliasManager";
    // TagAliasBean.action 的取值
    private static final int ACTION_SET = 2;
    private static final int ACTION_DELETE = 3;

    private static JPushAliasManager instance;
    private final SparseArray<TagAliasBean> pendingActions = new SparseArray<>();

    /**
     * Creates the single instance lazily. It is synchronized so that two threads calling it for
     * the first time cannot build two managers with separate pending maps.
     */
    public static synchronized JPushAliasManager getInstance() {
        if (instance == null) {
            instance = new JPushAliasManager();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean.action == ACTION_SET && tagAliasBean.isAliasAction) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        } else if (tagAliasBean.action == ACTION_SET) {
            JPushInterface.setTags(context, sequence, tagAliasBean.tags);
        } else if (tagAliasBean.action == ACTION_DELETE && tagAliasBean.isAliasAction) {
            JPushInterface.deleteAlias(context, sequence);
        } else {
            // Any other combination, such as deleting tags, is only logged. It is never sent to
            // JPush and never stored.
            LogUtils.wTag(TAG, "unsupported action: " + tagAliasBean);
            return;
        }
        pendingActions.put(sequence, tagAliasBean);
    }

    public void handleTagOperatorResult(Context context, JPushMessage jPushMessage) {
        finishAction("tags " + jPushMessage.getTags(), jPushMessage);
    }

    public void handleCheckTagResult(Context context, JPushMessage jPushMessage) {
        finishAction("check tags " + jPushMessage.getTags(), jPushMessage);
    }

    public void handleAliasResult(Context context, JPushMessage jPushMessage) {
        finishAction("alias " + jPushMessage.getAlias(), jPushMessage);
    }

    public void handleMobileNumberResult(Context context, JPushMessage jPushMessage) {
        finishAction("mobile number", jPushMessage);
    }

    // 取出 sequence 对应的操作并记录结果，errorCode 为 0 表示成功
    private void finishAction(String result, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        // If nothing was stored under this sequence, SparseArray.get returns null and the log
        // shows the action as null.
        TagAliasBean action = pendingActions.get(sequence);
        pendingActions.remove(sequence);
        if (jPushMessage.getErrorCode() == 0) {
            LogUtils.iTag(TAG, "ok: " + result + ", action " + action);
        } else {
            LogUtils.eTag(TAG, "failed, errorCode " + jPushMessage.getErrorCode() + ": " + result + ", action " + action);
        }
    }
}
