/*
 * The search page. It inflates its layout, hands its list to the ClipListFragment base and wires
 * the input field to the view model's query state. On the view's lifecycle it collects the query,
 * switches to a fresh DAO query for each value and replaces the adapter's items with each result.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ralrofen.ship.clipboard.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * The main pager's search page (page 1, MainActivity.showSearchPage): the clip list over ClipViewModel's
 * search query. The typed text is the query; the list shows the visible clips that hold it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchFragment : ClipListFragment() {
    /**
     * Set in onCreateView and read by createRecyclerView, which therefore must not run before
     * onCreateView; the !! throws if it does.
     */
    private var root: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_search, container, false).also { root = it }

    override fun createRecyclerView(): RecyclerView = root!!.findViewById(R.id.recyclerView)

    override fun onViewCreated(savedInstanceState: Bundle?, view: View) {
        super.onViewCreated(savedInstanceState, view)
        // sortType is read each time the query changes, so loading it first means the very first
        // query already uses the stored order.
        loadSortType()
        val viewModel = clipViewModel.value as ClipViewModel
        // Every edit sets the query, and flatMapLatest cancels the previous DAO flow, so only
        // results for the newest text are shown.
        view.findViewById<EditText>(R.id.searchInput).doAfterTextChanged { viewModel._searchQuery.value = it.toString() }
        val empty = view.findViewById<View>(R.id.searchEmpty)
        // Collection uses the view's lifecycle, so it stops when the view is destroyed even if the
        // fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            // The StateFlow emits its current value first, so the list loads at once for an empty
            // or kept query. Consecutive equal values are skipped.
            viewModel._searchQuery
                .flatMapLatest { viewModel.clipDao.queryVisibleClips(0, listOf(0, 1), it, sortType, null, "") }
                .collect { clips ->
                    adapter.items = clips
                    // The items are replaced whole, so the whole list is redrawn.
                    adapter.notifyDataSetChanged()
                    // The empty-state view shows only while the current query matches no clip.
                    empty.visibility = if (clips.isEmpty()) View.VISIBLE else View.GONE
                }
        }
    }
}
