/*
 * Running it clears the static TutorialGuide.inProgress flag for the whole process, not just for
 * this fragment's screen.
 */
package unnamed;

/** 13: the floating-window tutorial's turn, which ends its in-progress state (the tree holds no tutorial screen). */
public final class FragmentRunnable implements Runnable {
    public final ClipFlowFragment fragment;
    public final byte kind;

    public FragmentRunnable(ClipFlowFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        TutorialGuide.inProgress = false;
    }
}
