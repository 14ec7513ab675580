/*
 * Drives manual export, manual import and the auto-backup folder pick for the settings screen.
 * start records the mode and launches one of three pickers. exportTo and importFrom take the URI a
 * picker returned, and the folder launcher's callback is owned here. Each path does its file work
 * on Dispatchers.IO inside the activity's lifecycle scope and turns any exception into failure.
 * Only on success does it hand the URI or path to DataTransferContinuation, with 0 for export and
 * 1 for import. mode is the state shared between start and the folder callback.
 */
package unnamed

import android.content.Intent
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.result.ActivityResult
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import com.ralrofen.ship.clipboard.database.AppDatabase
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Export and import of the clip database through documents the user picks. The last export and
 * import times are kept under "last_export_time" / "last_import_time" and shown through
 * exportState / importState (0 until one happens); DataTransferContinuation stores them, and
 * restarts the app after an import.
 */
class SettingsDataModel(@JvmField val activity: SettingsActivity) {
    @JvmField val context: Context = activity
    @JvmField val exportState = MutableStateFlow(0L)
    @JvmField val importState = MutableStateFlow(0L)
    /**
     * start sets this before any picker opens; the folder callback exports only when it is EXPORT.
     */
    @JvmField var mode: BackupType? = null
    /**
     * The folder picked for auto backup goes to MultiCallback's case 9 (its persistable permission, the
     * stored `backup_export_dir_uri`); the first backup its MultiCaseSuspendLambda case 10 would run (not
     * built yet) is written here.
     */
    private val folderLauncher = activity.registerForActivityResult(SafContract(3.toByte())) { result: ActivityResult ->
        MultiCallback(this, 9).onActivityResult(result)
        // A cancelled pick returns no data, so nothing is exported.
        val uri = result.data?.data
        if (uri != null && mode == BackupType.EXPORT) {
            activity.lifecycleScope.launch {
                val path = withContext(Dispatchers.IO) { exportBackup(context, uri) }
                // A blank path means exportBackup caught a failure, so the continuation is not
                // run.
                if (path.isNotBlank()) DataTransferContinuation(this@SettingsDataModel, path, 0).invoke(this)
            }
        }
    }

    /**
     * Opens the document picker: a new document for export, an existing one for import; auto backup
     * asks for the folder its backups go into.
     */
    fun start(type: BackupType, auto: Boolean) {
        mode = type
        if (auto) {
            // The flags ask for read, write and persistable access to the chosen tree.
            folderLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION))
        } else if (type == BackupType.EXPORT) {
            // The picker suggests the name clipboard_backup.db, and the user may change it.
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("application/octet-stream")
                .putExtra(Intent.EXTRA_TITLE, "clipboard_backup.db")
            activity.createDocumentLauncher.launch(intent)
        } else {
            // Any MIME type is offered, so a backup saved under any type can be picked.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
            activity.openDocumentLauncher.launch(intent)
        }
    }

    /**
     * Resolves the live database file from its name; the -wal and -shm files share this path as
     * their prefix.
     */
    private fun databaseFile(): File = activity.getDatabasePath(DATABASE_NAME)

    fun exportTo(uri: Uri) {
        activity.lifecycleScope.launch {
            val ok = withContext(Dispatchers.IO) {
                runCatching {
                    // The write-ahead log is folded into the file first, so the one file holds every clip.
                    AppDatabase.getInstance(activity).openHelper.writableDatabase.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
                    val file = databaseFile()
                    activity.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
                    // Any exception from the checkpoint, the stream or the copy makes getOrDefault
                    // yield false, and then the continuation is skipped.
                    true
                }.getOrDefault(false)
            }
            if (ok) {
                DataTransferContinuation(this@SettingsDataModel, uri.toString(), 0).invoke(this)
            }
        }
    }

    fun importFrom(uri: Uri) {
        activity.lifecycleScope.launch {
            val ok = withContext(Dispatchers.IO) {
                runCatching {
                    // If the URI gives no stream, the block ends with false before the open
                    // database is touched.
                    val bytes = activity.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@runCatching false
                    // The open database is closed first, so the next getDatabase opens the imported file.
                    AppDatabase.instance?.close()
                    AppDatabase.instance = null
                    // The whole backup is held in memory and written over the database file in one
                    // call.
                    databaseFile().writeBytes(bytes)
                    // The old log and index belong to the replaced file.
                    File(databaseFile().path + "-wal").delete()
                    File(databaseFile().path + "-shm").delete()
                    true
                }.getOrDefault(false)
            }
            if (ok) {
                // Kind 1 selects the import branch of the continuation.
                DataTransferContinuation(this@SettingsDataModel, uri.toString(), 1).invoke(this)
            }
        }
    }

    companion object {
        /**
         * Auto backup: each database file into a new document of the chosen folder (a document of
         * the same name is replaced). The folder's path, or "" when that fails.
         */
        @JvmStatic
        fun exportBackup(context: Context, treeUri: Uri): String = runCatching {
            val resolver = context.contentResolver
            // Turns the tree URI into its root folder document, then into the URI that lists that
            // folder's children.
            val folder = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
            val children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(folder))
            // The three names cover the database, its write-ahead log and its shared-memory index;
            // any that do not exist on disk are skipped.
            for (name in listOf(DATABASE_NAME, "$DATABASE_NAME-wal", "$DATABASE_NAME-shm")) {
                val file = context.getDatabasePath(name)
                if (!file.exists()) continue
                resolver.query(children, arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME), null, null, null)?.use {
                    // Columns follow the projection order, with 0 as the document id and 1 as the
                    // display name. Every match is deleted, so duplicates go too.
                    while (it.moveToNext()) if (it.getString(1) == name) DocumentsContract.deleteDocument(resolver, DocumentsContract.buildDocumentUriUsingTree(treeUri, it.getString(0)))
                }
                // A failed create skips only this file, and the loop goes on with the next name.
                val target = DocumentsContract.createDocument(resolver, folder, "application/octet-stream", name) ?: continue
                resolver.openOutputStream(target)?.use { out -> file.inputStream().use { it.copyTo(out) } }
            }
            // This is the document URI's path component, not a file system path.
            folder.path.toString()
        }.getOrDefault("")

        /**
         * After a restore (ClipTaskContinuation case 2): the backup folder's clip images are copied
         * back where BackupUtils.backupClipboardImages took them from.
         */
        @JvmStatic
        fun onRestored(context: Context, folder: DocumentFile) {
            // Without a clipboard_images sub-folder there is nothing to restore.
            val images = folder.findFile("clipboard_images") ?: return
            val directory = BackupDirectory(context).directory.apply { mkdirs() }
            for (image in images.listFiles()) {
                // Nameless entries and sub-folders are skipped, and an existing file of the same
                // name is overwritten.
                val name = image.name ?: continue
                if (!image.isFile) continue
                context.contentResolver.openInputStream(image.uri)?.use { input -> File(directory, name).outputStream().use { input.copyTo(it) } }
            }
        }

        /** The folder of the app's database files (ClipTaskCoroutine's backup and restore cases). */
        @JvmStatic
        fun getDatabaseDir(context: Context): File = context.getDatabasePath(DATABASE_NAME).parentFile!!

        /** The database file and its log and index, which a backup copies. */
        @JvmStatic
        fun listBackupFiles(context: Context): List<File> =
            listOf(DATABASE_NAME, "$DATABASE_NAME-wal", "$DATABASE_NAME-shm").map { File(getDatabaseDir(context), it) }

        /** The name DatabaseHook builds the Room database under. */
        const val DATABASE_NAME = "clip_database"
    }
}
