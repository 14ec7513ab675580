/*
 * Two modes share one screen, and the clip_ids extra chooses between them. Move mode passes the
 * loaded clips to FolderClickAction; browse mode passes an empty list. Folders are read from
 * folderDao on the IO dispatcher into FolderAdapter. Each create, rename, delete or reorder writes
 * through RoomSyncHelper or the view model and then calls load to refresh the whole list. The
 * adapter's folders list is the screen's copy of the current order, and moveUp rearranges it.
 */
package com.ralrofen.ship.clipboard.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseActivity
import unnamed.Clip
import unnamed.ClipFlowViewModel
import unnamed.ClipRows
import unnamed.ClipViewModel
import unnamed.Folder
import unnamed.FolderClickAction
import unnamed.RoomSyncHelper
import unnamed.appendPlaceholders
import unnamed.performSuspending

/**
 * The folder list. Opened with clips (their ids in "clip_ids", see FolderListLauncher), a tap on a
 * folder moves those clips into it and closes the screen; opened without, a tap opens the folder.
 * New folder adds one; a long press renames, deletes or moves a folder up.
 */
class FolderListActivity : BaseActivity() {
    /** The ids of the clips to move; empty when the list was opened only to show the folders. */
    var clipIds: LongArray = LongArray(0)
        private set

    private val adapter = FolderAdapter()

    /**
     * Lazy, so the database is reached only when a folder operation first needs it.
     */
    private val dao by lazy { AppDatabase.getInstance(this).folderDao() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_folder_list)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra becomes an empty array, which selects browse mode everywhere below.
        clipIds = intent.getLongArrayExtra("clip_ids") ?: LongArray(0)
        setTitle(if (clipIds.isEmpty()) R.string.action_folder else R.string.action_move_to)

        val list = findViewById<RecyclerView>(R.id.folder_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<View>(R.id.folder_new).setOnClickListener { askName(R.string.folder_new, "") { createFolder(it) } }
        // The list stays empty until this first load returns.
        lifecycleScope.launch { load() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private suspend fun load() {
        val folders = withContext(Dispatchers.IO) { dao.getFolders() }
        adapter.submit(folders)
        // The empty-state view shows exactly when the loaded list has no folders.
        findViewById<View>(R.id.folder_empty).visibility = if (folders.isEmpty()) View.VISIBLE else View.GONE
    }

    /** A folder was tapped: FolderClickAction moves the given clips into it, or opens it. */
    fun onFolderClick(folder: Folder) {
        val viewModel = ViewModelProvider(this)[ClipViewModel::class.java]
        lifecycleScope.launch {
            // loadClips suspends on the database, so it runs inside the coroutine before the
            // action is built. adapter.folders passes the folder list as last loaded.
            FolderClickAction(false, loadClips(), lifecycleScope, this@FolderListActivity, viewModel, folder, adapter.folders).invoke(folder)
        }
    }

    /** The clips to move, read by their ids. */
    suspend fun loadClips(): List<Clip> {
        val ids = clipIds
        // Browse mode returns at once without touching the database.
        if (ids.isEmpty()) return emptyList()
        return performSuspending(AppDatabase.getInstance(this).clipDao().workDatabase, true, false) { db ->
            val sql = StringBuilder("SELECT * FROM clip WHERE id IN (")
            // appendPlaceholders writes placeholders for ids.size values. The ids are bound as
            // arguments in the same order and are never spliced into the SQL text.
            appendPlaceholders(ids.size, sql)
            sql.append(")")
            // The ids are boxed to Any? because query takes an Object array of bind arguments.
            ClipRows.readAll(db.query(sql.toString(), ids.map { it as Any? }.toTypedArray()))
        }
    }

    /** Asks for a folder name; a blank name makes no change. */
    private fun askName(title: Int, name: String, onName: (String) -> Unit) {
        val input = EditText(this)
        input.setText(name)
        AlertDialog.Builder(this).setTitle(title).setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val given = input.text.toString().trim()
                // Trimming first means an all-space name counts as blank and is ignored; cancel
                // does nothing either.
                if (given.isNotEmpty()) onName(given)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun createFolder(name: String) = lifecycleScope.launch {
        // load runs only after the write returns, so the refreshed list includes the new folder.
        RoomSyncHelper.notifySingle(dao, Folder(name = name))
        load()
    }

    fun renameFolder(folder: Folder, name: String) = lifecycleScope.launch {
        // A copy carries the new name, so the adapter's Folder object itself is left as it was.
        RoomSyncHelper.notifyBatch(dao, arrayOf(folder.copy(name = name)), true)
        load()
    }

    /** The folder's clips go back to the default folder, then the folder is deleted. */
    fun deleteFolder(folder: Folder) = lifecycleScope.launch {
        AppDatabase.getInstance(this@FolderListActivity).clipDao().clearFolder(folder.id)
        RoomSyncHelper.notifySequential(dao, arrayOf(folder), true)
        load()
    }

    /** Moves the folder one place up; every folder's order becomes its new position. */
    fun moveUp(folder: Folder) = lifecycleScope.launch {
        val folders = adapter.folders.toMutableList()
        val index = folders.indexOf(folder)
        // Not found (-1) or already first (0): nothing to move.
        if (index <= 0) return@launch
        // removeAt then add at index - 1 swaps the folder with the one above it: moving C in [A,
        // B, C] gives [A, C, B].
        folders.add(index - 1, folders.removeAt(index))
        // Every folder gets order equal to its index, not just the two swapped ones. Gaps or
        // repeats in the stored order values become 0 to n-1.
        val ordered = folders.mapIndexed { i, obj -> obj.copy(order = i) }.toTypedArray()
        // The whole renumbered array goes to updateFolders, and load runs straight after it
        // returns.
        ViewModelProvider(this@FolderListActivity)[ClipFlowViewModel::class.java].updateFolders(ordered)
        load()
    }

    private fun showActions(folder: Folder) {
        val actions = resources.getStringArray(R.array.folder_actions)
        // Positions in folder_actions map to rename, delete and move up. Any index past 1 means
        // move up, so the array's order must stay in step with this when.
        AlertDialog.Builder(this).setTitle(folder.name).setItems(actions) { _, which ->
            when (which) {
                0 -> askName(R.string.folder_rename, folder.name) { renameFolder(folder, it) }
                1 -> deleteFolder(folder)
                else -> moveUp(folder)
            }
        }.show()
    }

    inner class FolderAdapter : RecyclerView.Adapter<FolderHolder>() {
        var folders: List<Folder> = emptyList()
            /**
             * Only submit changes the list, and it redraws every row because no diffing is done.
             */
            private set

        fun submit(items: List<Folder>) {
            folders = items
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = folders.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderHolder =
            FolderHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false))

        override fun onBindViewHolder(holder: FolderHolder, position: Int) {
            val folder = folders[position]
            holder.name.text = folder.name
            // Listeners are set again on every bind, so a recycled holder acts on the folder now
            // at its position.
            holder.itemView.setOnClickListener { onFolderClick(folder) }
            holder.itemView.setOnLongClickListener { showActions(folder); true }
        }
    }

    class FolderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.folder_name)
    }

    companion object {
        /** Read by the menu before it opens this screen (a static of the class, 0). */
        const val FLAGS = 0

        /** The same static under the names the main menu and the clip menu read. */
        const val stableFlags = FLAGS
        const val launchCode = FLAGS
    }
}
