package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * kotlinx-coroutines' ReadonlyStateFlow: a read-only view of a state flow, kept in source. It can
 * be collected (by the list page), and state is the kotlinx state flow behind source.
 */
public final class StateFlowReader implements Flow<Object> {
    public final Object source;
    public final StateFlow<Object> state;

    public StateFlowReader(Object source) {
        this.source = source;
        this.state = ((MutableStateFlow) source).flow;
    }

    public Object getValue() {
        return state.getValue();
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super kotlin.Unit> continuation) {
        return state.collect(collector, continuation);
    }
}
