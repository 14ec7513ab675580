/*
 * Shows every stored tag by name. onCreate loads the tags once from the tag table off the main
 * thread. Each row's click goes to onTagClick, which logs an analytics event and opens TagActivity
 * with the tag and a copy of the whole list. The list is not reloaded while the screen stays open,
 * so tags added elsewhere appear only after it is reopened.
 */
package com.ralrofen.ship.clipboard.ui.activity

import android.content.Intent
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
import unnamed.Tag

/** The tags (made in the tag picker); a tap opens the tag's clips (TagActivity, "tag" and "tagList"). */
class TagListActivity : BaseActivity() {
    val adapter = TagAdapter()

    /** The clip screen for a new clip (ClipTaskCoroutine2 case 14's launch). */
    @JvmField val launcher = registerForActivityResult(unnamed.NewClipContract()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tag_list)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.action_tags)
        val list = findViewById<RecyclerView>(R.id.tag_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The query runs on the IO dispatcher and the views are updated back on the main thread;
        // the coroutine is cancelled if the screen is destroyed first.
        lifecycleScope.launch {
            val dao = AppDatabase.getInstance(this@TagListActivity).tagDao()
            val tags = withContext(Dispatchers.IO) { dao.allTags() }
            adapter.submit(tags)
            findViewById<View>(R.id.tags_empty).visibility = if (tags.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun onTagClick(tag: Tag) {
        AnalyticsLogger.logEvent("tag_click")
        val intent = Intent(this, TagActivity::class.java)
        intent.putExtra("tag", tag)
        // Copied into an ArrayList because putExtra takes a Serializable and List is not one. The
        // copy is a snapshot of the tags loaded when the screen opened.
        intent.putExtra("tagList", ArrayList(adapter.tags))
        startActivity(intent)
    }

    /**
     * Inner, so each row's click reaches this activity's onTagClick.
     */
    inner class TagAdapter : RecyclerView.Adapter<TagHolder>() {
        var tags: List<Tag> = emptyList()
            private set

        fun submit(items: List<Tag>) {
            tags = items
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = tags.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder =
            TagHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

        override fun onBindViewHolder(holder: TagHolder, position: Int) {
            val tag = tags[position]
            holder.name.text = tag.name
            // The listener is set on every bind, so a recycled row opens the tag it now shows.
            holder.itemView.setOnClickListener { onTagClick(tag) }
        }
    }

    class TagHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
    }
}
