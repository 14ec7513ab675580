/*
 * A Runnable that only records that it ran: run sets done to true, so the holder of this object
 * can check afterwards whether the completion was reached.
 */
package unnamed;

/** Told when ActionDispatcher case 10's processing of a packed position is done. */
public final class ClipCallback implements Runnable {
    public final ClipViewModel viewModel;
    public final long bits;
    public boolean done;

    public ClipCallback(ClipViewModel viewModel, long bits) {
        this.viewModel = viewModel;
        this.bits = bits;
    }

    @Override
    public void run() {
        done = true;
    }
}
