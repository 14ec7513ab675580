/*
 * Converts between Clip objects and the clip table's columns for hand-written queries. values puts
 * every stored field into ContentValues, writing the two Boolean flags as 1 or 0, and readAll
 * reads them back by column name, turning any nonzero value into true. The two must list the same
 * columns: a column in only one of them is lost on write or throws on read. readInt reads a single
 * scalar result.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor

/** Maps Clip rows to and from the Clip table's columns. */
object ClipRows {
    /** The column values of a clip; the id only when the clip has one, so a new row gets its own. */
    @JvmStatic
    fun values(clip: Clip): ContentValues = ContentValues().apply {
        // An id of 0 is left out so an insert lets SQLite assign the row id. ClipSelector's update
        // reuses these values, so there an id of 0 writes no id column.
        if (clip.id != 0L) put("id", clip.id)
        put("content", clip.content)
        put("title", clip.title)
        put("timestamp", clip.timestamp)
        put("state", clip.state)
        put("priority", clip.priority)
        put("favourite", if (clip.favourite) 1 else 0)
        put("tags", clip.tags)
        put("folderId", clip.folderId)
        put("safeBox", if (clip.safeBox) 1 else 0)
        put("summary", clip.summary)
        put("dropRecycleBinTime", clip.dropRecycleBinTime)
        put("contentHash", clip.contentHash)
        put("contentType", clip.contentType)
        put("imageHash", clip.imageHash)
        put("imagePath", clip.imagePath)
        put("thumbnailPath", clip.thumbnailPath)
        put("imageMimeType", clip.imageMimeType)
        put("imageWidth", clip.imageWidth)
        put("imageHeight", clip.imageHeight)
        put("imageByteSize", clip.imageByteSize)
        put("thumbnailWidth", clip.thumbnailWidth)
        put("thumbnailHeight", clip.thumbnailHeight)
        put("thumbnailByteSize", clip.thumbnailByteSize)
        put("sortIndex", clip.sortIndex)
        put("createTime", clip.createTime)
    }

    /** Every row of the cursor as a Clip; closes the cursor. */
    @JvmStatic
    fun readAll(cursor: Cursor): List<Clip> = cursor.use {
        val clips = ArrayList<Clip>()
        // Looks each column up by name for every row and throws IllegalArgumentException when a
        // name is missing, so the query must return every column, as SELECT * does.
        fun i(name: String) = it.getColumnIndexOrThrow(name)
        // The cursor starts before the first row, so the first moveToNext lands on row one, and an
        // empty cursor gives an empty list.
        while (it.moveToNext()) {
            clips.add(
                Clip(
                    it.getLong(i("id")), it.getString(i("content")), it.getString(i("title")),
                    it.getLong(i("timestamp")), it.getInt(i("state")), it.getInt(i("priority")),
                    it.getInt(i("favourite")) != 0, it.getString(i("tags")), it.getInt(i("folderId")),
                    it.getInt(i("safeBox")) != 0, it.getString(i("summary")), it.getLong(i("dropRecycleBinTime")),
                    it.getString(i("contentHash")), it.getString(i("contentType")), it.getString(i("imageHash")),
                    it.getString(i("imagePath")), it.getString(i("thumbnailPath")), it.getString(i("imageMimeType")),
                    it.getInt(i("imageWidth")), it.getInt(i("imageHeight")), it.getLong(i("imageByteSize")),
                    it.getInt(i("thumbnailWidth")), it.getInt(i("thumbnailHeight")), it.getLong(i("thumbnailByteSize")),
                    it.getInt(i("sortIndex")), it.getLong(i("createTime"))
                )
            )
        }
        // use closes the cursor both when the list is returned and when a read throws partway
        // through.
        clips
    }

    /** The first column of the first row as an Int, or null when there is no row or it is NULL. */
    @JvmStatic
    fun readInt(cursor: Cursor): Int? = cursor.use {
        // Checking isNull first keeps a NULL from reading as 0. For example, MAX over no rows
        // yields one NULL row, and this returns null.
        if (it.moveToFirst() && !it.isNull(0)) it.getInt(0) else null
    }
}
