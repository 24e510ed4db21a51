// Stand-in for the JPush SDK (cn.jpush.android.api), a push service not available here: no messages ever arrive, so
// resuming and stopping push change nothing, and setting an alias always succeeds at once (callback code 0).
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        callback.gotResult(0, alias, tags);
    }
}
