/*
 * Applies either a delete or a full-row update to each given clip by id, one statement per clip,
 * and returns the sum of rows touched.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/** The clip DAO's row adapters by id: kind 0 deletes the rows, kind 1 updates every column. */
class ClipSelector(val kind: Int) {
    /** The number of rows deleted or updated. */
    fun handleMultiple(db: SupportSQLiteDatabase, clips: Array<out Clip>): Int {
        var count = 0
        for (clip in clips) {
            val args = arrayOf<Any?>(clip.id)
            // Each statement reports the rows it affected, so a clip whose id matches no row adds
            // 0. For example, three clips with one id missing give 2.
            count += if (kind == 0) {
                db.delete("Clip", "id = ?", args)
            } else {
                // CONFLICT_ABORT makes a constraint clash fail this update instead of replacing
                // rows.
                db.update("Clip", SQLiteDatabase.CONFLICT_ABORT, ClipRows.values(clip), "id = ?", args)
            }
        }
        return count
    }
}
