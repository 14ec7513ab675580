package unnamed;

/** kotlinx-coroutines' ReadonlyStateFlow: a read-only view of a state flow, kept in source. */
public final class StateFlowReader {
    public final Object source;

    public StateFlowReader(Object source) {
        this.source = source;
    }
}
