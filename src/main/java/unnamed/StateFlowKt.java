package unnamed;

/** kotlinx-coroutines' MutableStateFlow(value) factory under another name. */
public final class StateFlowKt {
    private StateFlowKt() {}

    public static MutableStateFlow create(Object initial) {
        return new MutableStateFlow(initial);
    }
}
