/*
 * Builds the argument array in the query's placeholder order, then reads every returned row into
 * Clip objects.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs the visible-clips query, binding in placeholder order: the state, each favourite value,
 * the search text twice, the folder twice, the tag twice and the sort type six times.
 */
class VisibleClipsQuery(
    val sql: String,
    val sortOrder: Int,
    val filterFavourites: List<Int>,
    val favouriteCount: Int,
    val searchQuery: String,
    val currentFolderFilter: Int?,
    val tagFilter: String,
    val sortType: Int
) : (SupportSQLiteDatabase) -> List<Clip> {
    override fun invoke(db: SupportSQLiteDatabase): List<Clip> {
        val args = ArrayList<Any?>()
        // sortOrder fills the first placeholder.
        args.add(sortOrder)
        // Only the first favouriteCount entries are bound, and a count larger than the list throws
        // IndexOutOfBoundsException. For example, two favourites give 1 + 2 + 2 + 2 + 2 + 6 = 15
        // arguments.
        for (i in 0 until favouriteCount) args.add(filterFavourites[i])
        args.add(searchQuery); args.add(searchQuery)
        // A null folder is bound as SQL NULL in both places.
        args.add(currentFolderFilter); args.add(currentFolderFilter)
        args.add(tagFilter); args.add(tagFilter)
        repeat(6) { args.add(sortType) }
        return ClipRows.readAll(db.query(sql, args.toTypedArray()))
    }
}
