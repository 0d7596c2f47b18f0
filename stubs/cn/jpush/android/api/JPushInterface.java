/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api), which no registry serves as an Android client. Push
 * is an outside service and is not rebuilt: the broadcast actions and extra keys that jpush/MyReceiver reads,
 * and alias/tag registration as no-ops.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    /** Told the outcome of an alias or tag registration. */
    public interface TagAliasCallback {
        void gotResult(int responseCode, String alias, Set<String> tags);
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
    }
}
