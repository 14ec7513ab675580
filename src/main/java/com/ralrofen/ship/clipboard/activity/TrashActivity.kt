/*
 * Lists the trashed clips and hands each one the user deletes to the view model. A MainViewModel
 * built from the application's repository is created through ViewModelLazy, with its store and
 * extras coming from the two provider classes. The adapter is created lazily on first access
 * inside the trashClips observer, after onCreate has inflated binding. Each emitted list replaces
 * the adapter items, and an empty list shows the no-data image.
 */
package com.ralrofen.ship.clipboard.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import com.ralrofen.ship.clipboard.ClipApplication
import action.ActionClickListener
import adapter.DeleteCallback
import binding.ActivityTrashBinding
import model.ClipItem
import recycler.ClipAdapter
import toolbar.MenuClickAction
import viewmodel.MainViewModel
import viewmodel.MainViewModelFactory

class TrashActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_SORT_ORDER = 0
    }

    private val viewModel by ViewModelLazy(MainViewModel::class,
        TrashViewModelStoreProvider(this),
        { MainViewModelFactory((application as ClipApplication).repository) },
        TrashViewModelExtrasProvider(this))


    /**
     * The position argument is ignored; only the clip reaches deleteClip.
     */
    val deleteCallback: (ClipItem, Int) -> Unit = { clip, _ -> viewModel.deleteClip(clip) }

    private val adapter by lazy {
        ClipAdapter().apply {
            register(ClipItem::class.java, DeleteCallback(deleteCallback))
            binding.recyclerView.addItemDecoration(
                DividerItemDecoration(this@TrashActivity, DividerItemDecoration.VERTICAL))
            binding.recyclerView.adapter = this
        }
    }

    lateinit var binding: ActivityTrashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolBar.setNavigationOnClickListener(ActionClickListener(2, this))
        binding.toolBar.setOnMenuItemClickListener(MenuClickAction(9, this))

        viewModel.trashClips.observe(this) {
            adapter.items = it
            adapter.notifyDataSetChanged()
            binding.ivNoData.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

}
