/*
 * Shows clips in a RecyclerView and manages two modes on top of it: multi-select through an action
 * mode, and a manual-sort reorder session. The reorder session starts in enterSelection, which
 * snapshots the clip ids and their sort indices. It ends in applySelectionChange, which compares
 * the current order with that snapshot and launches a save only when the order differs.
 * updateSelectionMode derives the adapter's reorder flag from the reordering field, the
 * manual-sort setting and the selection mode, then rebuilds the ItemTouchHelper on every call, so
 * each mode change also changes which drags and swipes are allowed. List preferences are read in
 * onViewCreated and read again in onResume, which redraws the list once if any of them changed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public abstract class ClipListFragment extends BaseFragment {
    public ListBinding adapterHolder;
    /**
     * Sort choice last read by loadSortType; showSortDialog preselects it.
     */
    public int sortType;
    /**
     * Null until the first preference load, so the first loadShowMorePref call always counts as a
     * change.
     */
    public Boolean showMoreInList;
    /**
     * Null until the first loadShowTitlePref call, which therefore always applies the read value.
     */
    public Boolean showClipTitle;
    /**
     * Last scale config read; compared by identity with a fresh read in onViewCreated and onResume
     * to detect a change.
     */
    public ScaleConfig storageMode;
    /**
     * Time format currently applied to rows; onResume redraws when the stored setting differs from
     * it.
     */
    public String timeFormat;
    public final ClipListCallback selectionListener;
    public final FragmentListener actionListener;
    /**
     * True during a manual-sort reorder session, from enterSelection until applySelectionChange.
     */
    public boolean reordering;
    public final ViewModelLazy settingsViewModel;
    /**
     * Cleared by startSelectionMode and applySelectionChange; refreshIfPending acts only while it
     * is set.
     */
    public boolean pendingRefresh;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Swipe action the current ItemTouchHelper was built with; onResume rebuilds the helper only
     * when the stored setting differs.
     */
    public SwipeAction clipboardMode;
    /**
     * Coroutine launched in onResume; it is cancelled before a new one starts and again in
     * onDestroyView.
     */
    public Job loadJob;
    public final ClipListAction itemClickHandler;
    /**
     * Clip ids, in list order, at the start of the reorder session; applySelectionChange compares
     * the final order against it.
     */
    public List selectedIds;
    /**
     * Clip id to sort index at the start of the session; handed to the save coroutine when the
     * order changed.
     */
    public Map sortIndexMap;
    public final LazyHolder recyclerViewHolder;
    public final BlockedItemDecoration itemDecoration;
    public boolean sortChanged;
    public final LazyHolder listControllerHolder;
    public final LazyHolder unusedHolder;
    public final LazyHolder adapterHolder2;
    public final LazyHolder actionModeCallbackHolder;
    public final ViewModelLazy clipViewModel;

    public ClipListFragment() {
        // Each LazyHolder wraps a ClipListFactory bound to this fragment; getRecyclerView,
        // getListController, getAdapter and startSelectionMode read them through getValue.
        ClipListFactory recyclerViewFactory = new ClipListFactory(this, (byte) 0);
        this.recyclerViewHolder = new LazyHolder(recyclerViewFactory);
        OwnerFactory factory = new OwnerFactory(this, (byte) 0);
        OwnerProducer settingsAccessor = new OwnerProducer(factory, (byte) 4);
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        // LazyThreadSafetyMode.NONE skips locking, so these owners should only be read from one
        // thread.
        Lazy lazySettings = LazyKt.lazy(lazyMode, settingsAccessor);

        KClass wyClass = JvmClassMappingKt.getKotlinClass(MessageRepository.class);
        StoreAccessor getter = new StoreAccessor(lazySettings, (byte) 4);
        StoreAccessor setter = new StoreAccessor(lazySettings, (byte) 5);
        ViewModelFactoryProducer accessor = new ViewModelFactoryProducer(this, lazySettings, (byte) 1);
        // ViewModelLazy takes the class, then a store producer, a factory producer and an extras
        // producer, and creates the MessageRepository on the first getValue.
        this.settingsViewModel = new ViewModelLazy(wyClass, getter, accessor, setter);

        OwnerFactory factory2 = new OwnerFactory(this, (byte) 1);
        Lazy lazySettings2 = LazyKt.lazy(lazyMode, new OwnerProducer(factory2, (byte) 5));

        KClass settingsClass = JvmClassMappingKt.getKotlinClass(ClipViewModel.class);
        StoreAccessor getter2 = new StoreAccessor(lazySettings2, (byte) 6);
        StoreAccessor setter2 = new StoreAccessor(lazySettings2, (byte) 7);
        ViewModelFactoryProducer accessor2 = new ViewModelFactoryProducer(this, lazySettings2, (byte) 0);
        // Same pattern with a separate owner lazy, giving the ClipViewModel that getViewModel
        // returns.
        this.clipViewModel = new ViewModelLazy(settingsClass, getter2, accessor2, setter2);

        this.selectionListener = new ClipListCallback(this, (byte) 2);
        this.actionListener = new FragmentListener(this, (byte) 6);
        this.itemClickHandler = new ClipListAction(this, (byte) 2);
        ClipListFactory controllerFactory = new ClipListFactory(this, (byte) 12);
        this.listControllerHolder = new LazyHolder(controllerFactory);
        ClipListFactory unused = new ClipListFactory(this, (byte) 13);
        this.unusedHolder = new LazyHolder(unused);

        // Both stay empty until enterSelection takes a snapshot.
        this.selectedIds = EmptyValues.INSTANCE;
        this.sortIndexMap = java.util.Collections.emptyMap();
        this.itemDecoration = new BlockedItemDecoration(this);

        ClipListFactory adapterFactory = new ClipListFactory(this, (byte) 14);
        this.adapterHolder2 = new LazyHolder(adapterFactory);

        ClipListFactory actionModeFactory = new ClipListFactory(this, (byte) 15);
        this.actionModeCallbackHolder = new LazyHolder(actionModeFactory);
    }

    public abstract RecyclerView createRecyclerView();

    /**
     * The tag picker (SelectTagsActivity) of the context menu, whose answer, the clip with its tags, is saved, and
     * of the selection, whose answer's tags are set on the selected clips (tagClips).
     */
    public static final int REQUEST_TAGS = 7;
    public static final int REQUEST_SELECTION_TAGS = 8;
    /**
     * Read by onActivityResult when the REQUEST_SELECTION_TAGS answer arrives; an empty list gives
     * an empty array that is still passed to the save.
     */
    public List tagClips = EmptyValues.INSTANCE;

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, or one without a "clip" extra, leaves clip null, so neither branch saves
        // anything.
        Clip clip = data == null ? null : (Clip) data.getParcelableExtra("clip");
        Clip[] saved = null;
        if (requestCode == REQUEST_TAGS && resultCode == android.app.Activity.RESULT_OK && clip != null) {
            saved = new Clip[]{clip};
        } else if (requestCode == REQUEST_SELECTION_TAGS && resultCode == android.app.Activity.RESULT_OK && clip != null) {
            // The picker's tags on each selected clip (ActionCoroutine's set-tags case).
            saved = (Clip[]) tagClips.toArray(new Clip[0]);
            for (Clip tagged : saved) {
                tagged.setTags(clip.getTags());
            }
        }
        // The save runs on the IO dispatcher in the view model's scope, so it continues after this
        // fragment's view is gone.
        if (saved != null) {
            ClipViewModel viewModel = getViewModel();
            Clip[] clips = saved;
            Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null,
                    (Function2<Object, Object, Object>) (scope, continuation) ->
                            TimestampSaveCoroutineKt.saveClipsWithTimestamp(viewModel, clips, false, (Continuation) continuation), 2);
        }
    }

    /** The clip view model (MultiTypeWrapper's menu case reads it). */
    public final ClipViewModel getViewModel() {
        return (ClipViewModel) clipViewModel.getValue();
    }

    /** Opens the context menu's tag picker, whose answer onActivityResult saves. */
    public final void launchIntent(android.content.Intent intent) {
        startActivityForResult(intent, REQUEST_TAGS);
    }

    /** The context menu's copy: the clip is copied as a tap on its row copies it. */
    public static void applyState(ClipListFragment fragment, Clip clip) {
        launchCopyClip(fragment, clip, new StaticCallback((byte) 26));
    }

    /**
     * The default returns true for every clip; subclasses may override it.
     */
    public boolean isItemSelectable(Clip clip) {
        return true;
    }

    @Override
    public void onPause() {
        // Ends any reorder session first, so a changed order is handed to the save before the
        // fragment pauses.
        applySelectionChange();
        super.onPause();
    }

    @Override
    public void onResume() {
        int changed;
        super.onResume();
        // Only one load coroutine runs at a time; it lives in the view lifecycle scope, which also
        // cancels it when the view is destroyed.
        Job currentJob = loadJob;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        loadJob = Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new FragmentCoroutine(this, null, (byte) 5), 3);

        // With false, each loader updates its state without redrawing, so the changes are redrawn
        // together by the single notifyDataSetChanged below.
        boolean showMore = loadShowMorePref(false);
        boolean showClipTitle = loadShowTitlePref(false);

        Context context = requireContext();
        ScaleConfig.Companion.getClass();
        ScaleConfig scaleType = ScaleConfigReader.read(context);

        Boolean storage;
        // A different config replaces the stored one and counts as a change.
        if (storageMode == scaleType) {
            storage = false;
        } else {
            storageMode = scaleType;
            storage = true;
        }

        // changed becomes 1 as soon as any flag is true; for example, showMore false, title true
        // and storage false gives 1, and the loop stops at the second element.
        List flags = CollectionUtils.listOf(new Boolean[]{showMore, showClipTitle, storage});
        changed = 0;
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
        // Falls back to "MM/dd HH:mm" when the stored value is null.
        String format = SharedPrefsHelper.getString2(context2, "clip_time_format", "MM/dd HH:mm", "default");
        if (format == null) {
            format = "MM/dd HH:mm";
        }

        // One redraw covers both preference changes and a new time format; timeFormat is stored
        // afterwards, so the next resume compares against it.
        if (changed != 0 || !Intrinsics.areEqual(timeFormat, format)) {
            getAdapter().notifyDataSetChanged();
        }
        timeFormat = format;

        ClipItemAdapter listController = getListController();
        RecyclerView recyclerView = getRecyclerView();
        listController.getClass();
        recyclerView.getClass();
        // Rebinds the visible clip rows in place; each row's position is looked up with getOrNull,
        // so an out-of-range position or a non-clip item is skipped.
        if (BindingSupport.isSupported()) {
            int count = recyclerView.getChildCount();
            for (int index = 0; index < count; index++) {
                View childAt = recyclerView.getChildAt(index);
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childAt);
                if (holder instanceof ClipItemViewHolder) {
                    ClipItemViewHolder clipHolder = (ClipItemViewHolder) holder;
                    List items = listController.requireAdapter().getItems();
                    Object item = ListUtils.getOrNull(clipHolder.bindingPosition(), items);
                    Clip clip = null;
                    if (item instanceof Clip) {
                        clip = (Clip) item;
                    }
                    if (clip != null) {
                        listController.bindItem(clipHolder, clip);
                    }
                }
            }
        }

        Context contextForItemTouch = requireContext();
        SwipeAction.Companion.getClass();
        // The touch helper is rebuilt only when the swipe setting changed since it was last built.
        SwipeAction swipeMode = TypeDispatcher.getSwipeAction(contextForItemTouch);
        if (clipboardMode != swipeMode) {
            updateItemTouchHelper();
        }
    }

    public void onItemChanged(Clip clip) {
        // Default hook; clip.getClass() throws NullPointerException for a null clip.
        clip.getClass();
    }

    public void onItemRemoved(Clip clip) {
    }

    @Override
    public void onViewCreated(Bundle bundle, View view) {
        view.getClass();
        // The adapter and the item decoration are attached once per view. The preferences then
        // load with true, so each change redraws immediately.
        getRecyclerView().setAdapter(getAdapter());
        getRecyclerView().addItemDecoration(itemDecoration);
        loadShowMorePref(true);
        loadShowTitlePref(true);

        Context context = requireContext();
        ScaleConfig.Companion.getClass();
        ScaleConfig type = ScaleConfigReader.read(context);
        // A new config is stored and redrawn at once, and onResume will then see no change.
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
        // Stored without comparison, so onResume redraws for the time format only when the setting
        // changes later.
        timeFormat = format;

        // Sets the reorder flag and builds the first ItemTouchHelper for this view.
        updateSelectionMode();
    }

    @Override
    public void onDestroyView() {
        // Cancels and forgets the load job; onResume launches a new one for the next view.
        Job currentJob = loadJob;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        loadJob = null;
        super.onDestroyView();
    }

    public final void startSelectionMode() {
        // Any reorder session is ended first; once the mode is SELECTION, updateSelectionMode
        // keeps reorder off.
        pendingRefresh = false;
        applySelectionChange();
        RecyclerView recycler = getRecyclerView();
        // The callback comes from its holder and starts action mode on the RecyclerView; the
        // controller then switches to SELECTION and every row redraws.
        MultiSelectActionCallback actionCallback = (MultiSelectActionCallback) actionModeCallbackHolder.getValue();
        recycler.startActionMode(actionCallback);

        ClipItemAdapter controller = getListController();
        controller.setSelectionMode(SelectionMode.SELECTION);
        controller.requireAdapter().notifyDataSetChanged();
        updateSelectionMode();
    }

    public void onSelectionFinished() {
    }

    /**
     * Leaves selection (action) mode: rows copy on tap again and the selection is dropped. Does
     * nothing outside selection mode.
     */
    public final void exitSelectionMode() {
        ClipItemAdapter controller = getListController();
        if (controller.getSelectionMode() != SelectionMode.SELECTION) {
            return;
        }
        controller.setSelectionMode(SelectionMode.NORMAL);
        // The selection is emptied before the redraw, so every row is drawn unselected.
        controller.getSelectedItems().clear();
        controller.requireAdapter().notifyDataSetChanged();
        updateSelectionMode();
    }

    public void onSelectionUpdated(boolean needsRefresh) {
    }

    public final void applySelectionChange() {
        List sorted;
        boolean toggled;

        // Outside a reorder session the method returns at once, after clearing pendingRefresh.
        pendingRefresh = false;
        if (!reordering) {
            return;
        }

        // Collects the clips in their current adapter order, skipping non-clip items, and maps
        // them to their ids.
        Object listObj = getAdapter().getItems();
        ArrayList filtered = new ArrayList();
        Iterator iterator = ((Iterable) listObj).iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof Clip) {
                filtered.add(item);
            }
        }
        ArrayList ids = new ArrayList(CollectionUtils.sizeOrDefault(filtered, 10));
        Iterator it = filtered.iterator();
        while (it.hasNext()) {
            Clip clip = (Clip) it.next();
            long id = clip.getId();
            ids.add(Long.valueOf(id));
        }
        List newIds = ids;
        sorted = filtered;

        // True when the order matches the snapshot; for example, snapshot [3, 1, 2] with current
        // [1, 3, 2] gives false, so the save runs.
        toggled = newIds.equals(selectedIds);
        // The snapshot map is read before the session state is reset below.
        Map indexMap = sortIndexMap;

        // The state is reset before updateSelectionMode, so reorder is switched off and the touch
        // helper is rebuilt without drag.
        reordering = false;
        sortChanged = false;
        updateSelectionMode();
        onSelectionUpdated(false);
        if (!toggled) {
            // A changed order goes to SuspendBlock with the clips in their new order and the
            // starting sort indices, on AppDispatchers.SCOPE rather than this fragment's scope; an
            // unchanged order only calls onSelectionFinished.
            Coroutines.launch(AppDispatchers.SCOPE, null, null, new SuspendBlock(this, sorted, indexMap, null, (byte) 8), 3);
        } else {
            onSelectionFinished();
        }
    }

    public final void refreshIfPending() {
        // The flag is cleared before the manual-sort check, so a failed check still consumes it.
        if (!pendingRefresh) {
            return;
        }
        pendingRefresh = false;
        MessageRepository settings = getSettings();
        if (settings.isManualSort()) {
            enterSelection();
        }
    }

    public final void updateSelectionMode() {
        boolean inSelection;

        // Reorder is enabled only while reordering, with manual sort on and outside selection
        // mode; for example, a reorder session during selection mode gives false.
        inSelection = reordering && getSettings().isManualSort() && getListController().getSelectionMode() != SelectionMode.SELECTION;
        ClipItemAdapter controller = getListController();
        // Redraws only when the flag flips, but the touch helper is rebuilt on every call.
        if (controller.getReorderEnabled() != inSelection) {
            controller.setReorderEnabled(inSelection);
            controller.requireAdapter().notifyDataSetChanged();
        }
        updateItemTouchHelper();
    }

    public final MessageRepository getSettings() {
        return (MessageRepository) settingsViewModel.getValue();
    }

    public final void showSortDialog() {
        // A single-choice dialog over sort_items with sortType preselected; SortChoiceListener
        // receives the pick.
        int themeResId = ThemeManager.dialogTheme(requireContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), themeResId);
        String title = getString(com.ralrofen.ship.clipboard.R.string.action_sort);
        builder.setTitle(title);

        int currentSort = sortType;
        SortChoiceListener listener = new SortChoiceListener(this, (byte) 2);
        builder.setSingleChoiceItems((CharSequence[]) getResources().getStringArray(com.ralrofen.ship.clipboard.R.array.sort_items),
                currentSort, listener);
        builder.show();
    }

    public final boolean loadShowTitlePref(boolean z) {
        int zero = SharedPrefsHelper.ZERO;
        // Reads "show_clip_title_on_create" with default true and returns whether it differs from
        // the stored value; z decides whether to redraw now or leave it to the caller.
        boolean showClipTitle = SharedPrefsHelper.getBooleanFromDefault(requireContext(), "show_clip_title_on_create", true, 8);
        if (Intrinsics.areEqual(this.showClipTitle, showClipTitle)) {
            return false;
        } else {
            this.showClipTitle = showClipTitle;
            getListController().setShowTitle(showClipTitle);
            if (z) {
                getAdapter().notifyDataSetChanged();
            }
            return true;
        }
    }

    public final boolean loadShowMorePref(boolean z) {
        int zero = SharedPrefsHelper.ZERO;
        boolean showMore = SharedPrefsHelper.getBooleanFromDefault(requireContext(), "show_more_in_list", true, 8);
        // While the stored value is null it never equals the read boolean, so the first load
        // always applies it.
        if (Intrinsics.areEqual(this.showMoreInList, showMore)) {
            return false;
        }
        this.showMoreInList = showMore;
        ClipItemAdapter controller = getListController();
        controller.setCollapseEnabled(showMore);
        if (!showMore) {
            // Turning the option off drops every expanded id.
            controller.getExpandedIds().clear();
        }
        if (z) {
            getAdapter().notifyDataSetChanged();
        }
        return true;
    }

    public final void loadSortType() {
        // Returns without change when the fragment has no context.
        Context context = getContext();
        if (context == null) {
            return;
        }
        int zero = SharedPrefsHelper.ZERO;
        int currentSort = SharedPrefsHelper.getInt2(0, context, "clip_sort_type");
        sortType = currentSort;
        // The same value goes to the field and to the settings view model.
        getSettings().setSortType(currentSort);
    }

    public final RecyclerView getRecyclerView() {
        LazyHolder holder = recyclerViewHolder;
        return (RecyclerView) holder.getValue();
    }

    public final void updateItemTouchHelper() {
        ItemTouchHelper currentHelper = itemTouchHelper;
        if (currentHelper != null) {
            // The old helper is detached first, so the old and new helpers don't both handle the
            // RecyclerView.
            currentHelper.attachToRecyclerView(null);
        }

        Context context = requireContext();
        SwipeAction.Companion.getClass();
        clipboardMode = TypeDispatcher.getSwipeAction(context);
        boolean allowSwipes = reordering && getSettings().isManualSort() && getListController().getSelectionMode() != SelectionMode.SELECTION;
        SwipeAction clipAction = clipboardMode;
        int swipeFlags = 0;
        // Swipe flags are nonzero only outside a reorder session with the DELETE swipe action, and
        // the other flags are nonzero only during reorder; reordering with manual sort gives 3 and
        // 0, while normal mode with DELETE gives 0 and 4.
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

        ItemTouchHelper helper = new ItemTouchHelper(callback);
        itemTouchHelper = helper;
        helper.attachToRecyclerView(getRecyclerView());
    }

    public final MultiTypeAdapter getAdapter() {
        return (MultiTypeAdapter) adapterHolder2.getValue();
    }

    public final ClipItemAdapter getListController() {
        return (ClipItemAdapter) listControllerHolder.getValue();
    }

    public final void enterSelection() {
        boolean settingsOn;

        // A reorder session starts only with manual sort on and outside selection mode; otherwise
        // nothing happens.
        settingsOn = getSettings().isManualSort();
        if (settingsOn) {
            ClipItemAdapter control = getListController();
            if (control.getSelectionMode() != SelectionMode.SELECTION) {
                // A new session snapshots the clip ids in order and each id's sort index; an
                // existing session only refreshes the reorder flag and skips onSelectionUpdated.
                if (!reordering) {
                    reordering = true;

                    Iterable items = getAdapter().getItems();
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

                    // mapCapacity sizes the map so it holds its entries without resizing; for
                    // example, a hint of 30 gives 41, and any result below 16 is raised to 16.
                    int capacity = MapsKt.mapCapacity(CollectionUtils.sizeOrDefault(sel, 10));
                    int targetCapacity = capacity;
                    if (capacity < 16) {
                        targetCapacity = 16;
                    }
                    // LinkedHashMap keeps list order; a duplicate id keeps its first position but
                    // takes the later clip's sort index.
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

    public static void launchCopyClip(ClipListFragment self, Clip clip, Function0 onDone) {
        List clips = CollectionUtils.listOfSingle(clip);

        // The callback is built before the context check; a detached fragment returns without
        // copying.
        CopyFinishedCallback callback = new CopyFinishedCallback(self, clip, onDone, (byte) 3);

        Context context = self.getContext();
        if (context == null) {
            return;
        }
        ClipboardTaskCoroutine2 copyAction = new ClipboardTaskCoroutine2(clips, self, context, callback, null,
                (byte) 1);
        // Runs in the fragment's own lifecycle scope, not the view's.
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(self), null, null, copyAction, 3);
    }
}
