package com.ralrofen.ship.clipboard.ui.activity

import android.os.Bundle
import unnamed.BaseActivity
import unnamed.FolderClipsFragment

/** One folder's clips (the "folder" extra), in a FolderClipsFragment. */
class FolderActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, FolderClipsFragment()).commit()
        }
    }
}
