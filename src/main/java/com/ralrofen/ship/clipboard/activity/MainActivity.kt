/*
 * Shows the clipboard history list and lets the user copy, pin, collect, share, open, search, sort
 * and filter clips. A MainViewModel built from the application's repository holds the data.
 * onCreate stores any shared plain text as a new clip, inflates the layout and observes clips; the
 * first emission lazily builds the adapter, the divider and the swipe helper. Item actions go
 * through itemCallbacks, while menu choices toggle collectOnly or open a sort dialog preselected
 * from sortOrder. onStart schedules a reload through the view model.
 */
package com.ralrofen.ship.clipboard.activity

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.snackbar.Snackbar
import com.ralrofen.ship.clipboard.ClipApplication
import com.ralrofen.ship.clipboard.R
import action.CreateClickListener
import adapter.ItemCallbacks
import analytics.AnalyticsHelper
import databinding.ActivityMainBinding
import dialog.AppDialogBuilder
import listener.ItemMenuClickListener
import listener.SortItemListener
import model.ClipItem
import recycler.ClipAdapter
import support.isInstantApp
import touch.SwipeTouchCallback
import transition.ContainerSharedElementCallback
import util.getPrefBoolean
import util.selectedClip
import viewmodel.MainViewModel
import viewmodel.MainViewModelFactory

class MainActivity : AppCompatActivity() {

    /**
     * Kept as a field so the viewModel delegate below can read it; the factory lambda reads
     * application only when the view model is first created, which is after the activity is
     * attached.
     */
    private val viewModelLazy = ViewModelLazy(MainViewModel::class,
        ViewModelStoreProvider(this),
        { MainViewModelFactory((application as ClipApplication).repository) },
        ViewModelFactoryProvider(this))
    val viewModel by viewModelLazy

    /**
     * Building the adapter also wires up the RecyclerView, so it must not run before binding is
     * set in onCreate; its first access is inside the clips observer.
     */
    private val adapterLazy by lazy {
        val adapter = ClipAdapter()
        adapter.register(ClipItem::class.java, itemCallbacks)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.recyclerView.adapter = adapter
        val itemTouchHelper = ItemTouchHelper(SwipeTouchCallback(SwipeCallback(adapter, this)))
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        adapter
    }

    /**
     * onPrepareOptionsMenu derives the collect item's icon and title from this flag.
     */
    var collectOnly = false
    /**
     * Starts at 0, the first entry of sort_items, the same value as DEFAULT_SORT_ORDER.
     */
    var sortOrder = 0

    /**
     * The first handler copies the clip with a snackbar and logs a copy event, the second opens a
     * popup of item actions anchored on the row's content view, and the third opens ClipActivity
     * with a shared-element transition.
     */
    private val itemCallbacks = ItemCallbacks(
        { item -> copyClip(item, true); AnalyticsHelper.analytics.logEvent("copy", Bundle(0)) },
        { view, item, position ->
            PopupMenu(this, view.findViewById(R.id.content)).apply {
                // Each pair adds exactly one entry, the one that reverses the current state;
                // pinned is compared with 1, while collected is a Boolean.
                if (item.pinned == 1) menu.add(0,
                    R.id.action_unpin,
                    100,
                    R.string.unpin) else menu.add(0,
                    R.id.action_pin,
                    100,
                    R.string.pin)
                if (item.collected) menu.add(0,
                    R.id.action_cancel_collect,
                    100,
                    R.string.action_cancel_collect) else menu.add(0,
                    R.id.action_collect,
                    100,
                    R.string.action_collect)
                menu.add(0, R.id.action_copy_and_close, 100, R.string.copy_and_close)
                menu.add(0, R.id.action_share, 100, R.string.share)
                // The listener receives the row position, the anchor view, this activity and the
                // item, and reacts to the menu ids added above.
                setOnMenuItemClickListener(ItemMenuClickListener(position, view, this@MainActivity, item))
                show()
            }
        }, { view, item ->
            startActivity(Intent(this, ClipActivity::class.java).apply {
                // Passing the item as an extra requires ClipItem to be Parcelable or Serializable;
                // the transition name has to match the container in ClipActivity.
                putExtra("clip", item)
            }, ActivityOptions.makeSceneTransitionAnimation(this,
                view,
                "shared_element_container").toBundle())
        })

    /**
     * 设置为复制内容
     *
     * @param item 剪贴板内容
     * @param updateTime 是否显示复制提示
     */
    fun copyClip(item: ClipItem, updateTime: Boolean) {
        selectedClip(item.content)
        // The copy-time update depends only on the update_time_after_copy preference, which
        // defaults to false.
        if (getPrefBoolean("update_time_after_copy", false)) viewModel.copyUpdate(item)
        // The updateTime parameter only decides whether this snackbar appears.
        if (updateTime) Snackbar.make(binding.root, R.string.item_copy_toast, Snackbar.LENGTH_SHORT).show()
    }

    lateinit var binding: ActivityMainBinding

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        // These are set before super.onCreate so the window already has them when a shared-element
        // exit to ClipActivity starts.
        setExitSharedElementCallback(ContainerSharedElementCallback())
        window.setSharedElementsUseOverlay(false)
        super.onCreate(savedInstanceState)
        // A plain-text ACTION_SEND is stored as a new clip straight away; other intents, or a
        // missing EXTRA_TEXT, are ignored. This only uses the view model, so it can run before
        // binding exists.
        intent?.run {
            if (action == Intent.ACTION_SEND && type == "text/plain") {
                getStringExtra(Intent.EXTRA_TEXT)?.let {
                    viewModel.addClip(it)
                    AnalyticsHelper.logEntrance(3)
                }
            }
        }
        AnalyticsHelper.analytics.setUserId(
            if (isInstantApp(this)) {
                "instant"
            } else {
                "installed"
            }
        )

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)

        binding.fabCreate.setOnClickListener(CreateClickListener(2, this))

        // Each emission replaces the whole list and redraws it, hence the lint suppression; an
        // empty list shows the no-data image.
        viewModel.clips.observe(this) {
            adapterLazy.items = it
            adapterLazy.notifyDataSetChanged()
            binding.ivNoData.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // setOptionalIconsVisible shows icons in the overflow list; the type check skips this for
        // any other menu type.
        if (menu is androidx.appcompat.view.menu.MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        (menu.findItem(R.id.action_search).actionView as? SearchView)?.run {
            setOnQueryTextListener(SearchQueryListener(this, this@MainActivity))
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_collect -> {
                // Switches between all clips and collected clips only.
                collectOnly = !collectOnly
                viewModel.selectedCollectOnly(collectOnly)
            }
            R.id.action_recycle_bin -> {
                startActivity(Intent(this, TrashActivity::class.java))
            }
            R.id.action_sort -> {
                AppDialogBuilder(this).run {
                    setTitle(getString(R.string.action_sort))
                    val itemArray = resources.getStringArray(R.array.sort_items)
                    val index = sortOrder
                    setSingleChoiceItems(itemArray, index, SortItemListener(this@MainActivity))
                    create().show()
                }
            }
            R.id.action_settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
        }
        // Every branch still returns the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_collect)?.run {
            setIcon(if (collectOnly) R.drawable.ic_list else R.drawable.ic_favorite_border)
            setTitle(if (collectOnly) R.string.action_all else R.string.action_collect_only)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // Posting defers the reload until the current main-thread work is done, and it repeats
        // each time the activity starts.
        window.decorView.post { viewModel.onReload() }
    }

    companion object {
        const val DEFAULT_SORT_ORDER = 0
    }

}
