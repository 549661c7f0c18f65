package cn.jpush.android.api;

// Stand-in for the push service's callback: the result of setting a device's alias and tags.

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
