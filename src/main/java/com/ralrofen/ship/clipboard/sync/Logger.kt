/*
 * Thin wrapper over android.util.Log. d accepts any value, so a null message is logged as the text
 * null.
 */
package com.ralrofen.ship.clipboard.sync

import android.util.Log

/** The sync workers' log, under the tag "Sync". */
object Logger {
    fun d(message: Any?) {
        Log.d("Sync", message.toString())
    }

    fun e(error: Throwable) {
        Log.e("Sync", error.message, error)
    }
}
