package unnamed

import androidx.fragment.app.DialogFragment

/** The app's dialog fragments; MainActivity counts those whose dialog is on screen. */
abstract class ClipFolderTask : DialogFragment()
