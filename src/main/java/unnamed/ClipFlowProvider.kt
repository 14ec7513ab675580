/*
 * Maps a kind to one SQL query and wraps it in a flow, so each emission is a fresh read of the
 * whole result.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Builds one of ClipViewModel's clip lists, as a flow that follows the clip table: 0 every clip,
 * 1 the trash (newest dropped first), 2 the safe box, 3 the five newest visible clips.
 */
class ClipFlowProvider(val viewModel: ClipViewModel, val kind: Int) : () -> Flow<List<Clip>> {
    override fun invoke(): Flow<List<Clip>> {
        // Any kind other than 0, 1 and 2 takes the newest-first query; for example, kind 3 binds 5
        // as the LIMIT and gets at most five rows.
        val (sql, args) = when (kind) {
            0 -> "SELECT * FROM clip" to arrayOf<Any?>()
            1 -> "SELECT * FROM clip WHERE state=? ORDER BY dropRecycleBinTime desc" to arrayOf<Any?>(1)
            2 -> "SELECT * FROM clip WHERE state=0 AND safeBox=1 ORDER BY priority ASC, timestamp DESC" to arrayOf<Any?>()
            else -> "SELECT * FROM clip WHERE state=0 AND safeBox = 0 ORDER BY timestamp DESC LIMIT ?" to arrayOf<Any?>(5)
        }
        // The flow watches the "clip" table, so any write to that table triggers a new query.
        return SurfaceDefaults.createFlow(viewModel.clipDao.workDatabase, false, arrayOf("clip")) { db ->
            ClipRows.readAll(db.query(sql, args))
        }
    }
}
