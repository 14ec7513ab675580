/*
 * A coroutine step that calls the remote config's snapshot provider once. It never suspends and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The agent view model's start-up task (kind 7): reads the agent's remote-config snapshot once,
 * so the usage limits are known before the first request.
 */
public final class ViewModelTask implements Function2<Object, Object, Object> {
    public final byte kind;
    public final AgentViewModel owner;

    public ViewModelTask(AgentViewModel owner, Object completion, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The provider's return value is discarded; only the effect of the call counts.
        owner.remoteConfig.snapshotProvider.invoke();
        return Unit.INSTANCE;
    }
}
