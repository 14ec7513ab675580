/*
 * Implements a three-argument suspend lambda that turns a subscriber count into ShareCommand
 * values sent to a ValueCollector. A positive count emits START. Zero or fewer waits
 * stopDelayMillis and then, if replayExpiryMillis is positive, emits STOP, waits that long, and
 * emits STOP_AND_RESET_REPLAY_CACHE. A nonpositive expiry goes straight from the stop delay to
 * STOP_AND_RESET_REPLAY_CACHE. For example, with delays of 5000 and 1000 ms: wait 5 s, STOP, wait
 * 1 s, reset.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SharingCommandLambda extends SuspendLambdaBase implements SelectionStore {
    public int label;
    public ValueCollector collector;
    /**
     * The count is read only on a first run; resumed runs ignore it.
     */
    public int subscriptionCount;
    public final SharingConfig config;

    public SharingCommandLambda(SharingConfig sharingConfig, Continuation continuation) {
        super(3, continuation);
        this.config = sharingConfig;
    }

    /**
     * Each call builds a fresh instance, so concurrent calls keep separate labels and collectors.
     */
    @Override
    public final Object invoke(Object collector, Object subscriptionCount, Object continuation) {
        ValueCollector u = (ValueCollector) collector;
        int intValue = ((Number) subscriptionCount).intValue();
        SharingCommandLambda lambda = new SharingCommandLambda(this.config, (Continuation) continuation);
        lambda.collector = u;
        lambda.subscriptionCount = intValue;
        return lambda.invokeSuspend(UnitValue.INSTANCE);
    }

    // Coroutine state machine: label holds the resume point.
    @Override
    public final Object invokeSuspend(Object result) {
        SharingConfig config = this.config;
        long replayExpiration = config.replayExpiryMillis;
        int label = this.label;
        CoroutineSignal suspended = CoroutineSignal.COROUTINE_SUSPENDED;
        ValueCollector u;
        resetCache: {
            expireReplay: {
                // Label 1 resumes after START, 2 after the stop delay, 3 after STOP, 4 after the
                // expiry delay, and 5 after the final emit.
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result);
                        return UnitValue.INSTANCE;
                    }
                    if (label != 2) {
                        if (label == 3) {
                            u = this.collector;
                            ResultUtils.throwOnFailure(result);
                            break expireReplay;
                        }
                        if (label == 4) {
                            u = this.collector;
                            ResultUtils.throwOnFailure(result);
                            break resetCache;
                        }
                        if (label != 5) {
                            ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine");
                            return null;
                        }
                        ResultUtils.throwOnFailure(result);
                        return UnitValue.INSTANCE;
                    }
                    u = this.collector;
                    ResultUtils.throwOnFailure(result);
                } else {
                    ResultUtils.throwOnFailure(result);
                    u = this.collector;
                    if (this.subscriptionCount > 0) {
                        this.label = 1;
                        if (u.emit(ShareCommand.START, this) == suspended) {
                            return suspended;
                        }
                        return UnitValue.INSTANCE;
                    }
                    long stopDelay = config.stopDelayMillis;
                    // The collector is written to the field before each suspension because
                    // resuming at labels 2 to 4 reads it back from there.
                    this.collector = u;
                    this.label = 2;
                    if (CoroutineDelay.delay(stopDelay, this) == suspended) {
                        return suspended;
                    }
                }
                // A nonpositive expiry skips both STOP and the second delay.
                if (replayExpiration <= 0L) {
                    break resetCache;
                }
                this.collector = u;
                this.label = 3;
                if (u.emit(ShareCommand.STOP, this) == suspended) {
                    return suspended;
                }
            }
            this.collector = u;
            this.label = 4;
            if (CoroutineDelay.delay(replayExpiration, this) == suspended) {
                return suspended;
            }
        }
        // The field is cleared before the last emit, since no later step reads it.
        this.collector = null;
        this.label = 5;
        if (u.emit(ShareCommand.STOP_AND_RESET_REPLAY_CACHE, this) == suspended) {
            return suspended;
        }
        return UnitValue.INSTANCE;
    }
}
