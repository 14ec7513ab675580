package com.ralrofen.ship.clipboard.sync

/** Values the sync of the latest clips reads. */
object ClipValues {
    /** How many of the newest clips make the "latest" list; nothing in the tree sets another count. */
    val latestNumber = lazyOf(10)
}
