/*
 * Defers one of two operations on a ToggleTarget, picked by the byte passed at construction.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final byte action;
    public final ToggleTarget target;

    public ActionRunnable(ToggleTarget toggleTarget, byte b) {
        this.action = b;
        this.target = toggleTarget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.target.setActive(false);
                return;
            // Any code other than 0 refreshes the target, so an unknown code never deactivates it.
            default:
                this.target.refresh();
                return;
        }
    }
}
