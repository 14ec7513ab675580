/*
 * Edits one clip's tag list. onCreate splits the clip's tags into the selected set. load then
 * reads every tag from the database into the adapter, whose checkboxes add names to that set and
 * remove them through toggle. addTag inserts a tag only when the loaded list lacks its name, ticks
 * it and reloads. done rebuilds the comma-separated string in list order and hands the same clip
 * back.
 */
package com.ralrofen.ship.clipboard.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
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
import unnamed.Tag

/**
 * Picks the tags of one clip. The clip comes in as the "clip" extra; its tags field is a
 * comma-separated list of tag names. Done sets the checked names on the clip and returns it as the
 * "clip" extra of an OK result (the caller saves it); back returns nothing. A new tag can be made here.
 */
class SelectTagsActivity : BaseActivity() {

    /** The clip screen for a new clip (ClipTaskCoroutine2 case 12's launch). */
    @JvmField val launcher = registerForActivityResult(unnamed.NewClipContract()) { }
    lateinit var clip: Clip
        private set

    /** The names checked, in the order of the tag list once it has loaded. */
    val selected = LinkedHashSet<String>()

    /**
     * An inner class instance: it reads selected and calls toggle on this activity.
     */
    val adapter = TagAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val given = intent.getParcelableExtra<Clip>("clip")
        // Without a clip there is nothing to edit, so the screen closes before any view is set.
        if (given == null) {
            finish()
            return
        }
        clip = given
        setContentView(R.layout.activity_select_tags)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.action_tags)
        // Splitting " work, ,home" gives "work" and "home": blanks and surrounding spaces are
        // dropped, and the set keeps a repeated name once.
        clip.tags.split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { selected.add(it) }

        val list = findViewById<RecyclerView>(R.id.tag_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<View>(R.id.tags_done).setOnClickListener { done() }
        // The field is cleared right away, before addTag's coroutine has inserted anything; addTag
        // already holds the trimmed name.
        findViewById<View>(R.id.tag_add).setOnClickListener {
            val input = findViewById<EditText>(R.id.tag_new_name)
            addTag(input.text.toString().trim())
            input.setText("")
        }
        lifecycleScope.launch { load() }
    }

    /**
     * Only the query leaves the main thread. Each call replaces the whole adapter list, so every
     * addTag redraws all rows.
     */
    private suspend fun load() {
        val dao = AppDatabase.getInstance(this@SelectTagsActivity).tagDao()
        val tags = withContext(Dispatchers.IO) { dao.allTags() }
        adapter.submit(tags)
        findViewById<View>(R.id.tags_empty).visibility = if (tags.isEmpty()) View.VISIBLE else View.GONE
    }

    /** A new tag: made unless one of that name stands (a blank name makes none), and checked. */
    fun addTag(name: String) = lifecycleScope.launch {
        if (name.isEmpty()) return@launch
        // The check is against the list last loaded, not the database, and it is exact, so "Work"
        // does not match "work".
        if (adapter.tags.none { it.name == name }) {
            val dao = AppDatabase.getInstance(this@SelectTagsActivity).tagDao()
            withContext(Dispatchers.IO) { dao.insert(Tag(name = name)) }
        }
        // The name is ticked even when the tag already existed, and the reload below then shows it
        // checked.
        selected.add(name)
        load()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun toggle(tag: Tag, checked: Boolean) {
        // Selection is keyed by name, so two tags with the same name share one check state.
        if (checked) selected.add(tag.name) else selected.remove(tag.name)
    }

    /** The checked names, in tag-list order, become the clip's tags; the clip goes back to the caller. */
    fun done() {
        // Names in the loaded list come first, in its order, followed by selected names the list
        // lacks, in the order they were added. For example, list [a, b, c] with selected {c, x, a}
        // gives "a,c,x". A name the clip carried without a stored tag survives this way.
        val order = adapter.tags.map { it.name }
        val names = order.filter { it in selected } + selected.filter { it !in order }
        clip.tags = names.joinToString(",")
        // The clip from the extra is changed in place and sent back; nothing is written to the
        // database here.
        setResult(Activity.RESULT_OK, Intent().putExtra("clip", clip))
        finish()
    }

    inner class TagAdapter : RecyclerView.Adapter<TagHolder>() {
        var tags: List<Tag> = emptyList()
            private set

        fun submit(items: List<Tag>) {
            tags = items
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = tags.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder =
            TagHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_tag, parent, false))

        override fun onBindViewHolder(holder: TagHolder, position: Int) {
            val tag = tags[position]
            // The listener is removed before isChecked is set. Otherwise a recycled holder's old
            // listener would fire toggle for the tag it showed before.
            holder.check.setOnCheckedChangeListener(null)
            holder.check.text = tag.name
            holder.check.isChecked = tag.name in selected
            holder.check.setOnCheckedChangeListener { _, checked -> toggle(tag, checked) }
        }
    }

    class TagHolder(view: View) : RecyclerView.ViewHolder(view) {
        val check: CheckBox = view.findViewById(R.id.tag_check)
    }

    companion object {
        /** Read by the tag screen's ad style (a static of the class, 0). */
        const val MODE = 0
    }
}
