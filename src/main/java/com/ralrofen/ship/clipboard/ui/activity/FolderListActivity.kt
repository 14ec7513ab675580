package com.ralrofen.ship.clipboard.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsLogger
import unnamed.BaseActivity
import unnamed.Clip
import unnamed.ClipRows
import unnamed.Folder
import unnamed.appendPlaceholders
import unnamed.performSuspending

/**
 * The folder list. Opened with clips (their ids in "clip_ids", see FolderListLauncher), a tap on a
 * folder moves those clips into it and closes the screen; opened without, it lists the folders.
 */
class FolderListActivity : BaseActivity() {
    /** The ids of the clips to move; empty when the list was opened only to show the folders. */
    var clipIds: LongArray = LongArray(0)
        private set

    private val adapter = FolderAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_folder_list)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        clipIds = intent.getLongArrayExtra("clip_ids") ?: LongArray(0)
        setTitle(if (clipIds.isEmpty()) R.string.action_folder else R.string.action_move_to)

        val list = findViewById<RecyclerView>(R.id.folder_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        lifecycleScope.launch {
            val dao = AppDatabase.getInstance(this@FolderListActivity).folderDao()
            val folders = withContext(Dispatchers.IO) { dao.getFolders() }
            adapter.submit(folders)
            findViewById<View>(R.id.folder_empty).visibility = if (folders.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** A folder was tapped: the given clips move into it, then the screen closes. */
    fun onFolderClick(folder: Folder) {
        if (clipIds.isEmpty()) return
        AnalyticsLogger.logEvent("folder_click")
        lifecycleScope.launch {
            moveClips(folder.id)
            finish()
        }
    }

    /** Moves the given clips into the folder: new sort indexes below the folder's clips, then saved. */
    suspend fun moveClips(folderId: Int) {
        val repository = AppDatabase.getInstance(this).clipDao()
        val ids = clipIds
        val clips = performSuspending(repository.workDatabase, true, false) { db ->
            val sql = StringBuilder("SELECT * FROM clip WHERE id IN (")
            appendPlaceholders(ids.size, sql)
            sql.append(")")
            ClipRows.readAll(db.query(sql.toString(), ids.map { it as Any? }.toTypedArray()))
        }
        if (clips.isEmpty()) return
        repository.assignFolderSortIndex(clips, folderId)
        repository.updateAndNotify(*clips.toTypedArray<Clip>())
    }

    inner class FolderAdapter : RecyclerView.Adapter<FolderHolder>() {
        var folders: List<Folder> = emptyList()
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
            holder.itemView.setOnClickListener { onFolderClick(folder) }
        }
    }

    class FolderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.folder_name)
    }

    companion object {
        /** Read by the menu before it opens this screen (a static of the class, 0). */
        const val FLAGS = 0
    }
}
