package unnamed;

import android.view.ViewGroup;

import com.ralrofen.ship.clipboard.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Starts delayed transitions on scene roots and keeps a per-thread map of the
 * transitions running on each root.
 */
public abstract class TransitionManager {
  public static final ArrayList<ViewGroup> sceneRoots = new ArrayList<>();
  public static final ThreadLocal<WeakReference<SparseMap>> runningTransitions;
  public static final AutoTransition DEFAULT_TRANSITION;

  /**
   * Starts a transition on the given scene root, unless the root is not laid out or
   * already has a pending transition.
   *
   * @param sceneRoot The root of the view hierarchy being changed.
   * @param transition The transition to play. If <code>null</code>, the default
   *                   {@link AutoTransition} is used.
   */
  public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
    if (sceneRoots.contains(sceneRoot) || !sceneRoot.isLaidOut()) {
      // don't run the transition if the sceneRoot isn't laid out or if it is
      // already running a transition
      return;
    }
    sceneRoots.add(sceneRoot);

    if (transition == null) {
      transition = DEFAULT_TRANSITION;
    }
    Transition transitionClone = transition.clone();

    SparseMap runningTransitions = getRunningTransitions();
    ArrayList currentTransitions = (ArrayList) runningTransitions.get(sceneRoot);
    if (currentTransitions != null && currentTransitions.size() > 0) {
      for (Transition runningTransition : (ArrayList<Transition>) currentTransitions) {
        runningTransition.pause(sceneRoot);
      }
    }
    transitionClone.start(sceneRoot, true);

    boolean value = sceneRoot.getTag(R.id.transition_current_scene) == null;
    if (value) {
      sceneRoot.setTag(R.id.transition_current_scene, null);

      SceneAttachListener listener = new SceneAttachListener();
      listener.transition = transitionClone;
      listener.root = sceneRoot;

      sceneRoot.addOnAttachStateChangeListener(listener);
      sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
    } else {
      Asserts.fail();
    }
  }

  public static SparseMap getRunningTransitions() {
    WeakReference<SparseMap> runningTransitions = TransitionManager.runningTransitions.get();
    SparseMap transitions = (runningTransitions != null) ? runningTransitions.get() : null;
    if (transitions == null) {
      transitions = new SparseMap(0);
      TransitionManager.runningTransitions.set(new WeakReference<>(transitions));
    }
    return transitions;
  }

  static {
    runningTransitions = new ThreadLocal<>();
    DEFAULT_TRANSITION = new AutoTransition();
  }
}
