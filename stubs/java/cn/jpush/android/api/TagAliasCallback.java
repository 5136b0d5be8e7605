// Stand-in for JPush (cn.jpush.android.api.TagAliasCallback): not served by any registry here; only the members this app calls.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Result of an alias or tag setting: responseCode 0 means it was set.
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
