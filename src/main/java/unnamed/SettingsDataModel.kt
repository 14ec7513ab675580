package unnamed

import android.content.Intent
import android.net.Uri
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
 * exportState / importState (0 until one happens).
 */
class SettingsDataModel(private val activity: SettingsActivity) {
    @JvmField val exportState = MutableStateFlow(0L)
    @JvmField val importState = MutableStateFlow(0L)

    /** Opens the document picker: a new document for export, an existing one for import. */
    fun start(type: BackupType, auto: Boolean) {
        if (type == BackupType.EXPORT) {
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("application/octet-stream")
                .putExtra(Intent.EXTRA_TITLE, "clipboard_backup.db")
            activity.createDocumentLauncher.launch(intent)
        } else {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
            activity.openDocumentLauncher.launch(intent)
        }
    }

    private fun databaseFile(): File = activity.getDatabasePath(DATABASE_NAME)

    fun exportTo(uri: Uri) {
        activity.lifecycleScope.launch {
            val ok = withContext(Dispatchers.IO) {
                runCatching {
                    val file = databaseFile()
                    activity.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
                    true
                }.getOrDefault(false)
            }
            if (ok) {
                val now = System.currentTimeMillis()
                SharedPrefsHelper.putValue(activity, "last_export_time", now, 24)
                exportState.value = now
            }
        }
    }

    fun importFrom(uri: Uri) {
        activity.lifecycleScope.launch {
            val ok = withContext(Dispatchers.IO) {
                runCatching {
                    val bytes = activity.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@runCatching false
                    // The open database is closed first, so the next getDatabase opens the imported file.
                    AppDatabase.instance?.close()
                    AppDatabase.instance = null
                    databaseFile().writeBytes(bytes)
                    true
                }.getOrDefault(false)
            }
            if (ok) {
                val now = System.currentTimeMillis()
                SharedPrefsHelper.putValue(activity, "last_import_time", now, 24)
                importState.value = now
            }
        }
    }

    companion object {
        /** The folder auto backup writes into; null while none is stored. */
        @JvmStatic
        fun getBackupExportUri(context: android.content.Context): Uri? =
            SharedPrefsHelper.getString2(context, "backup_export_dir_uri", "", "default")?.ifBlank { null }?.let(Uri::parse)

        /** The name DatabaseHook builds the Room database under. */
        const val DATABASE_NAME = "clip_database"
    }
}
