/*
 * Attaches a composition to a host view group and reuses the owner view and composition already
 * stored there when it can. The first call that flips GlobalSnapshotObserver.started does some
 * one-time setup. It launches a consumer of a new signal channel on the main dispatcher, registers
 * a write-observer callback under the snapshot lock, and then advances the global snapshot. The
 * composition is cached as a view tag, so later calls only replace its content and refresh the
 * effect context and frame-end scheduler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.ralrofen.ship.clipboard.R;

public abstract class ComposeViewSetup {

   public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(
         ViewGroup.LayoutParams.WRAP_CONTENT,
         ViewGroup.LayoutParams.WRAP_CONTENT);

   public static final ViewComposition composeIntoView(
         ComposeHostView container,
         ParentComposition parent,
         ComposableBlock content) {

      // Runs once: launches the channel consumer and registers a global write observer
      if (GlobalSnapshotObserver.started.compareAndSet(false, true)) {
         SignalChannel scope = ChannelFactory.create(1, 6, null);
         CoroutineBuilders.launch(ScopeFactory.create((ContextChain) UiDispatchers.main.getValue()), null, null, new CoroutineBlock(scope, null, 17), 3);
         SwitchCallback callback = new SwitchCallback(scope, 18);
         synchronized (SnapshotGlobals.lock) {
            SnapshotGlobals.globalWriteObservers = CollectionUtils.plus(SnapshotGlobals.globalWriteObservers, callback);
         }
         SnapshotGlobals.advanceGlobalSnapshot();
      }

      ComposeOwnerView view;
      // Only the first child is checked. If that child is not a ComposeOwnerView, view stays null
      // and a new owner view is appended after the existing children.
      if (container.getChildCount() > 0) {
         View existing = container.getChildAt(0);
         view = (existing instanceof ComposeOwnerView) ? (ComposeOwnerView) existing : null;
      } else {
         container.removeAllViews();
         view = null;
      }
      if (view == null) {
         view = new ComposeOwnerView(container.getContext(), parent.getEffectContext());
         container.addView(view.getView(), WRAP_CONTENT_PARAMS);
      }

      // The tag caches the composition on the owner view, so repeated calls reuse one session
      // instead of building a new NodeApplier and CompositionSession each time.
      Object tag = view.getView().getTag(R.id.wrapped_composition_tag);
      ViewComposition composition = (tag instanceof ViewComposition) ? (ViewComposition) tag : null;
      if (composition == null) {
         LayoutTreeNode newRoot = view.getRoot();
         NodeApplier runner = new NodeApplier(newRoot);
         CompositionSession session = new CompositionSession(parent, runner);
         composition = new ViewComposition(view, session);
         view.getView().setTag(R.id.wrapped_composition_tag, composition);
      }

      composition.setContent(content);

      // The effect context is replaced only when it differs from the parent's current one.
      if (!CoroutineBuilders.areEqual(view.getCoroutineContext(), parent.getEffectContext())) {
         view.setCoroutineContext(parent.getEffectContext());
      }
      // A new FrameEndCallback bound to the current parent is installed on every call, even when
      // the composition was reused.
      view.setFrameEndScheduler$ui(new FrameEndCallback(parent));

      return composition;
   }
}
