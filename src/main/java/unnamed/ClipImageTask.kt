package unnamed

import java.io.File

/**
 * Finds the image file of an image clip: its stored imagePath when that file is valid, else the
 * file kept under its hash (primary, then legacy location). Null when there is none.
 */
class ClipImageTask {
    suspend fun run(clip: Clip): File? {
        val context = com.ralrofen.ship.clipboard.ClipApplication.instance
        val path = clip.imagePath
        if (path.isNotEmpty() && BackupDirectory.isValidFile(File(path))) return File(path)
        val hash = clip.imageHash.ifEmpty { clip.contentHash }
        if (hash.isBlank()) return null
        val dir = BackupDirectory(context)
        return dir.primaryFile(hash).takeIf { BackupDirectory.isValidFile(it) }
            ?: dir.legacyFile(hash).takeIf { BackupDirectory.isValidFile(it) }
    }
}
