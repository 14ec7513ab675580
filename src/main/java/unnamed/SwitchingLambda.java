/*
 * Packs many unrelated two-argument callbacks into one class. The kind byte chosen at construction
 * picks the branch of invoke that runs, and target is the single captured object that branch casts
 * and uses. The branches cover render calls that take a composition scope, opening a screen, rect
 * and layout comparisons, grid cell sizing, change-set notifications guarded by locks or a
 * compare-and-set loop, a coroutine-context check, HTTP header copying and a character search.
 * Each branch casts p1, p2 and target to its own types, so pairing a kind with the wrong arguments
 * fails with ClassCastException. Most branches return UnitValue.INSTANCE, and the rest return a
 * computed value or null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ralrofen.ship.clipboard.ui.activity.CalendarActivity;
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity;
import com.ralrofen.ship.clipboard.ui.activity.FolderListActivity;
import com.ralrofen.ship.clipboard.ui.activity.PreviewActivity;
import com.ralrofen.ship.clipboard.ui.activity.TagListActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.internal._HeadersCommonKt;
import kotlin.text.StringsKt;

// Two-argument function whose behaviour is selected by kind.
public final class SwitchingLambda implements BinaryFunction {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own case, and any other value,
     * including negatives, falls to the default tag-list branch.
     */
    public final byte kind;
    /**
     * The one captured object. Its required type depends on kind, for example MeasureState for 14
     * or a char array for 28, and being final it never changes after construction.
     */
    public final Object target;

    /**
     * The kind given here must match the type that its branch of invoke casts target to.
     */
    public SwitchingLambda(byte kind, int i, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Dispatches on kind, and p1 and p2 mean different things in each branch. Several branches
     * unbox p2 without using the value, which still throws if p2 is not an Integer.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Stays null unless a branch assigns it. Cases 5 and 28 return it as null for "no value",
        // and cases 20 and 21 reuse it as a scratch slot.
        Object result = null;
        switch (this.kind) {
            case 0:
                ContentBlock contentBlock = (ContentBlock) this.target;
                ComposeScope composeScope = (ComposeScope) p1;
                int intValue = ((Integer) p2).intValue();
                // Only the low two bits of the flags matter here. shouldCompose gets the low bit
                // and whether the pair differs from 2, so flags 2 give (0, false) and flags 3 give
                // (1, true).
                int i = intValue & 3;
                boolean z = i != 2;
                int i2 = intValue & 1;
                ComposeScopeImpl composeScopeImpl = (ComposeScopeImpl) composeScope;
                // Either draws the captured block into the scope or tells the scope to skip to the
                // end; exactly one of the two runs.
                if (composeScopeImpl.shouldCompose(i2, z)) {
                    contentBlock.Content(composeScopeImpl, 0);
                } else {
                    composeScopeImpl.skipToEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                ScopeHolder scopeHolder = (ScopeHolder) this.target;
                float floatValue = ((Float) p1).floatValue();
                float floatValue2 = ((Float) p2).floatValue();
                // Launches the scroll task in the holder's own scope with both deltas and returns
                // TRUE right away, without waiting for the task.
                CoroutineLauncher.launch(scopeHolder.getCoroutineScope(), null, null, new ScrollTask(scopeHolder, floatValue, floatValue2, null), 3);
                return Boolean.TRUE;
            case 2:
                ItemRef itemRef = (ItemRef) this.target;
                ComposeScope composeScope2 = (ComposeScope) p1;
                ((Integer) p2).intValue();
                // The incoming flags are ignored, and a fixed changed value is passed to the
                // renderer instead.
                ChecksKt.renderItemRef(itemRef, composeScope2, ChangedFlags.update(9));
                return UnitValue.INSTANCE;
            case 3:
                ItemList itemList = (ItemList) this.target;
                ComposeScope composeScope3 = (ComposeScope) p1;
                ((Integer) p2).intValue();
                // As in case 2, p2 is only unboxed, and a fixed changed value goes to the list
                // renderer.
                ChecksKt.renderItemList(itemList, composeScope3, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            case 4:
                BoundsMode boundsMode = (BoundsMode) this.target;
                RectF rectF = (RectF) p1;
                RectF rectF2 = (RectF) p2;
                ResultValue bounds = RectUtils.toBounds(rectF);
                ResultValue otherBounds = RectUtils.toBounds(rectF2);
                // Mode 2 asks whether the two rects overlap at all. Every other mode asks whether
                // the second rect contains the first rect's center. For first (0,0,10,10) and
                // second (8,8,20,20), mode 2 gives true, while other modes give false because the
                // center (5,5) lies outside the second.
                switch (boundsMode.mode) {
                    case 2:
                        return Boolean.valueOf(bounds.intersects(otherBounds));
                    default:
                        return Boolean.valueOf(otherBounds.containsPoint(bounds.centerPoint()));
                }
            case 5:
                GestureHandler gestureHandler = (GestureHandler) this.target;
                GestureTarget gestureTarget = (GestureTarget) p1;
                Long value = (Long) p2;
                // Passes the Long through only when the handler accepts it and returns null
                // otherwise. The GestureTarget argument is only cast.
                return GestureChecks.accepts(gestureHandler, value.longValue()) ? value : result;
            case 6:
                CalendarActivity calendarActivity = (CalendarActivity) this.target;
                View view = (View) p1;
                Clip clip = (Clip) p2;
                int i4 = CalendarActivity.flags;
                // Calling getClass on both arguments makes a null view or clip throw
                // NullPointerException before any screen is started.
                view.getClass();
                clip.getClass();
                // The clip travels as the "clip" extra of the intent, so ClipActivity has to read
                // it back under that same name.
                calendarActivity.startActivity(new Intent(calendarActivity, (Class<?>) ClipActivity.class).putExtra("clip", clip));
                return UnitValue.INSTANCE;
            case 7:
                ComposeScope composeScope4 = (ComposeScope) this.target;
                ModifierRef modifierRef = (ModifierRef) p1;
                ModifierRef itemValue = (ItemValue) p2;
                // A holder carrying a factory is first turned into a concrete modifier. The
                // factory is called with DimenConstants.DEFAULT, the captured scope and 0, after
                // an arity check of 3, and its result is resolved against that scope. Any other
                // item is chained as it is.
                if (itemValue instanceof ComposeModifierHolder) {
                    ComposeFunction3 composeFunction3 = ((ComposeModifierHolder) itemValue).factory;
                    TypeChecks.checkArity(3, composeFunction3);
                    itemValue = Modifiers.resolve(composeScope4, (ModifierRef) composeFunction3.invoke(DimenConstants.DEFAULT, composeScope4, 0));
                }
                // Appends the possibly resolved item after the accumulated modifier in p1 and
                // returns the combined chain.
                return modifierRef.then(itemValue);
            case 8:
                EventSink eventSink = (EventSink) this.target;
                ((Integer) p1).intValue();
                // p1 is only unboxed. The three type checks below are independent, so an object
                // that is an Event, a WeakRefHolder and a Releasable gets all three treatments, in
                // this order.
                if (p2 instanceof Event) {
                    Event event = (Event) p2;
                    CTrace cTrace = (CTrace) eventSink.tracked;
                    // The tracking set is created on the first event and stored back on the sink,
                    // so later events join the same set.
                    if (cTrace == null) {
                        CTrace emptyObjectSet = EmptyObjectSet.EMPTY;
                        cTrace = new CTrace();
                        eventSink.tracked = cTrace;
                    }
                    // The event is tracked before it is emitted, so it is already in the set at
                    // emission time.
                    cTrace.track(event);
                    ((EventEmitter) eventSink.emitter).emit(event);
                }
                if (p2 instanceof WeakRefHolder) {
                    eventSink.onHolder((WeakRefHolder) p2);
                }
                if (p2 instanceof Releasable) {
                    ((Releasable) p2).release();
                }
                return UnitValue.INSTANCE;
            case 9:
                ResultSink resultSink = (ResultSink) this.target;
                ComposeScope composeScope5 = (ComposeScope) p1;
                ((Integer) p2).intValue();
                // p2 is unboxed and ignored, and a fixed changed value is passed to the renderer.
                ResultSinkHelper.render(resultSink, composeScope5, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            case 10:
                EventBinder eventBinder = (EventBinder) this.target;
                ComposeScope composeScope6 = (ComposeScope) p1;
                ((Integer) p2).intValue();
                ComposeScopeImpl composeScopeImpl6 = (ComposeScopeImpl) composeScope6;
                // Opens a group with a fixed key and closes it right away. The label is read
                // between the two calls and returned as the result instead of UnitValue.
                composeScopeImpl6.startGroup(666084174);
                String label = eventBinder.label;
                composeScopeImpl6.endGroup(false);
                return label;
            case 11:
                List list = (ArrayList) this.target;
                ComposeScope composeScope7 = (ComposeScope) p1;
                int intValue2 = ((Integer) p2).intValue();
                int i6 = FolderListActivity.flags;
                int i7 = intValue2 & 3;
                boolean z2 = i7 != 2;
                int i8 = intValue2 & 1;
                ComposeScopeImpl composeScopeImpl7 = (ComposeScopeImpl) composeScope7;
                if (composeScopeImpl7.shouldCompose(i8, z2)) {
                    // A null captured list is replaced by the shared empty list, so the renderer
                    // never receives null.
                    if (list == null) {
                        list = EmptyItems.LIST;
                    }
                    ListRenderer.render(list, composeScopeImpl7, 0);
                } else {
                    composeScopeImpl7.skipToEnd();
                }
                return UnitValue.INSTANCE;
            case 12:
                ComposeScope composeScope8 = (ComposeScope) p1;
                int intValue3 = ((Integer) p2).intValue();
                int i9 = intValue3 & 3;
                boolean z3 = i9 != 2;
                int i10 = intValue3 & 1;
                ComposeScopeImpl composeScopeImpl8 = (ComposeScopeImpl) composeScope8;
                if (composeScopeImpl8.shouldCompose(i10, z3)) {
                    throw null;
                }
                composeScopeImpl8.skipToEnd();
                return UnitValue.INSTANCE;
            case 13:
                Renderer renderer = (Renderer) this.target;
                ComposeScope composeScope9 = (ComposeScope) p1;
                ((Integer) p2).intValue();
                // The captured renderer draws into p1 with a fixed changed value, and the flags in
                // p2 are ignored.
                renderer.render(composeScope9, ChangedFlags.update(1));
                return UnitValue.INSTANCE;
            case 14:
                MeasureState measureState = (MeasureState) this.target;
                DensityRef density = (DensityRef) p1;
                SizeConstraints constraints = (SizeConstraints) p2;
                // A max width of Integer.MAX_VALUE means the parent leaves the width unbounded.
                // That case is reported through ArgumentErrors.raise, because the cell count below
                // is derived by dividing this width.
                if (SizeConstraints.maxWidth(constraints.value) == Integer.MAX_VALUE) {
                    ArgumentErrors.raise("LazyVerticalGrid's width should be bound by parent.");
                }
                int width = SizeConstraints.maxWidth(constraints.value);
                // Makes a null captured state throw NullPointerException before any sizes are
                // computed.
                measureState.getClass();
                // as many cells of at least 40 as fit; leftover pixels go to the first cells
                int spacing = density.roundToPx(0.0F);
                // With spacing 0 and 40 rounding to 100 px, width 1005 gives count 10, available
                // 1005, cellWidth 100 and remainder 5, so the sizes are five 101s then five 100s,
                // summing to 1005. Width 60 gives 0 from the division, which the max raises to 1,
                // so one cell takes all 60.
                int count = Math.max((width + spacing) / (density.roundToPx(40.0F) + spacing), 1);
                // Removes the count - 1 gaps between cells before dividing, so the sizes plus the
                // gaps add up to the full width.
                int available = width - (count - 1) * spacing;
                int cellWidth = available / count;
                int remainder = available % count;
                ArrayList<Integer> sizes = new ArrayList<>(count);
                for (int cell = 0; cell < count; cell++) {
                    sizes.add(Integer.valueOf((cell < remainder ? 1 : 0) + cellWidth));
                }
                int[] cellSizes = CollectionUtils.toIntArray(sizes);
                // A zeroed array the size of cellSizes, handed to arrange together with the sizes,
                // the width and Ltr, then returned beside cellSizes.
                int[] positions = new int[cellSizes.length];
                measureState.arrange(density, width, cellSizes, Direction.Ltr, positions);
                return new SizesResult(cellSizes, positions, (byte) 24);
            case 15:
                ScrollTracker scrollTracker = (ScrollTracker) this.target;
                LayerScope layerScope = (LayerScope) p1;
                // Only the raw float bits from p2 are used; the layer scope is just cast.
                scrollTracker.update(((FloatBits) p2).bits);
                return UnitValue.INSTANCE;
            case 16:
                SelectionSide selectionSide = (SelectionSide) this.target;
                TextLayout textLayout = (TextLayout) p1;
                ((Boolean) p2).getClass();
                // The Boolean argument is only null-checked. A non-reversed side gives the path
                // from 0 to the text end, and a reversed side runs backwards. For text of length
                // 12 that is rangePath(0, 12) or rangePath(12, 0).
                if (true != selectionSide.reversed) {
                    return textLayout.rangePath(0, textLayout.input.content.source.text.length());
                }
                return textLayout.rangePath(textLayout.input.content.source.text.length(), 0);
            case 17:
                ObserverSet observerSet = (ObserverSet) this.target;
                Set set = (Set) p1;
                Token token = (Token) p2;
                // Holder that the notifier may fill with a list of waiters while the keys are
                // visited.
                final MutableResultHolder mutableResultHolder = new MutableResultHolder();
                // The key scan and the resumes both run under observerSet.lock, so they are
                // serialised with any other code that takes that lock.
                synchronized (observerSet.lock) {
                    MapContainer mapContainer = observerSet.observers;
                    Notifier notifier = new Notifier(set, observerSet, mutableResultHolder, (byte) 14);
                    TypeChecks.checkArity(1, notifier);
                    Object[] objArr = mapContainer.keys;
                    long[] jArr = mapContainer.metadata;
                    // length is the index of the last metadata word scanned, so the final array
                    // element is not visited. Each word before it covers 8 slots, and the word at
                    // length covers 7, after which the loop stops. With 3 words, word 0 covers
                    // slots 0 to 7 and word 1 covers slots 8 to 14.
                    int length = jArr.length - 2;
                    // scans the occupied slots, eight control bytes per metadata word
                    if (length >= 0) {
                        int i11 = 0;
                        while (true) {
                            long j = jArr[i11];
                            // A word whose masked value equals the mask is skipped whole, without
                            // reading its bytes.
                            long j2 = j & ((~j) << 7) & (-9187201950435737472L);
                            if (j2 != -9187201950435737472L) {
                                int i12 = 8 - ((~(i11 - length)) >>> 31);
                                for (int i13 = 0; i13 < i12; i13++) {
                                    // The low 8 bits hold the current control byte. A value under
                                    // 128 sends that slot's key to the notifier, and the shift
                                    // brings the next byte down.
                                    if ((j & 255) < 128) {
                                        notifier.invoke(objArr[(i11 << 3) + i13]);
                                    }
                                    j >>= 8;
                                }
                                if (i12 != 8) {
                                    break;
                                }
                            }
                            if (i11 == length) {
                                break;
                            }
                            i11++;
                        }
                    }
                    // Waiters gathered by the notifier are resumed in list order, and only after
                    // the whole map has been visited.
                    List list2 = (List) mutableResultHolder.value;
                    if (list2 != null) {
                        int size = list2.size();
                        for (int i14 = 0; i14 < size; i14++) {
                            ((Waiter) list2.get(i14)).resume(UnitValue.INSTANCE);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 18:
                Request.Builder builder = (Request.Builder) this.target;
                String str = (String) p1;
                String str2 = (String) p2;
                UnitValue unit = UnitValue.INSTANCE;
                str.getClass();
                str2.getClass();
                List list3 = Defaults.EMPTY;
                if (!str.equals("Content-Length")) {
                    Headers.Builder headers = builder.c;
                    headers.getClass();
                    _HeadersCommonKt.f(str);
                    _HeadersCommonKt.g(str2, str);
                    _HeadersCommonKt.a(headers, str, str2);
                }
                return unit;
            case 19:
                final PreviewActivity previewActivity = (PreviewActivity) this.target;
                ComposeScope composeScope10 = (ComposeScope) p1;
                int intValue4 = ((Integer) p2).intValue();
                int i15 = PreviewActivity.flags;
                int i16 = intValue4 & 3;
                boolean z4 = i16 != 2;
                int i17 = intValue4 & 1;
                ComposeScopeImpl composeScopeImpl10 = (ComposeScopeImpl) composeScope10;
                // Renders the preview from the activity's content, type, title and callback, with
                // the settings value current at this pass.
                if (composeScopeImpl10.shouldCompose(i17, z4)) {
                    ShareLauncher.render(previewActivity.previewContent, previewActivity.previewType, previewActivity.previewTitle, previewActivity.previewCallback, previewActivity.previewSettings.current(), composeScopeImpl10, 0);
                } else {
                    composeScopeImpl10.skipToEnd();
                }
                return UnitValue.INSTANCE;
            case 20:
                StateHolder stateHolder = (StateHolder) this.target;
                Set set2 = (Set) p1;
                Token token2 = (Token) p2;
                synchronized (stateHolder.lock) {
                    // Changes are recorded only when the load state compares at or above Idle.
                    // Below that, nothing is added and result stays null.
                    if (((LoadState) stateHolder.state.getValue()).compareTo(LoadState.Idle) >= 0) {
                        CTrace cTrace2 = (CTrace) stateHolder.changes;
                        // A SetWrapper is read through its backing table with the same slot walk
                        // as case 17, and any other set is iterated normally. Both paths keep an
                        // element unless it is Keyed without flag 1.
                        if (set2 instanceof SetWrapper) {
                            CTrace wrapped = ((SetWrapper) set2).set;
                            Object[] objArr2 = wrapped.elements;
                            long[] jArr2 = wrapped.metadata;
                            int length2 = jArr2.length - 2;
                            if (length2 >= 0) {
                                int i18 = 0;
                                while (true) {
                                    long j3 = jArr2[i18];
                                    long j4 = j3 & ((~j3) << 7) & (-9187201950435737472L);
                                    if (j4 != -9187201950435737472L) {
                                        int i19 = 8 - ((~(i18 - length2)) >>> 31);
                                        for (int i20 = 0; i20 < i19; i20++) {
                                            if ((j3 & 255) < 128) {
                                                Object obj = objArr2[(i18 << 3) + i20];
                                                if (!(obj instanceof Keyed) || ((Keyed) obj).hasFlag(1)) {
                                                    cTrace2.add(obj);
                                                }
                                            }
                                            j3 >>= 8;
                                        }
                                        if (i19 != 8) {
                                            break;
                                        }
                                    }
                                    if (i18 == length2) {
                                        break;
                                    }
                                    i18++;
                                }
                            }
                        } else {
                            Iterator it = set2.iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                if (!(next instanceof Keyed) || ((Keyed) next).hasFlag(1)) {
                                    cTrace2.add(next);
                                }
                            }
                        }
                        // The stored continuation is taken inside the lock but resumed below,
                        // after the synchronized block ends, so it is not resumed while this call
                        // holds stateHolder.lock.
                        result = stateHolder.takeContinuation();
                    }
                }
                if (result != null) {
                    UnitValue unit2 = UnitValue.INSTANCE;
                    ((Resumable) result).resumeWith(unit2);
                }
                return UnitValue.INSTANCE;
            case 21:
                ChildCounter childCounter = (ChildCounter) this.target;
                int intValue5 = ((Integer) p1).intValue();
                LabeledValue labeledValue = (LabeledValue) p2;
                // p1 carries the running count and p2 the current context element. The element is
                // matched by its key against the same key in the collector's own context.
                CoroutineKey key = labeledValue.getKey();
                LabeledValue labeledValue2 = (LabeledValue) childCounter.context.get(key);
                if (key == JobKeys.KEY) {
                    WorkHandle job = (WorkHandle) labeledValue2;
                    WorkHandle job2 = (WorkHandle) labeledValue;
                    // walks up the parents until the expected job or a non-scoped one is found
                    while (job2 != null) {
                        if (job2 == job || !(job2 instanceof ScopedJob)) {
                            result = job2;
                            break;
                        }
                        // Reads the parent link with getObjectVolatile at FieldOffsets.PARENT. A
                        // missing link ends the walk with null.
                        ParentLink parentLink = (ParentLink) UnsafeAccess.UNSAFE.getObjectVolatile((ScopedJob) job2, FieldOffsets.PARENT);
                        job2 = parentLink != null ? parentLink.getParent() : null;
                    }
                    // If the walk ends on a different job, or runs out to null while a job is
                    // expected, the emission came from another coroutine and the exception is
                    // thrown. When both end up null, the check passes.
                    if (result != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // The count grows by one only when the collector's context holds a job;
                    // otherwise it stays as it was.
                    if (job != null) {
                        intValue5++;
                    }
                } else if (labeledValue != labeledValue2) {
                    // Any other element that differs from the collector's own sets
                    // Integer.MIN_VALUE, and later increments keep the count far below zero. With
                    // a running count of 2, a matching element gives 3 and a differing one gives
                    // MIN_VALUE.
                    intValue5 = Integer.MIN_VALUE;
                } else {
                    intValue5++;
                }
                return Integer.valueOf(intValue5);
            case 22:
                BitsHolder bitsHolder = (BitsHolder) this.target;
                LayerScope layerScope2 = (LayerScope) p1;
                FloatBits floatBits = (FloatBits) p2;
                // Resets the layer scope before storing the new bits on the holder.
                layerScope2.reset();
                bitsHolder.bits = floatBits.bits;
                return UnitValue.INSTANCE;
            case 23:
                Host host = (Host) this.target;
                OnboardingActions onboardingActions = (OnboardingActions) p1;
                Context context = (Context) p2;
                ValuePair selection = host.selection();
                ChangeHandler changeHandler;
                TemplateHandler templateHandler;
                // A null selection passes null for both handlers. Otherwise the pair's first and
                // second become the change and template handlers.
                if (selection != null) {
                    changeHandler = (ChangeHandler) selection.first;
                    templateHandler = (TemplateHandler) selection.second;
                } else {
                    changeHandler = null;
                    templateHandler = null;
                }
                // Shows the dialog with the flag false and the host config. The callback captures
                // host and context so it can use them after the dialog acts.
                Dialogs.show(onboardingActions, context, false, changeHandler, templateHandler, host.config, new ActionCallback(host, context, (byte) 17));
                return UnitValue.INSTANCE;
            case 24:
                PositionedNode root = (PositionedNode) this.target;
                ItemInfo itemInfo = (ItemInfo) p1;
                ItemInfo itemInfo2 = (ItemInfo) p2;
                PositionedNode node = itemInfo.node();
                PositionedNode node2 = itemInfo2.node();
                // start and end corners are packed as two float bits per long
                long start2 = 0L;
                long end1;
                long start1;
                // A missing node leaves both corners at 0, which gives a zero-size box at the
                // origin.
                if (node != null) {
                    start1 = root.positionOf(node, 0L);
                    // x sits in the high 32 bits and y in the low 32. The size is packed as two
                    // ints, width high and height low, and each is added to the start corner to
                    // get the end corner.
                    float endX = Float.intBitsToFloat((int) (start1 >> 32)) + (int) (node.size() >> 32);
                    float endY = Float.intBitsToFloat((int) (start1 & 4294967295L)) + (int) (node.size() & 4294967295L);
                    end1 = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 4294967295L;
                } else {
                    end1 = 0L;
                    start1 = 0L;
                }
                long end2;
                if (node2 != null) {
                    start2 = root.positionOf(node2, 0L);
                    float endX = Float.intBitsToFloat((int) (start2 >> 32)) + (int) (node2.size() >> 32);
                    float endY = Float.intBitsToFloat((int) (start2 & 4294967295L)) + (int) (node2.size() & 4294967295L);
                    end2 = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 4294967295L;
                } else {
                    end2 = 0L;
                }
                float top1 = Float.intBitsToFloat((int) (start1 & 4294967295L));
                float left1 = Float.intBitsToFloat((int) (start1 >> 32));
                float bottom1 = Float.intBitsToFloat((int) (end1 & 4294967295L));
                float right1 = Float.intBitsToFloat((int) (end1 >> 32));
                float top2 = Float.intBitsToFloat((int) (start2 & 4294967295L));
                float left2 = Float.intBitsToFloat((int) (start2 >> 32));
                float bottom2 = Float.intBitsToFloat((int) (end2 & 4294967295L));
                float right2 = Float.intBitsToFloat((int) (end2 >> 32));
                float height1 = bottom1 - top1;
                float width1 = right1 - left1;
                float height2 = bottom2 - top2;
                float width2 = right2 - left2;
                float verticalOverlap = Math.max(0.0f, Math.min(bottom1, bottom2) - Math.max(top1, top2));
                float horizontalOverlap = Math.max(0.0f, Math.min(right1, right2) - Math.max(left1, left2));
                // Two boxes share a row when their vertical overlap covers at least half of either
                // height. For A (0,0)-(100,50) and B (120,10)-(220,60), the vertical overlap is 50
                // - 10 = 40, which is at least 25, and the horizontal overlap is max(0, 100 - 120)
                // = 0.
                boolean sameRow = verticalOverlap >= height1 * 0.5f || verticalOverlap >= height2 * 0.5f;
                // Boxes in the same row that overlap horizontally by less than half of both widths
                // are ordered by left edge. In the example, 0 against 120 gives -1, so A comes
                // first.
                if (sameRow && horizontalOverlap < width1 * 0.5f && horizontalOverlap < width2 * 0.5f) {
                    return Float.valueOf(left1).compareTo(Float.valueOf(left2));
                }
                // All other pairs are ordered top to bottom by top edge. Float.compareTo returns a
                // negative, zero or positive int.
                return Float.valueOf(top1).compareTo(Float.valueOf(top2));
            case 25:
                DebouncedState debouncedState = (DebouncedState) this.target;
                Set set4 = (Set) p1;
                Token token3 = (Token) p2;
                SignalChannel signal = null;
                synchronized (debouncedState.lock) {
                    CTrace cTrace3 = debouncedState.changes;
                    // With no recorded changes, it asks whether any watched item is in the changed
                    // set. Otherwise it looks for any recorded change that the changed set
                    // contains.
                    if (cTrace3 == null) {
                        if (CollectionUtils.containsAny(debouncedState.watched, (Iterable) set4)) {
                            signal = debouncedState.signal;
                        }
                    } else {
                        Object[] objArr3 = cTrace3.elements;
                        long[] jArr3 = cTrace3.metadata;
                        int length3 = jArr3.length - 2;
                        if (length3 >= 0) {
                            int i26 = 0;
                            scan:
                            while (true) {
                                long j5 = jArr3[i26];
                                long j6 = j5 & ((~j5) << 7) & (-9187201950435737472L);
                                if (j6 != -9187201950435737472L) {
                                    int i27 = 8 - ((~(i26 - length3)) >>> 31);
                                    for (int i28 = 0; i28 < i27; i28++) {
                                        // The first hit picks the signal, and break scan leaves
                                        // both loops, because one match is enough.
                                        if ((j5 & 255) < 128 && set4.contains(objArr3[(i26 << 3) + i28])) {
                                            signal = debouncedState.signal;
                                            break scan;
                                        }
                                        j5 >>= 8;
                                    }
                                    if (i27 != 8) {
                                        break;
                                    }
                                }
                                if (i26 == length3) {
                                    break;
                                }
                                i26++;
                            }
                        }
                    }
                }
                // The signal is sent after the synchronized block, so send is not called while
                // debouncedState.lock is held.
                if (signal != null) {
                    signal.send(UnitValue.INSTANCE);
                }
                return UnitValue.INSTANCE;
            case 26:
                NotificationQueue notificationQueue = (NotificationQueue) this.target;
                Set set5 = (Set) p1;
                Token token4 = (Token) p2;
                // pending holds null, a single Set or a List, and it is only replaced by
                // compare-and-set, so two calls racing here do not overwrite each other's sets.
                AtomicReference atomicReference = notificationQueue.pending;
                retry:
                while (true) {
                    Object obj2 = atomicReference.get();
                    Collection collection;
                    // A null slot stores the incoming set as it is, a stored Set is combined with
                    // the new one, and a stored List gets a one-element list holding the new set
                    // appended.
                    if (obj2 == null) {
                        collection = set5;
                    } else if (obj2 instanceof Set) {
                        collection = CollectionBuilders.combine(new Set[]{(Set) obj2, set5});
                    } else {
                        if (!(obj2 instanceof List)) {
                            ErrorLog.report("Unexpected notification");
                            Failures.unreachable();
                            return result;
                        }
                        collection = CollectionUtils.plus((Collection) obj2, CollectionBuilders.listOf(set5));
                    }
                    // A failed compare-and-set is retried directly while pending still holds the
                    // value read. If another thread changed pending, the outer loop rebuilds the
                    // collection from the new value.
                    while (!atomicReference.compareAndSet(obj2, collection)) {
                        if (atomicReference.get() != obj2) {
                            continue retry;
                        }
                    }
                    // A transaction is handed to the scheduler only when shouldSchedule says so,
                    // and only after the new sets have been published.
                    if (notificationQueue.shouldSchedule()) {
                        notificationQueue.scheduler.invoke(new TransactionRunnable(notificationQueue, (byte) 14));
                    }
                    return UnitValue.INSTANCE;
                }
            case 27:
                TaggedDelegate taggedDelegate = (TaggedDelegate) this.target;
                String str3 = (String) p1;
                List list4 = (List) p2;
                // Both arguments are null-checked before the tag and the list are submitted.
                str3.getClass();
                list4.getClass();
                taggedDelegate.submit(str3, list4);
                return UnitValue.INSTANCE;
            case 28:
                char[] cArr = (char[]) this.target;
                CharSequence charSequence = (CharSequence) p1;
                int intValue6 = ((Integer) p2).intValue();
                charSequence.getClass();
                // Searches case-sensitively, starting at index p2, for the first character that is
                // in the captured array. A hit returns (index, 1), since each match is one char
                // long, and a miss returns null. For {',', ';'} on "a;b", a search from 0 gives
                // (1, 1) and a search from 2 gives null.
                int found = StringsKt.indexOfAny(charSequence, cArr, intValue6, false);
                if (found >= 0) {
                    return new ValuePair(Integer.valueOf(found), 1);
                }
                return result;
            default:
                // Reached for every kind without its own case, including 29 and negative values.
                TagListActivity tagListActivity = (TagListActivity) this.target;
                ComposeScope composeScope11 = (ComposeScope) p1;
                int intValue7 = ((Integer) p2).intValue();
                int i23 = TagListActivity.flags;
                int i24 = intValue7 & 3;
                boolean z6 = i24 != 2;
                int i25 = intValue7 & 1;
                ComposeScopeImpl composeScopeImpl11 = (ComposeScopeImpl) composeScope11;
                // When drawing is needed, the ad and the enabled flag are collected from their
                // state holders through this scope before use. A null button style throws at
                // getClass.
                if (composeScopeImpl11.shouldCompose(i25, z6)) {
                    StateValue adState = StateRef.collect(tagListActivity.nativeAdState, composeScopeImpl11);
                    StateValue enabledState = StateRef.collect(ClipSettings.enabledState, composeScopeImpl11);
                    NativeAd nativeAd = (NativeAd) adState.getValue();
                    ButtonStyle buttonStyle = (ButtonStyle) tagListActivity.buttonStyle.getValue();
                    buttonStyle.getClass();
                    CardRenderer.render(nativeAd, buttonStyle, (Boolean) enabledState.getValue(), composeScopeImpl11, 0);
                } else {
                    composeScopeImpl11.skipToEnd();
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Keeps target and kind as given, in the reverse argument order of the first constructor.
     */
    public SwitchingLambda(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always builds the grid-sizing callback: kind is fixed to 14, and measureState becomes the
     * target that case 14 casts.
     */
    public SwitchingLambda(SizeKey sizeKey, MeasureState measureState) {
        this.kind = (byte) 14;
        this.target = measureState;
    }
}
