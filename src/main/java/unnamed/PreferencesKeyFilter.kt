/*
 * Reports whether any watched key exists in a named SharedPreferences file, once a caller-supplied
 * check on the given object passes. The file is opened on the first lookup. Only the ALL_KEYS
 * instance itself, matched by identity, widens the test to any stored value.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PreferencesKeyFilter(
    private val context: Context,
    private val prefsName: String,
    keys: Set<String>,
    private val scope: PreferenceCheck,
    private val callback: PreferencesCallback,
) {


    // 延迟获取 SharedPreferences
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    }

    // 传入表示全部键的标记集合时为 null，即检查所有偏好值
    private val keySet: Set<String>? = if (keys === ALL_KEYS) null else keys.toSet()

    /**
     * An empty key set gives false even after the check passes, because any over no elements is
     * false.
     */
    suspend fun hasAnyPreference(o: Any): Boolean {
        // 前置检查不通过时直接返回 false
        if(!(scope(o) as Boolean)){
            return false
        }

        // 检查是否有任何指定的偏好值存在；未指定键时检查是否存在任何偏好值
        return keySet?.any { key ->
            prefs.contains(key)
        } ?: prefs.all.isNotEmpty()
    }
}
