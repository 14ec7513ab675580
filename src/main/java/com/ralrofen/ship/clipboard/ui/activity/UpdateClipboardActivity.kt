/*
 * Runs ClipboardRetryLoop once from onCreate in the activity's lifecycleScope, so the work is
 * cancelled if the screen is destroyed before it ends.
 */
package com.ralrofen.ship.clipboard.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.ClipboardRetryLoop

/**
 * A screen with no views: once created it reads the clipboard (ClipboardRetryLoop, up to three
 * tries), saves the text as a clip, and closes.
 */
class UpdateClipboardActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreatedBlock()
    }

    /**
     * Launches a new coroutine on each call, so calling it again starts a second loop alongside
     * the first.
     */
    fun onCreatedBlock() {
        lifecycleScope.launch { ClipboardRetryLoop(this@UpdateClipboardActivity).run() }
    }
}
