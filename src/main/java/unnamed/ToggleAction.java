/*
 * Turns a source on when its first observer item is added and off when the last is removed. Mode
 * picks the target kind. Mode 0 sets the child's active state in its owner's tracker, mode 1
 * resumes or pauses a PollingSource, and any other mode switches a ToggledSource's toggle.
 */
package unnamed;

public final class ToggleAction extends ObserverCountCallback {
    public final byte mode;
    public final ActiveSource target;

    public ToggleAction(ActiveSource target, byte mode) {
        // The base class always gets type byte 7, whatever the mode.
        super((byte) 7);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFirstItemAdded() {
        ActiveSource target = this.target;
        switch (this.mode) {
            case 0:
                ChildSource child = (ChildSource) target;
                ((SourceOwner) child.parent.owner).registry.tracker.setActive(child, true);
                return;
            case 1:
                ((PollingSource) target).resume();
                return;
            default:
                ((ToggledSource) target).toggle.setActive(true);
        }
    }

    @Override
    public final void onLastItemRemoved() {
        ActiveSource target = this.target;
        switch (this.mode) {
            case 0:
                ChildSource child = (ChildSource) target;
                ((SourceOwner) child.parent.owner).registry.tracker.setActive(child, false);
                return;
            case 1:
                PollingSource polling = (PollingSource) target;
                // A closed polling source is not paused; resuming on first add has no such check.
                if (!polling.closed.get()) {
                    polling.pause();
                }

                return;
            default:
                ((ToggledSource) target).toggle.setActive(false);
        }
    }
}
