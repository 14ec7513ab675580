/*
 * Packs thirty unrelated callback bodies into one Callback3. Each instance captures two objects
 * and a kind byte. invoke casts the captures and its single argument to the types that kind
 * expects, then runs that body. Kinds 0 to 28 each have a case, and any other value falls to the
 * default body. Most bodies act through side effects and return Unit.INSTANCE, while kinds 0, 24
 * and 26 return a built or drawn result. Some bodies build further instances of this class: kind
 * 17 builds kind 16 menu callbacks and kind 24 builds a kind 25 drawing callback, so one dispatch
 * can lead to another.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ralrofen.ship.clipboard.ui.activity.TagActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

// Shared callback for many small lambdas; {@code kind} selects which body runs.
public final class ActionCallback2 implements Callback3 {

   /**
    * Selects the body that invoke runs; a value outside 0 to 28 runs the default body. The
    * captures are cast only inside invoke, so captures of the wrong type surface as a
    * ClassCastException when invoke runs, not at construction.
    */
   public final byte kind;
   /**
    * First capture; its expected type is fixed by kind, for example a KeyMapper for kind 0 or a
    * Context for kind 21.
    */
   public final Object first;
   /**
    * Second capture. Kinds 10, 11, 16 and 27 check it for null and skip or default that step, as
    * kind 17 relies on when it passes null for the copy entry.
    */
   public final Object second;

   public ActionCallback2(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Behaves like the three-argument form; the leading argument is not stored.
    */
   public ActionCallback2(Object ignored, Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.kind) {
         case 0: {
            KeyMapper keys = (KeyMapper) this.first;
            ValueMapper values = (ValueMapper) this.second;
            Map map = (Map) o;
            // Returns a new Mapping over the argument map rather than Unit.
            return new Mapping(keys, map, values);
         }
         case 1: {
            List items = (List) this.first;
            Options options = (Options) this.second;
            NoOpHandler scope = (NoOpHandler) o;
            // Lists.filter may return null, and then nothing is placed. Each kept entry pairs an
            // item with an optional offset supplier, and a missing supplier places the item at
            // offset 0.
            ArrayList filtered = Lists.filter(items, options.criteria);
            if (filtered != null) {
               int size = filtered.size();
               for (int i = 0; i < size; i++) {
                  EventParam param = (EventParam) filtered.get(i);
                  PlacedItem item = (PlacedItem) param.key;
                  ComposeFunction0 offset = (ComposeFunction0) param.value;
                  NoOpHandler.place(scope, item, offset != null ? ((LongValue) offset.invoke()).value : 0L);
               }
            }
            return Unit.INSTANCE;
         }
         case 2: {
            ActionRegistry registry = (ActionRegistry) this.first;
            ActionSink sink = (ActionSink) this.second;
            // Registers the argument together with the captured sink as a new entry in the
            // registry's action list.
            registry.actions.add(new ActionEntry(o, sink));
            return Unit.INSTANCE;
         }
         case 3: {
            TaskJob job = (TaskJobImpl) this.first;
            Sink sink = (Sink) this.second;
            Event event = (Event) o;
            // The job is cancelled before the event is forwarded, so the sink receives the event
            // only after cancellation has been requested.
            job.cancel(null);
            ((SinkImpl) sink).accept(event);
            return Unit.INSTANCE;
         }
         case 4: {
            OffsetNode node = (OffsetNode) this.first;
            PlacedItem item = (PlacedItem) this.second;
            NoOpHandler scope = (NoOpHandler) o;
            boolean rtlAware = node.rtlAware;
            float x = node.x;
            // rtlAware picks placeRelative, otherwise placeAt; both x and y are first converted
            // through scope.toPx.
            if (rtlAware) {
               NoOpHandler.placeRelative(scope, item, scope.toPx(x), scope.toPx(node.y));
            } else {
               scope.placeAt(item, scope.toPx(x), scope.toPx(node.y), 0.0F);
            }
            return Unit.INSTANCE;
         }
         case 5: {
            PositionNode node = (PositionNode) this.first;
            PlacedItem item = (PlacedItem) this.second;
            NoOpHandler scope = (NoOpHandler) o;
            boolean rtlAware = node.rtlAware;
            float x = node.x;
            // Same placement rule as kind 4, read from a PositionNode instead.
            if (rtlAware) {
               NoOpHandler.placeRelative(scope, item, scope.toPx(x), scope.toPx(node.y));
            } else {
               scope.placeAt(item, scope.toPx(x), scope.toPx(node.y), 0.0F);
            }
            return Unit.INSTANCE;
         }
         case 6: {
            BiCallback callback = (BiCallback) this.first;
            LayoutInfo layout = (LayoutInfo) this.second;
            // Passes the pointer value together with the size of the layout's bounds.
            callback.invoke(((Pointer) o).value, layout.getBounds().size);
            return Unit.INSTANCE;
         }
         case 7: {
            StateValue state = (MutableStateHolder) this.first;
            ArrayList items = (ArrayList) this.second;
            NoOpHandler scope = (NoOpHandler) o;
            ItemsCallback placeAll = new ItemsCallback(items, (byte) 3);
            // placingChildren is true only while the kind 3 ItemsCallback places the captured
            // items, and is reset right after it returns.
            scope.placingChildren = true;
            placeAll.invoke(scope);
            scope.placingChildren = false;
            state.getValue();
            return Unit.INSTANCE;
         }
         case 8: {
            TouchState touchState = (TouchState) this.first;
            TouchDispatcher dispatcher = (TouchDispatcher) this.second;
            MotionEvent event = (MotionEvent) o;
            // Only an action-masked value of 0 (MotionEvent.ACTION_DOWN) records whether the
            // dispatch function accepted the gesture. Later events of the gesture are forwarded
            // without changing dispatchState.
            if (event.getActionMasked() == 0) {
               touchState.dispatchState = ((Boolean) ((MotionHandler) dispatcher.getDispatchFn()).invoke(event)).booleanValue()
                       ? DispatchState.Dispatching
                       : DispatchState.NotDispatching;
            } else {
               ((MotionHandler) dispatcher.getDispatchFn()).invoke(event);
            }
            return Unit.INSTANCE;
         }
         case 9: {
            Subscription subscription = (Subscription) this.first;
            Payload payload = (Payload) this.second;
            Database database = (Database) o;
            subscription.dispatcher.dispatch(database, payload);
            return Unit.INSTANCE;
         }
         case 10: {
            Listener listener = (Listener) this.first;
            ValueCallback callback = (ValueCallback) this.second;
            // The listener always receives the value; the optional callback receives it
            // afterwards, and only when it is non-null.
            listener.onEvent(o);
            if (callback != null) {
               callback.accept(o);
            }
            return Unit.INSTANCE;
         }
         case 11: {
            Holder holder = (Holder) this.first;
            Throwable cause = (Throwable) this.second;
            Throwable error = (Throwable) o;
            // The failure is recorded and the state moved to ShutDown together while holder.lock
            // is held.
            synchronized (holder.lock) {
               // A CancellationException error is dropped. Any other non-null error is handed to
               // ExceptionUtil.addSuppressed with cause. The stored failure is cause itself, which
               // may be null.
               if (cause != null && error != null) {
                  if (error instanceof CancellationException) {
                     error = null;
                  }
                  if (error != null) {
                     ExceptionUtil.addSuppressed(cause, error);
                  }
               }
               holder.failure = cause;
               StateCell state = holder.state;
               HolderState shutDown = HolderState.ShutDown;
               state.updateState(null, shutDown);
            }
            return Unit.INSTANCE;
         }
         case 12: {
            SegmentHolder holder = (SegmentHolder) this.first;
            Segment previous = (Segment) this.second;
            Segment next = (Segment) o;
            // Publishes the previous and the new segment together as one Combined value.
            Combined combined = new Combined(previous, next);
            holder.current.setValue(combined);
            return Unit.INSTANCE;
         }
         case 13: {
            Emitter emitter = (Emitter) this.first;
            Config config = (Config) this.second;
            DragEvent event = (DragEvent) o;
            // reversed flips the sign; orientation decides which FloatBits component of the delta
            // is packed with it.
            float sign = event.reversed ? -1.0F : 1.0F;
            long delta = event.delta;
            emitter.emit(1, FloatBits.pack(sign, config.orientation == Orientation.Horizontal
                    ? FloatBits.component(delta, 0.0F, 1)
                    : FloatBits.component(delta, 0.0F, 2)));
            return Unit.INSTANCE;
         }
         case 14: {
            CoroutineScope scope = (CoroutineScope) this.first;
            Block block = (Block) this.second;
            ModifierChain chain = (ModifierChain) o;
            // Starts the block UNDISPATCHED on the captured scope, handing the modifier chain to
            // it through a kind 4 LaunchBlock.
            Coroutines.launch(scope, null, CoroutineStart.UNDISPATCHED, new LaunchBlock(block, chain, null, (byte) 4), 1);
            return Unit.INSTANCE;
         }
         case 15: {
            Controller controller = (Controller) this.first;
            Callback3 callback = (Callback3) this.second;
            Selection selection = (Selection) o;
            // The controller clears the selection before the callback sees it.
            controller.clear(selection);
            callback.invoke(selection);
            return Unit.INSTANCE;
         }
         case 16: {
            ComposeFunction0 action = (ComposeFunction0) this.first;
            Predicate shouldClose = (Predicate) this.second;
            EventArgs args = (EventArgs) o;
            action.invoke();
            // A null predicate counts as true, so args close by default; only a predicate
            // returning false keeps them open.
            if (shouldClose != null ? ((Boolean) shouldClose.invoke()).booleanValue() : true) {
               args.close();
            }
            return Unit.INSTANCE;
         }
         case 17: {
            Controller controller = (Controller) this.first;
            Context context = (Context) this.second;
            OnboardingActions actions = (OnboardingActions) o;
            // The list is rebuilt with a resetActions call at each end, and each such call appends
            // a divider entry (see OnboardingActions). Copy and select-all entries are added in
            // between, only when they apply.
            actions.resetActions();
            ActionList list = actions.autofillActions;
            ActionKind copyKind = ActionKind.Autofill;
            boolean canCopy = controller.canCopy();
            Predicate copyAction = new Predicate(controller, (byte) 7);
            Resources resources = context.getResources();
            // Copy gets a kind 16 callback with a null predicate, so args always close after
            // copying. It is listed only when canCopy returns true.
            ActionCallback2 copyCallback = new ActionCallback2(copyAction, null, (byte) 16);
            if (canCopy) {
               Object copyIcon = ActionIcons.copy;
               String label = resources.getString(android.R.string.copy);
               list.add(new EventBinder(label, copyCallback, android.R.attr.actionModeCopyDrawable, copyIcon));
            }

            ActionKind selectAllKind = ActionKind.Autofill;
            GestureHandler handler = controller.handler;
            ArrayList items = handler.getSortedItems(controller.selectionIndex());
            // True when every non-empty item is already fully selected.
            boolean allSelected = false;
            // Breaking out of this labelled block skips the assignment below, leaving allSelected
            // false. Items with empty text are ignored, and an empty list counts as all selected.
            // For text "hello" (length 5), a selection from offset 0 to 3 spans 3, not 5, so the
            // loop breaks and select-all is offered.
            check: {
               if (!items.isEmpty()) {
                  int size = items.size();
                  for (int i = 0; i < size; i++) {
                     ItemRef item = (ItemRef) items.get(i);
                     ModifierChain chain = item.getModifier();
                     if (chain.text.length() != 0) {
                        Selection selection = (Selection) handler.getLazyScope().get(item.id);
                        if (selection == null || Math.abs(selection.start.offset - selection.end.offset) != chain.text.length()) {
                           break check;
                        }
                     }
                  }
               }
               allSelected = true;
            }

            Predicate selectAllCheck = new Predicate(controller, (byte) 8);
            Predicate selectAllAction = new Predicate(controller, (byte) 9);
            Resources resources1 = context.getResources();
            // Select-all closes args only when the kind 8 predicate returns true. It is listed
            // only when some item is not fully selected.
            ActionCallback2 selectAllCallback = new ActionCallback2(selectAllAction, selectAllCheck, (byte) 16);
            if (!allSelected) {
               Object selectAllIcon = ActionIcons.selectAll;
               String label = resources1.getString(android.R.string.selectAll);
               list.add(new EventBinder(label, selectAllCallback, android.R.attr.actionModeSelectAllDrawable, selectAllIcon));
            }
            actions.resetActions();
            return Unit.INSTANCE;
         }
         case 18: {
            PlacedItem item = (PlacedItem) this.first;
            LayoutMeasure measure = (LayoutMeasure) this.second;
            NoOpHandler.placeItem((NoOpHandler) o, item, measure.bounds);
            return Unit.INSTANCE;
         }
         case 19: {
            View label = (TextView) this.first;
            OnboardingGestureHint hint = (OnboardingGestureHint) this.second;
            float progress = (Float) o;
            // (progress - 0.16) / 0.68 maps progress 0.16 to 0.84 onto 0 to 1, so progress 0.5
            // gives 0.5 before clamping. With emphasis e, the label scales to 1 - 0.08e and the
            // overlay alpha is round(22e) + 16; e = 0.5 gives scale 0.96 and alpha 27.
            float emphasis = FloatClamp.clamp((progress - 0.16F) / 0.68F, 0.22F, 0.76F);
            label.setAlpha(FloatClamp.clamp(progress, 0.16F, 0.8F));
            label.setScaleX(1.0F - 0.08F * emphasis);
            // Y copies X so the label scales uniformly.
            label.setScaleY(label.getScaleX());
            hint.getOverlayDrawable().setAlpha(FloatRounding.roundToInt(22.0F * emphasis) + 16);
            return Unit.INSTANCE;
         }
         case 20: {
            Subscriber subscriber = (Subscriber) this.first;
            Payload2 payload = (Payload2) this.second;
            Database database = (Database) o;
            subscriber.dispatcher.dispatch(database, payload);
            return Unit.INSTANCE;
         }
         case 21: {
            Context context = (Context) this.first;
            List tags = (List) this.second;
            ClipState tag = (ClipState) o;
            AnalyticsLogger.logEvent("tag_click");
            Intent intent = new Intent(context, TagActivity.class);
            intent.putExtra("tag", tag);
            // The tags are copied into a new ArrayList because putParcelableArrayListExtra takes
            // an ArrayList.
            intent.putParcelableArrayListExtra("tagList", new ArrayList<>(tags));
            context.startActivity(intent);
            return Unit.INSTANCE;
         }
         case 22: {
            ButtonStyle style = (ButtonStyle) this.first;
            NativeAd nativeAd = (NativeAd) this.second;
            TemplateView view = (TemplateView) o;
            // Styles are applied before the ad is bound to the template.
            view.setStyles(style);
            view.setNativeAd(nativeAd);
            return Unit.INSTANCE;
         }
         case 23: {
            ScaleHolder holder = (ScaleHolder) this.first;
            MutableStateHolder state = (MutableStateHolder) this.second;
            Vector2 size = (Vector2) o;
            // Packed vectors keep x in the high 32 bits and y in the low 32, each as raw float
            // bits. Both components are multiplied by the current scale, so size (100, 50) at
            // scale 2 becomes (200, 100).
            float scale = ((Number) holder.scale.getValue()).floatValue();
            float x = Float.intBitsToFloat((int) (size.packed >> 32)) * scale;
            float y = Float.intBitsToFloat((int) (size.packed & 0xffffffffL)) * scale;
            // State is written only when a component differs, so an unchanged scaled size produces
            // no new state value.
            if (Float.intBitsToFloat((int) (((Vector2) state.getValue()).packed >> 32)) != x
                    || Float.intBitsToFloat((int) (((Vector2) state.getValue()).packed & 0xffffffffL)) != y) {
               long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
               state.setValue(new Vector2(packed));
            }
            return Unit.INSTANCE;
         }
         case 24: {
            OutlineShape shape = (OutlineShape) this.first;
            ClipProvider clip = (ClipProvider) this.second;
            DrawCacheScope scope = (DrawCacheScope) o;
            ShapeOutline outline = shape.createOutline_Pq9zytI(scope.params.getSize(), scope.params.getLayoutDirection(), scope);
            // The outline is computed once here from the cache scope's size and layout direction.
            // The returned draw step reuses it through a kind 25 callback.
            ActionCallback2 drawOutline = new ActionCallback2(outline, clip, (byte) 25);
            return scope.onDraw(new Wrapper(drawOutline, (byte) 21));
         }
         case 25: {
            ShapeOutline outline = (ShapeOutline) this.first;
            ClipProvider clip = (ClipProvider) this.second;
            // The fill color is read from colorRef each time this draws, not when the outline was
            // built.
            OutlineDrawing.drawOutline((DrawArea) o, outline, ((ColorValue) clip.colorRef.get()).value);
            return Unit.INSTANCE;
         }
         case 26: {
            MutableStateHolder state = (MutableStateHolder) this.first;
            Stream stream = (Stream) this.second;
            EffectScope scope = (EffectScope) o;
            // Returns a kind 5 Collector over the captured state and stream.
            return new Collector(state, stream, (byte) 5);
         }
         case 27: {
            ComposeFunction0 action = (ComposeFunction0) this.first;
            CloseCondition shouldClose = (CloseCondition) this.second;
            EventArgs args = (EventArgs) o;
            // Same close rule as kind 16, with a CloseCondition as the predicate.
            action.invoke();
            if (shouldClose != null ? ((Boolean) shouldClose.invoke()).booleanValue() : true) {
               args.close();
            }
            return Unit.INSTANCE;
         }
         case 28: {
            Range range = (Range) this.first;
            MaskState maskState = ((TypedHolder) this.second).maskState;
            ModifierBuilder builder = (ModifierBuilder) o;
            EntryHolder holder = (EntryHolder) range.item;
            Entry current = holder.current();
            Value primary;
            if (current != null) {
               primary = current.primary;
            } else {
               primary = null;
            }
            Value secondary;
            Entry secondaryEntry;
            // Mask bit 1 enables the secondary value, bit 2 the tertiary and bit 4 the extra. A
            // disabled bit or a missing current entry leaves that slot null.
            if ((maskState.getMask() & 1) != 0 && (secondaryEntry = holder.current()) != null) {
               secondary = secondaryEntry.secondary;
            } else {
               secondary = null;
            }
            // Values fold left. A non-null earlier value merges with the next slot, and a null
            // earlier value lets the next slot pass through unchanged.
            if (primary != null) {
               secondary = primary.merge(secondary);
            }
            Value tertiary;
            Entry tertiaryEntry;
            if ((maskState.getMask() & 2) != 0 && (tertiaryEntry = holder.current()) != null) {
               tertiary = tertiaryEntry.tertiary;
            } else {
               tertiary = null;
            }
            if (secondary != null) {
               tertiary = secondary.merge(tertiary);
            }
            Value extra = null;
            if ((maskState.getMask() & 4) != 0) {
               Entry extraEntry = holder.current();
               if (extraEntry != null) {
                  extra = extraEntry.extra;
               }
            }
            Object merged = tertiary != null ? tertiary.merge(extra) : extra;
            ResultRef resultRef = new ResultRef();
            // The builder's result wraps the merged value in a kind 18 continuation holding a
            // fresh ResultRef.
            builder.result = builder.source.wrap(new Continuation2(resultRef, range, merged, (byte) 18));
            return Unit.INSTANCE;
         }
         default: {
            ModifierNode node = (ModifierNode) this.first;
            Range range = (Range) this.second;
            DrawTarget target = (DrawTarget) o;
            ModifierChain chain = node.chain;
            StateRef stateRef = node.stateRef;
            LayoutSnapshot snapshot = (LayoutSnapshot) stateRef.getValue();
            PathWrapper path;
            // A path is built only when the node's chain equals the current snapshot's input chain
            // and findRange locates the range. Otherwise nothing is sent to the target.
            if (chain.equals(snapshot != null ? snapshot.input.chain : null)) {
               LayoutSnapshot current = (LayoutSnapshot) stateRef.getValue();
               if (current != null) {
                  LineLayout lines = current.lines;
                  Range found = ModifierNode.findRange(range, current);
                  if (found != null) {
                     int end = found.end;
                     int start = found.start;
                     path = current.segment(start, end);
                     TextFieldBounds startBounds = current.boundsAt(start);
                     int last = end - 1;
                     TextFieldBounds lastBounds = current.boundsAt(last);
                     // x is the smaller left edge when the first and last characters share a line,
                     // else 0; y is the top of the first character.
                     float x = lines.lineOf(start) == lines.lineOf(last) ? Math.min(lastBounds.left, startBounds.left) : 0.0F;
                     float y = startBounds.top;
                     // XOR with 0x8000000080000000 flips the sign bit of both packed floats,
                     // storing (-x, -y); x 12 and y 40 become (-12, -40).
                     path.setPoint(((long) Float.floatToRawIntBits(x) << 32
                             | Float.floatToRawIntBits(y) & 0xffffffffL) ^ 0x8000000080000000L);
                  } else {
                     path = null;
                  }
               } else {
                  path = null;
               }
            } else {
               path = null;
            }
            PathHolder pathHolder = null;
            if (path != null) {
               pathHolder = new PathHolder(path);
            }
            // The receiver is updated only when a path exists; otherwise its current path and
            // visibility are left as they were.
            if (pathHolder != null) {
               Receiver receiver = (Receiver) target;
               receiver.setPath(pathHolder);
               receiver.setVisible(true);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
