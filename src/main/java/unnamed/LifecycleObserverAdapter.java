/*
 * Lifecycle observer that serves two jobs, chosen by kind, with its three stored objects cast to
 * the types that job expects. Kind 0 ties an effect to the start/stop window: ON_START runs the
 * callback and keeps its result in the holder, and ON_STOP disposes that result and clears it. Any
 * other kind adds a callback to the registry's list on the state's up event. It removes the
 * callback on the state's down event or on ON_DESTROY. onChanged runs after each plain add or
 * remove.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleObserverAdapter implements LifecycleEventListener {
    public final int kind;
    public final Object owner;
    public final Serializable extra;
    public final Object observer;

    public LifecycleObserverAdapter(Object data, Serializable serializable, Object observer, int kind) {
        this.kind = kind;
        this.owner = data;
        this.extra = serializable;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        int k = this.kind;
        Object obs = this.observer;
        Serializable ext = this.extra;
        Object o = this.owner;
        switch (k) {
            case 0:
                EffectScope owner = (EffectScope) o;
                ObjectHolder ref = (ObjectHolder) ext;
                ClipStore callback = (ClipStore) obs;
                switch (event) {
                    case ON_START:
                        ref.value = callback.invoke(owner);
                        break;
                    case ON_STOP:
                        // The value is cleared after disposing, so a repeated ON_STOP finds null
                        // and does nothing. A stop with no earlier start is also a no-op.
                        EffectHandle disposable = (EffectHandle) ref.value;
                        if (disposable != null) disposable.dispose();
                        ref.value = null;
                        break;
                    default:
                        break;
                }
                return;
            default:
                CallbackRegistry registry = (CallbackRegistry) o;
                LifecycleState state = (LifecycleState) ext;
                LifecycleCallback stateAndOngoingEvent = (LifecycleCallback) obs;
                Runnable r = registry.onChanged;
                CopyOnWriteArrayList iterator = registry.callbacks;
                LifecycleEvent.Companion.getClass();
                if (event == LifecycleEventMapper.upEvent(state)) {
                    iterator.add(stateAndOngoingEvent);
                    r.run();
                } else if (event == LifecycleEvent.ON_DESTROY) {
                    registry.removeCallback(stateAndOngoingEvent);
                } else if (event == LifecycleEventMapper.downEvent(state)) {
                    iterator.remove(stateAndOngoingEvent);
                    r.run();
                }
        }
    }
}
