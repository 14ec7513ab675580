/*
 * Sets the title from the folder extra, falling back to the generic folder string when the extra
 * is absent or its name is empty. It then hosts FolderClipsFragment in the content root.
 */
package com.ralrofen.ship.clipboard.ui.activity

import android.os.Bundle
import com.ralrofen.ship.clipboard.R
import unnamed.BaseActivity
import unnamed.Folder
import unnamed.FolderClipsFragment

/** One folder's clips (the "folder" extra), in a FolderClipsFragment. */
class FolderActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's title reaches the fragment's toolbar (its action bar) after the fragment sets it.
        @Suppress("DEPRECATION")
        title = intent.getParcelableExtra<Folder>("folder")?.name?.ifEmpty { null } ?: getString(R.string.folder)
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, FolderClipsFragment()).commit()
        }
    }
}
