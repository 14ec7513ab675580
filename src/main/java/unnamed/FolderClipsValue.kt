/*
 * Reads the folder from the activity's intent afresh on every call, so requireActivity throws if
 * the fragment is not attached; any kind other than 0 returns the name.
 */
package unnamed

/** The folder a FolderClipsFragment shows (its activity's "folder" extra): 0 its id (Int.MIN_VALUE without one), 1 its name. */
class FolderClipsValue(val fragment: FolderClipsFragment, val kind: Byte) : () -> Any {
    override fun invoke(): Any {
        val intent = fragment.requireActivity().intent
        @Suppress("DEPRECATION")
        val folder: Folder? = intent.getParcelableExtra("folder")
        return if (kind == 0.toByte()) folder?.id ?: Int.MIN_VALUE else folder?.name ?: ""
    }
}
