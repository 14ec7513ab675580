/*
 * Base fragment for a RecyclerView list whose adapters, view and two view models are all created
 * lazily on first use. onViewCreated binds the list adapter to the lazily built RecyclerView and
 * applies two user preferences, show-more and swipe-to-delete. onResume launches a task in the
 * lifecycle scope, refreshes the list when AppState.listNeedsRefresh is set, and re-reads both
 * preferences. The Boolean fields showMoreEnabled and swipeToDeleteEnabled hold the last applied
 * values, so work is redone only when a preference has changed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlinx.coroutines.Dispatchers;

public abstract class ListFragmentBase extends BaseFragment {
    public final LazyHolder optionsAdapter;
    public final LazyHolder adapter;
    public final LazyHolder headerAdapter;
    public Source2 toolbarHost;
    public final ClipCallbacks touchListener;
    public final ListActionCallbacks swipeCallbacks;
    public final ClipSelection itemListener;
    public final LazyHolder recyclerView;
    public final ViewModelLazy viewModel;
    public final ViewModelLazy transactionViewModel;
    public SwipeTouchHelper swipeTouchHelper;

    /**
     * Both fields start null, which never equals a preference value, so the first check after
     * creation always applies the setting.
     */
    public Boolean showMoreEnabled;
    public Boolean swipeToDeleteEnabled;

    public ListFragmentBase() {
        this.recyclerView = new LazyHolder(new FragmentLazyInit(this, 9));
        OwnerFactory clipOwner = new OwnerFactory(this, (byte) 0);
        OwnerProducer clipOwnerWrapper = new OwnerProducer(clipOwner, (byte) 8);
        // NONE gives each owner Lazy no locking, so it must be first touched on one thread. One
        // owner Lazy feeds the store, the extras and the factory, so all three resolve the same
        // owner.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy clipOwnerLazy = LazyKt.lazy(mode, clipOwnerWrapper);
        KClass clipClass = JvmClassMappingKt.getKotlinClass(ClipViewModel.class);
        StoreAccessor clipStore = new StoreAccessor(clipOwnerLazy, (byte) 2);
        StoreAccessor clipExtras = new StoreAccessor(clipOwnerLazy, (byte) 3);
        ViewModelFactoryProducer clipFactory = new ViewModelFactoryProducer(this, clipOwnerLazy, (byte) 1);
        this.viewModel = new ViewModelLazy(clipClass, clipStore, clipFactory, clipExtras);
        OwnerFactory transactionOwner = new OwnerFactory(this, (byte) 1);
        Lazy transactionOwnerLazy = LazyKt.lazy(mode, new OwnerProducer(transactionOwner, (byte) 9));
        KClass transactionClass = JvmClassMappingKt.getKotlinClass(TransactionViewModel.class);
        StoreAccessor transactionStore = new StoreAccessor(transactionOwnerLazy, (byte) 4);
        StoreAccessor transactionExtras = new StoreAccessor(transactionOwnerLazy, (byte) 5);
        ViewModelFactoryProducer transactionFactory = new ViewModelFactoryProducer(this, transactionOwnerLazy, (byte) 0);
        this.transactionViewModel = new ViewModelLazy(transactionClass, transactionStore, transactionFactory, transactionExtras);
        this.swipeCallbacks = new ListActionCallbacks(this, 1);
        this.itemListener = new ClipSelection(this, 1);
        this.touchListener = new ClipCallbacks(this, 4);
        this.optionsAdapter = new LazyHolder(new FragmentLazyInit(this, 10));
        this.adapter = new LazyHolder(new FragmentLazyInit(this, 11));
        this.headerAdapter = new LazyHolder(new FragmentLazyInit(this, 12));
    }

    /**
     * Runs the swipe action on the IO dispatcher inside the fragment's lifecycle scope, so the
     * work is cancelled when that lifecycle is destroyed.
     */
    public static void onSwipeToDelete(ListFragmentBase fragment, Clip clip) {
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(fragment),
                Dispatchers.getIO(), null, new ItemActionSuspendLambda(fragment, clip, null, 0), 2);
    }

    public abstract RecyclerView getRecyclerView();

    @Override
    public void onResume() {
        // called = true; (Fragment keeps mCalled package-private; its public onResume sets it)
        super.onResume();
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this),
                null, null, new SuspendTask(this, null, 5), 3);
        // The refresh flag is only read here and is not reset.
        if (AppState.listNeedsRefresh) getListAdapter().notifyDataSetChanged();
        updateShowMore();
        boolean new_swipeEnabled = SharedPrefsHelper.getBooleanFromDefault(requireContext(), "swipe_to_delete_clip", true, 8);
        // Only a changed swipe preference rebuilds the helper. setupSwipeToDelete reads the
        // preference again itself and stores it.
        if (!Intrinsics.areEqual(this.swipeToDeleteEnabled, new_swipeEnabled)) {
            setupSwipeToDelete();
        }
    }

    @Override
    public void onViewCreated(Bundle bundle, View root) {
        ((RecyclerView) this.recyclerView.getValue()).setAdapter(this.getListAdapter());
        updateShowMore();
        setupSwipeToDelete();
    }

    public final MultiTypeAdapter getListAdapter() {
        return (MultiTypeAdapter) this.adapter.getValue();
    }

    public final ClipItemAdapter getOptionsAdapter() {
        return (ClipItemAdapter) this.optionsAdapter.getValue();
    }

    public final ClipViewModel getViewModel() {
        return (ClipViewModel) this.viewModel.getValue();
    }

    public final void updateShowMore() {
        boolean new_showMore = SharedPrefsHelper.getBooleanFromDefault(requireContext(), "show_more_in_list", true, 8);
        // Intrinsics.areEqual tolerates the null cached value, so the first call compares without
        // unboxing.
        if (Intrinsics.areEqual(this.showMoreEnabled, new_showMore)) return;
        this.showMoreEnabled = new_showMore;

        ClipItemAdapter opts = getOptionsAdapter();
        opts.setCollapseEnabled(new_showMore);
        // Turning show-more off also forgets which items were expanded. notifyDataSetChanged then
        // rebinds every row with the new setting.
        if (!new_showMore) opts.getExpandedIds().clear();
        getListAdapter().notifyDataSetChanged();
    }

    public final void setupSwipeToDelete() {
        SwipeTouchHelper oldHelper = this.swipeTouchHelper;
        if (oldHelper != null) {
            // The previous helper is handed null before a new one is built, so the earlier helper
            // is released from the list before another is attached.
            oldHelper.attach(null);
        }

        this.swipeToDeleteEnabled = Boolean.valueOf(SharedPrefsHelper.getBooleanFromDefault(requireContext(), "swipe_to_delete_clip", true, 8));
        // With the preference off, the helper is still installed, only with swipe flags 0. When
        // the key is absent, the preference defaults to true.
        int swipeFlags = this.swipeToDeleteEnabled.equals(Boolean.TRUE) ? 4 : 0;

        SwipeBackground adapter = new SwipeBackground(2, (byte) 0);
        ListActionCallbacks swipeCallbacks = new ListActionCallbacks(this, 0);
        SwipeFilter swipeFilter = new SwipeFilter(0);

        SwipeConfig builder = new SwipeConfig();
        builder.dragFlags = -1;
        builder.swipeFlags = swipeFlags;
        builder.background = adapter;
        builder.callbacks = swipeCallbacks;
        builder.filter = swipeFilter;

        SwipeTouchHelper helper = new SwipeTouchHelper(builder);
        this.swipeTouchHelper = helper;
        // The helper is stored before it is attached, so the next call finds it and releases it.
        helper.attach((RecyclerView) this.recyclerView.getValue());
    }
}
