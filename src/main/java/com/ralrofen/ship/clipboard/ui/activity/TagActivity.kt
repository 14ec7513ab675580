/*
 * Lists the clips that carry one tag. The Tag arrives as a serializable extra. A MessageRepository
 * view model owned by this activity is pointed at all folders and at the tag's name. Its clips
 * flow is collected while the screen is started, and each non-null list replaces the adapter's
 * rows, with the empty text shown for an empty list.
 */
package com.ralrofen.ship.clipboard.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.Clip
import unnamed.MessageRepository
import unnamed.Tag

/** One tag's clips (the "tag" extra): the visible clips of every folder that carry it. */
class TagActivity : BaseActivity() {
    val adapter = ClipTextAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val tag = intent.getSerializableExtra("tag") as? Tag
        if (tag == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_tag_list)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = tag.name
        val empty = findViewById<TextView>(R.id.tags_empty)
        // The layout is shared with the tag list, so its empty view is given this screen's text.
        empty.setText(R.string.tag_clips_empty)
        val list = findViewById<RecyclerView>(R.id.tag_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter

        val viewModel = ViewModelProvider(this)[MessageRepository::class.java]
        // All folders rather than one, with the tag's name as the filter; both are set before the
        // collection below starts.
        viewModel.folderId = MessageRepository.ALL_FOLDERS
        viewModel.currentTag.value = tag.name
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Nulls are skipped, so the rows stay as they were until a real list arrives.
                // Collection stops when the screen stops and restarts when it starts again.
                viewModel.clips.filterNotNull().collect { clips ->
                    adapter.submit(clips)
                    empty.visibility = if (clips.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A plain adapter: submit swaps in the whole list and redraws every row.
     */
    class ClipTextAdapter : RecyclerView.Adapter<ClipTextHolder>() {
        var clips: List<Clip> = emptyList()
            private set

        fun submit(items: List<Clip>) {
            clips = items
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = clips.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClipTextHolder =
            ClipTextHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

        override fun onBindViewHolder(holder: ClipTextHolder, position: Int) {
            // Only the clip's content is shown, in the platform's one-line list item.
            holder.text.text = clips[position].content
        }
    }

    class ClipTextHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(android.R.id.text1)
    }
}
