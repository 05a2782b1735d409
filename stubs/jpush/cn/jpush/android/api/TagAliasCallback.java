// Plain stand-in for the JPush SDK, written from the callers in this tree.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
