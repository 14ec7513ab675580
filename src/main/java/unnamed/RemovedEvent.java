package unnamed;

public final class RemovedEvent {
    public final ClipItem item;

    public RemovedEvent(ClipItem item) {
        super();
        this.item = item;
    }

    /**
     * A null item prints as "Removed[null]".
     */
    @Override
    public final String toString() {
        return "Removed[" + this.item + "]";
    }
}
