/*
 * Shows the view model's secondaryClips in a multi-type adapter. Its Clip rows are drawn by
 * RecycleBinAdapter, with this activity as their ClipboardMode callback. invoke restores a clip,
 * onDelete asks before deleting one, and the menu asks before deleting every Clip in the adapter.
 * Every database change runs on the IO dispatcher, and the rows change only through the collected
 * flow.
 */
package com.ralrofen.ship.clipboard.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.Clip
import unnamed.ClipViewModel
import unnamed.ClipboardMode
import unnamed.MultiTypeAdapter
import unnamed.RecycleBinAdapter
import unnamed.ThemeManager

/**
 * The trash (the drawer's recycle bin): the trashed clips, newest dropped first, in RecycleBinAdapter's rows.
 * A row's restore puts the clip back in the list; a tap on a row deletes it for good, and the toolbar's
 * empty trash deletes them all, each after its confirmation.
 */
class TrashActivity : BaseActivity(), ClipboardMode {
    val viewModel by lazy { ViewModelProvider(this)[ClipViewModel::class.java] }
    val adapter = MultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trash)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        // finishAfterTransition runs any exit transition set on the activity before it closes.
        toolbar.setNavigationOnClickListener { finishAfterTransition() }
        toolbar.inflateMenu(R.menu.menu_trash)
        // Every menu item runs the empty-trash confirmation, because the item id is not checked.
        toolbar.setOnMenuItemClickListener {
            // The items are read when Delete is confirmed, not when the menu is tapped, so clips
            // that arrived in between are deleted too.
            confirm(R.string.empty_trash_message) { viewModel.deleteClips(*adapter.items.filterIsInstance<Clip>().toTypedArray()) }
            true
        }
        adapter.registerItemType(Clip::class.java, RecycleBinAdapter(this))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        val empty = findViewById<View>(R.id.trashEmpty)
        lifecycleScope.launch {
            // Collection lasts for the whole life of the activity, not only while it is started;
            // each list replaces the items and redraws all rows.
            viewModel.secondaryClips.collect {
                adapter.items = it
                adapter.notifyDataSetChanged()
                empty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun invoke(clip: Clip, position: Int) {
        // A restore asks for no confirmation, unlike both deletes.
        lifecycleScope.launch(Dispatchers.IO) { viewModel.restoreFromRecycleBin(clip) }
    }

    override fun onDelete(clip: Clip) {
        confirm(R.string.delete_for_good_message) { viewModel.deleteClips(clip) }
    }

    /**
     * The dialog uses ThemeManager's dialog theme. Cancel does nothing; the action runs only on
     * Delete, off the main thread.
     */
    private fun confirm(message: Int, action: suspend () -> Unit) {
        AlertDialog.Builder(this, ThemeManager.dialogTheme(this))
            .setMessage(message)
            .setPositiveButton(R.string.action_delete) { _, _ -> lifecycleScope.launch(Dispatchers.IO) { action() } }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    companion object {
        @JvmField
        val stableFlags = 0

        @JvmField
        var initToken = 0
    }
}
