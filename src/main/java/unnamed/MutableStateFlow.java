package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

/** A kotlinx-coroutines MutableStateFlow (StateFlowImpl) under another name. */
public final class MutableStateFlow {
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> flow;

    public MutableStateFlow(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public Object getValue() {
        return flow.getValue();
    }

    /**
     * StateFlowImpl.updateState: with a null expected state the value is set; otherwise it is set
     * only while the current value equals expected.
     */
    public boolean updateState(Object expected, Object value) {
        if (expected == null) {
            flow.setValue(value);
            return true;
        }
        return flow.compareAndSet(expected, value);
    }
}
