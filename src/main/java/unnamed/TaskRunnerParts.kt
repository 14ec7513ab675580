package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.ralrofen.ship.clipboard.database.AppDatabase
import java.util.concurrent.Callable

// The app classes that TaskRunner's thunks take, which stand nowhere else; written from their calls there.

/** The folders, read through the folder DAO (TaskRunner case 26 makes their Room flow). */
class FolderRepository(@JvmField val dao: FolderDao)

/** Room query callables; kind 6 reads the folders, as the flow over the "Folder" table that takes it. */
class QueryCallable(@JvmField val kind: Byte) : Callable<List<Folder>> {
    override fun call(): List<Folder> = AppDatabase.getInstance(appContext()).folderDao().getFolders()
}

/** A launcher for the system screen of the app's accessibility service (TaskRunner case 6). */
class AccessibilityLauncher(@JvmField val launcher: ActivityResultLauncher<Intent>, @JvmField val context: Context)

object IntentFactory {
    /** The accessibility settings' page for one service. */
    @JvmStatic
    fun forComponent(component: ComponentName): Intent =
        Intent("android.settings.ACCESSIBILITY_DETAILS_SETTINGS")
            .putExtra(Intent.EXTRA_COMPONENT_NAME, component.flattenToString())
}

/** A clip's data, read when asked (TaskRunner case 21). */
fun interface ClipDataHolder {
    fun value(): Any?
}
