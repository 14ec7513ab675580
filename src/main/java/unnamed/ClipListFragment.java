package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base list screen for clips. Subclasses supply the RecyclerView. "reordering" is drag mode under
 * manual sort. ListMode.SELECTION is action mode, and the two are kept exclusive.
 */
public abstract class ClipListFragment extends BaseFragment {
    public ListBinding adapterHolder;
    public int sortType;
    public Boolean showMoreInList;
    public Boolean showClipTitle;
    public ScaleConfig storageMode;
    public String timeFormat;
    public final ClipListCallback selectionListener;
    public final FragmentListener actionListener;
    public boolean reordering;
    public final ViewModelLazy settingsViewModel;
    public boolean pendingRefresh;
    public TouchHelper itemTouchHelper;
    public SwipeAction clipboardMode;
    public LaunchedJob loadJob;
    public final ClipListAction itemClickHandler;
    public List selectedIds;
    public Map sortIndexMap;
    public final LazyValue recyclerViewHolder;
    public final ClipItemDecoration itemDecoration;
    public boolean sortChanged;
    public final LazyValue listControllerHolder;
    public final LazyValue unusedHolder;
    public final LazyValue adapterHolder2;
    public final LazyValue actionModeCallbackHolder;
    public final ViewModelLazy clipViewModel;

    /**
     * Every collaborator is lazy, so construction touches no view, context or view model. They
     * resolve on first getValue().
     */
    public ClipListFragment() {
        ClipListFactory recyclerViewFactory = new ClipListFactory(this, (byte) 0);
        this.recyclerViewHolder = new LazyValue(recyclerViewFactory);
        OwnerFactory factory = new OwnerFactory(this, (byte) 0);
        OwnerProducer settingsAccessor = new OwnerProducer(factory, (byte) 4);
        LazyMode lazyMode = LazyMode.NONE;
        LazyRef lazySettings = Lazies.create(lazyMode, settingsAccessor);

        TypeRef wyClass = TypeRefs.of(SortSettingsViewModel.class);
        StoreAccessor getter = new StoreAccessor(lazySettings, (byte) 4);
        StoreAccessor setter = new StoreAccessor(lazySettings, (byte) 5);
        ViewModelFactoryProducer accessor = new ViewModelFactoryProducer(this, lazySettings, (byte) 1);
        this.settingsViewModel = new ViewModelLazy(wyClass, getter, accessor, setter);

        OwnerFactory factory2 = new OwnerFactory(this, (byte) 1);
        LazyRef lazySettings2 = Lazies.create(lazyMode, new OwnerProducer(factory2, (byte) 5));

        TypeRef settingsClass = TypeRefs.of(ClipActionsViewModel.class);
        StoreAccessor getter2 = new StoreAccessor(lazySettings2, (byte) 6);
        StoreAccessor setter2 = new StoreAccessor(lazySettings2, (byte) 7);
        ViewModelFactoryProducer accessor2 = new ViewModelFactoryProducer(this, lazySettings2, (byte) 0);
        this.clipViewModel = new ViewModelLazy(settingsClass, getter2, accessor2, setter2);

        this.selectionListener = new ClipListCallback(this, (byte) 2);
        this.actionListener = new FragmentListener(this, (byte) 6);
        this.itemClickHandler = new ClipListAction(this, (byte) 2);
        ClipListFactory controllerFactory = new ClipListFactory(this, (byte) 12);
        this.listControllerHolder = new LazyValue(controllerFactory);
        ClipListFactory unused = new ClipListFactory(this, (byte) 13);
        this.unusedHolder = new LazyValue(unused);

        // Stays empty until enterSelection snapshots the order. applySelectionChange compares
        // against that snapshot.
        this.selectedIds = EmptyListValue.INSTANCE;
        this.sortIndexMap = EmptyMapValue.INSTANCE;
        this.itemDecoration = new ClipItemDecoration(this);

        ClipListFactory adapterFactory = new ClipListFactory(this, (byte) 14);
        this.adapterHolder2 = new LazyValue(adapterFactory);

        ClipListFactory actionModeFactory = new ClipListFactory(this, (byte) 15);
        this.actionModeCallbackHolder = new LazyValue(actionModeFactory);
    }

    public abstract RecyclerView createRecyclerView();

    public boolean isItemSelectable(Clip clip) {
        return true;
    }

    @Override
    public void onPause() {
        // Commits an unfinished reorder before the fragment pauses.
        applySelectionChange();
        called = true;
    }

    @Override
    public void onResume() {
        int changed;
        called = true;
        // Cancels the previous load before launching a new one, so only one runs per resume.
        CancellableJob currentJob = loadJob;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        loadJob = Coroutines.launch(LifecycleScopes.scopeOf(getViewLifecycleOwner()), null, null, new FragmentCoroutine(this, null, (byte) 5), 3);

        // false suppresses per-pref redraws. A single notifyDataSetChanged below covers all
        // changes.
        boolean showMore = loadShowMorePref(false);
        boolean showClipTitle = loadShowTitlePref(false);

        Context context = requireContext();
        ScaleConfig.Companion.getClass();
        ScaleConfig scaleType = ScaleConfigReader.read(context);

        Boolean storage;
        // storage is true only when the scale config differs from the last value read here or in
        // onViewCreated.
        if (storageMode == scaleType) {
            storage = false;
        } else {
            storageMode = scaleType;
            storage = true;
        }

        List flags = CollectionUtils.listOf(new Boolean[]{showMore, showClipTitle, storage});
        changed = 0;
        // changed becomes 1 if any pref reported a change. The loaders return true only on a
        // change.
        if (!flags.isEmpty()) {
            Iterator i = flags.iterator();
            while (true) {
                if (!i.hasNext()) {
                    break;
                }
                Object next = i.next();
                if (((Boolean) next)) {
                    changed = 1;
                    break;
                }
            }
        }

        int zero = SharedPrefsHelper.ZERO;
        Context context2 = requireContext();
        String format = SharedPrefsHelper.getString2(context2, "clip_time_format", "MM/dd HH:mm", "default");
        if (format == null) {
            format = "MM/dd HH:mm";
        }

        // The old format is compared before being overwritten, so a new time format alone also
        // forces a redraw.
        if (changed != 0 || !ValueUtils.areEqual(timeFormat, format)) {
            getAdapter().notifyDataSetChanged();
        }
        timeFormat = format;

        ClipListController listController = getListController();
        RecyclerView recyclerView = getRecyclerView();
        listController.getClass();
        recyclerView.getClass();
        // Rebinds visible holders in place. A position that maps to no Clip, because it is out of
        // range or holds a non-clip item, is skipped.
        if (BindingSupport.isSupported()) {
            int count = recyclerView.getChildCount();
            for (int index = 0; index < count; index++) {
                View childAt = recyclerView.getChildAt(index);
                ViewHolderBase holder = recyclerView.I(childAt);
                if (holder instanceof ClipViewHolder) {
                    ClipViewHolder clipHolder = (ClipViewHolder) holder;
                    List items = listController.listAdapter().items;
                    Object item = ListUtils.getOrNull(clipHolder.bindingPosition(), items);
                    Clip clip = null;
                    if (item instanceof Clip) {
                        clip = (Clip) item;
                    }
                    if (clip != null) {
                        listController.rebind(clipHolder, clip);
                    }
                }
            }
        }

        Context contextForItemTouch = requireContext();
        SwipeAction.Companion.getClass();
        SwipeAction swipeMode = TypeDispatcher.getListSwipeAction(contextForItemTouch);
        // The touch helper is rebuilt only when the swipe-action pref has changed.
        if (clipboardMode != swipeMode) {
            updateItemTouchHelper();
        }
    }

    public void onItemChanged(Clip clip) {
        clip.getClass();
    }

    public void onItemRemoved(Clip clip) {
    }

    @Override
    public void onViewCreated(Bundle bundle, View view) {
        view.getClass();
        getRecyclerView().setAdapter(getAdapter());
        getRecyclerView().f(itemDecoration);
        // true is passed here because the adapter is already attached, so each change redraws at
        // once.
        loadShowMorePref(true);
        loadShowTitlePref(true);

        Context context = requireContext();
        ScaleConfig.Companion.getClass();
        ScaleConfig type = ScaleConfigReader.read(context);
        if (storageMode != type) {
            storageMode = type;
            getAdapter().notifyDataSetChanged();
        }

        int zero = SharedPrefsHelper.ZERO;
        Context context2 = requireContext();
        String format = SharedPrefsHelper.getString2(context2, "clip_time_format", "MM/dd HH:mm", "default");
        if (format == null) {
            format = "MM/dd HH:mm";
        }
        timeFormat = format;

        updateSelectionMode();
    }

    @Override
    public void onDestroyView() {
        // Cancels the load job so it does not outlive the view. Clearing it keeps onResume from
        // cancelling a stale job.
        CancellableJob currentJob = loadJob;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        loadJob = null;
        called = true;
    }

    /**
     * Commits any pending reorder before action mode starts, because drag and selection must not
     * overlap.
     */
    public final void startSelectionMode() {
        pendingRefresh = false;
        applySelectionChange();
        RecyclerView recycler = getRecyclerView();
        ActionModeCallback actionCallback = (ActionModeCallback) actionModeCallbackHolder.getValue();
        recycler.startActionMode(actionCallback);

        ClipListController controller = getListController();
        controller.mode = ListMode.SELECTION;
        controller.listAdapter().notifyDataSetChanged();
        updateSelectionMode();
    }

    public void onSelectionFinished() {
    }

    public void onSelectionUpdated(boolean needsRefresh) {
    }

    /**
     * Leaves reorder mode. If the clip id order differs from the enterSelection snapshot, a
     * coroutine saves the new order along with the snapshot's sort indices. Otherwise
     * onSelectionFinished runs. pendingRefresh is cleared even when not reordering.
     */
    public final void applySelectionChange() {
        List sorted;
        boolean toggled;

        pendingRefresh = false;
        if (!reordering) {
            return;
        }

        Object listObj = getAdapter().items;
        ArrayList filtered = new ArrayList();
        Iterator iterator = ((Iterable) listObj).iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof Clip) {
                filtered.add(item);
            }
        }
        // The size is only a capacity hint, and 10 is used when it is unknown.
        ArrayList ids = new ArrayList(CollectionUtils.sizeOrDefault(filtered, 10));
        Iterator it = filtered.iterator();
        while (it.hasNext()) {
            Clip clip = (Clip) it.next();
            long id = clip.getId();
            ids.add(Long.valueOf(id));
        }
        List newIds = ids;
        sorted = filtered;

        // true means the same clips in the same order, so there is nothing to save.
        toggled = newIds.equals(selectedIds);
        Map indexMap = sortIndexMap;

        // Both flags are cleared before updateSelectionMode so it turns drag off.
        reordering = false;
        sortChanged = false;
        updateSelectionMode();
        onSelectionUpdated(false);
        if (!toggled) {
            Coroutines.launch(AppDispatchers.SCOPE, null, null, new SuspendBlock(this, sorted, indexMap, null, (byte) 8), 3);
        } else {
            onSelectionFinished();
        }
    }

    /**
     * Runs a deferred enterSelection, and only when manual sort is active.
     */
    public final void refreshIfPending() {
        if (!pendingRefresh) {
            return;
        }
        pendingRefresh = false;
        SortSettingsViewModel settings = getSettings();
        if (settings.isManualSort()) {
            enterSelection();
        }
    }

    /**
     * Drag is on only while reordering, under manual sort and outside selection mode. The adapter
     * is redrawn only when that state flips.
     */
    public final void updateSelectionMode() {
        boolean inSelection;

        inSelection = reordering && getSettings().isManualSort() && getListController().mode != ListMode.SELECTION;
        ClipListController controller = getListController();
        if (controller.dragEnabled != inSelection) {
            controller.dragEnabled = inSelection;
            controller.listAdapter().notifyDataSetChanged();
        }
        // Always rebuilds the touch helper, even if nothing changed.
        updateItemTouchHelper();
    }

    public final SortSettingsViewModel getSettings() {
        return (SortSettingsViewModel) settingsViewModel.getValue();
    }

    public final void showSortDialog() {
        int themeResId = ThemeUtils.dialogTheme(requireContext());
        DialogBuilder builder = new DialogBuilder(requireContext(), themeResId);
        String title = getString(com.ralrofen.ship.clipboard.R.string.action_sort);
        ((DialogParams) builder.params).title = title;

        // sortType is the checked index into sort_items, so it must stay within that array.
        int currentSort = sortType;
        SortChoiceListener listener = new SortChoiceListener(this, (byte) 2);
        builder.setSingleChoiceItems((CharSequence[]) getResources().getStringArray(com.ralrofen.ship.clipboard.R.array.sort_items),
                currentSort, listener);
        builder.show();
    }

    /**
     * Returns true only on a change. The field starts null, so the first call always counts as a
     * change. z controls whether the adapter redraws immediately.
     */
    public final boolean loadShowTitlePref(boolean z) {
        int zero = SharedPrefsHelper.ZERO;
        boolean showClipTitle = SharedPrefsHelper.getBooleanFromDefault(requireContext(), "show_clip_title_on_create", true, 8);
        if (ValueUtils.areEqual(this.showClipTitle, showClipTitle)) {
            return false;
        } else {
            this.showClipTitle = showClipTitle;
            getListController().showTitle = showClipTitle;
            if (z) {
                getAdapter().notifyDataSetChanged();
            }
            return true;
        }
    }

    public final boolean loadShowMorePref(boolean z) {
        int zero = SharedPrefsHelper.ZERO;
        boolean showMore = SharedPrefsHelper.getBooleanFromDefault(requireContext(), "show_more_in_list", true, 8);
        if (ValueUtils.areEqual(this.showMoreInList, showMore)) {
            return false;
        }
        this.showMoreInList = showMore;
        ClipListController controller = getListController();
        controller.showMore = showMore;
        // Turning show-more off drops every expanded id, so turning it back on starts with all
        // items collapsed.
        if (!showMore) {
            controller.getExpandedIds().clear();
        }
        if (z) {
            getAdapter().notifyDataSetChanged();
        }
        return true;
    }

    /**
     * Does nothing while detached. The stored sort type defaults to 0.
     */
    public final void loadSortType() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        int zero = SharedPrefsHelper.ZERO;
        int currentSort = SharedPrefsHelper.getInt2(0, context, "clip_sort_type");
        sortType = currentSort;
        getSettings().setSortType(currentSort);
    }

    public final RecyclerView getRecyclerView() {
        LazyValue holder = recyclerViewHolder;
        return (RecyclerView) holder.getValue();
    }

    /**
     * Detaches the old helper first so only one helper ever handles touches.
     */
    public final void updateItemTouchHelper() {
        TouchHelper currentHelper = itemTouchHelper;
        if (currentHelper != null) {
            currentHelper.attachTo(null);
        }

        Context context = requireContext();
        SwipeAction.Companion.getClass();
        clipboardMode = TypeDispatcher.getListSwipeAction(context);
        boolean allowSwipes = reordering && getSettings().isManualSort() && getListController().mode != ListMode.SELECTION;
        SwipeAction clipAction = clipboardMode;
        int swipeFlags = 0;
        // Swipe is set only outside drag mode and only when the swipe action is DELETE. Drag flags
        // are 3 while reordering and 0 otherwise.
        if (!allowSwipes && clipAction == SwipeAction.DELETE) {
            swipeFlags = 4;
        }

        int flags = allowSwipes ? 3 : 0;

        ClipTouchCallback callback = new ClipTouchCallback(
                flags,
                swipeFlags,
                new ClipListAction(this, (byte) 3),
                new ClipListCallback(this, (byte) 4),
                new StaticCallback((byte) 26),
                new ClipListAction(this, (byte) 0),
                new DragStateCallback(allowSwipes, this),
                new ClipListFactory(this, (byte) 1),
                new ClipListAction(this, (byte) 1),
                new ClipListCallback(this, (byte) 0),
                new ClipListCallback(this, (byte) 1)
        );

        TouchHelper helper = new TouchHelper(callback);
        itemTouchHelper = helper;
        helper.attachTo(getRecyclerView());
    }

    public final ClipAdapter getAdapter() {
        return (ClipAdapter) adapterHolder2.getValue();
    }

    public final ClipListController getListController() {
        return (ClipListController) listControllerHolder.getValue();
    }

    /**
     * Starts drag mode by taking a snapshot of the current clip ids in order and each clip's sort
     * index. It does nothing unless manual sort is on and selection mode is off. If drag mode is
     * already active, it only refreshes the state.
     */
    public final void enterSelection() {
        boolean settingsOn;

        settingsOn = getSettings().isManualSort();
        if (settingsOn) {
            ClipListController control = getListController();
            if (control.mode != ListMode.SELECTION) {
                if (!reordering) {
                    reordering = true;

                    Iterable items = getAdapter().items;
                    ArrayList sel = new ArrayList();
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Object e = iterator.next();
                        if (e instanceof Clip) {
                            sel.add(e);
                        }
                    }

                    ArrayList idList = new ArrayList(CollectionUtils.sizeOrDefault(sel, 10));
                    Iterator it2 = sel.iterator();
                    while (it2.hasNext()) {
                        Clip c = (Clip) it2.next();
                        long idVal = c.getId();
                        idList.add(Long.valueOf(idVal));
                    }
                    selectedIds = idList;

                    // The map capacity is never below 16.
                    int capacity = CapacityUtils.mapCapacity(CollectionUtils.sizeOrDefault(sel, 10));
                    int targetCapacity = capacity;
                    if (capacity < 16) {
                        targetCapacity = 16;
                    }
                    Map sortMap = new LinkedHashMap(targetCapacity);
                    for (Clip c : (ArrayList<Clip>) sel) {
                        sortMap.put(c.getId(), c.getSortIndex());
                    }
                    sortIndexMap = sortMap;
                } else {
                    updateSelectionMode();
                    return;
                }
                updateSelectionMode();
                onSelectionUpdated(true);
            }
        }
    }

    /**
     * Returns silently when detached, in which case onDone is never called.
     */
    public static void launchCopyClip(ClipListFragment self, Clip clip, DoneCallback onDone) {
        List clips = CollectionUtils.listOfSingle(clip);

        CopyFinishedCallback callback = new CopyFinishedCallback(self, clip, onDone, (byte) 3);

        Context context = self.getContext();
        if (context == null) {
            return;
        }
        ClipboardTaskCoroutine2 copyAction = new ClipboardTaskCoroutine2(clips, self, context, callback, null,
                (byte) 1);
        Coroutines.launch(LifecycleScopes.scopeOf(self), null, null, copyAction, 3);
    }
}
