/*
 * Context extensions that forward to SharedPrefsHelper, each adding a fixed final argument to the
 * helper call.
 */
package unnamed

import android.content.Context

/** Context shorthands over the "default" preferences file, as the starter clips read and write it. */
fun Context.getPrefBoolean(key: String, defaultValue: Boolean): Boolean =
    SharedPrefsHelper.getBooleanFromDefault(this, key, defaultValue, 0)

/**
 * The result is nullable because the helper's is, even though a non-null default is passed.
 */
fun Context.getPrefString(key: String, defaultValue: String, file: String): String? =
    SharedPrefsHelper.getString(this, key, defaultValue, file)

fun Context.putPref(key: String, value: Any) = SharedPrefsHelper.putValue(this, key, value, 0x10)
