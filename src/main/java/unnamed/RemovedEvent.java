/*
 * Carries one removed Clip, which toString prints as Removed[<clip>].
 */
package unnamed;

public final class RemovedEvent {
    public final Clip item;

    public RemovedEvent(Clip item) {
        super();
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.item + "]";
    }
}
