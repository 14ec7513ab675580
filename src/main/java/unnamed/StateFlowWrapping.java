package unnamed;

/** kotlinx-coroutines' asStateFlow() under another name: a read-only view of a state flow. */
public final class StateFlowWrapping {
    private StateFlowWrapping() {}

    public static StateFlowReader readOnly(MutableStateFlow state) {
        return new StateFlowReader(state);
    }
}
