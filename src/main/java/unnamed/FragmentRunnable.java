package unnamed;

/** 13: shows the floating-window tutorial (its screen is not in this build). */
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
