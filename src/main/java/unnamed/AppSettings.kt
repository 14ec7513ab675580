/*
 * Forwards each call to SharedPrefsHelper and adds the trailing argument the helper needs, so
 * callers pass only context, key and value.
 */
package unnamed

import android.content.Context

/** The app's settings in the "default" preferences file (over SharedPrefsHelper). */
object AppSettings {
    @JvmStatic
    fun getBooleanFromDefault(context: Context, key: String, defaultValue: Boolean): Boolean =
        SharedPrefsHelper.getBooleanFromDefault(context, key, defaultValue, 0)

    /**
     * The default value comes first, before context and key, in the same order
     * SharedPrefsHelper.getInt2 takes them.
     */
    @JvmStatic
    fun getInt2(defaultValue: Int, context: Context, key: String): Int =
        SharedPrefsHelper.getInt2(defaultValue, context, key)

    /** Stored in "default" (flag 0x10), where the getters read. */
    @JvmStatic
    fun putValue(context: Context, key: String, value: Any) =
        SharedPrefsHelper.putValue(context, key, value, 0x10)
}
