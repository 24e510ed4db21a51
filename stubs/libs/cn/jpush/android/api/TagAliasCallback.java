// Stand-in for the JPush SDK (cn.jpush.android.api), a push service not available here: the answer to
// JPushInterface.setAliasAndTags (code 0 = done).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
