/*
 * Implements one suspend lambda class whose behaviour depends on variant, which ranges over 0 to
 * 4, with the default branch serving 4. create copies the fields into a fresh instance bound to a
 * new continuation. invoke calls create and then starts the copy's invokeSuspend with Unit. Inside
 * invokeSuspend, label marks where a suspended call resumes, and saved carries a value across that
 * suspension. Variants 0, 1 and 4 emit press-related events to an InteractionSink, variant 2
 * animates a projected distance, and variant 3 calls an optional gesture callback and then
 * dispatches an event.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DelayedStateLambda extends SuspendLambdaBase implements TwoArgFunction {
    public int label;
    /**
     * Selects the branch in both create and invokeSuspend; a fresh copy made by create keeps it,
     * except that unknown values become 4.
     */
    public final int variant;
    /**
     * Its type depends on the variant: PressableNode (0), JobHandle (1), AxisProjector (2),
     * EventDispatcher (3), or MutableHolder (4).
     */
    public final Object owner;
    public final long position;
    public final Object target;
    /**
     * Holds whatever must survive a suspension, such as a pending PressEvent or ReleaseEvent. In
     * variant 2 it holds the receiver passed to create, and in variant 3 it holds the
     * GestureCallbacks.
     */
    public Object saved;

    public DelayedStateLambda(Object owner, long position, Object target, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.owner = owner;
        this.position = position;
        this.target = target;
    }

    /**
     * Variant 3 puts its GestureCallbacks into saved and its dispatcher into owner, and create's
     * case 3 casts them back from those fields.
     */
    public DelayedStateLambda(GestureCallbacks callbacks, long position, EventDispatcher dispatcher, GestureEvent event, Continuation continuation) {
        super(2, continuation);
        this.variant = 3;
        this.saved = callbacks;
        this.position = position;
        this.owner = dispatcher;
        this.target = event;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new DelayedStateLambda(this.owner, this.position, this.target, continuation, 0);
            case 1:
                return new DelayedStateLambda(this.owner, this.position, this.target, continuation, 1);
            case 2:
                DelayedStateLambda delayedStateLambda = new DelayedStateLambda(this.owner, this.position, this.target, continuation, 2);
                // Only variant 2 keeps create's value argument; it is read back as the
                // ScrollReceiver when the animation starts.
                delayedStateLambda.saved = value;
                return delayedStateLambda;
            case 3:
                return new DelayedStateLambda((GestureCallbacks) this.saved, this.position, (EventDispatcher) this.owner, (GestureEvent) this.target, continuation);
            default:
                return new DelayedStateLambda(this.owner, this.position, this.target, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Both branches behave the same: the receiver goes to create, and the new instance starts
        // with Unit as its result.
        switch (this.variant) {
            case 4:
                return ((DelayedStateLambda) create(receiver, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((DelayedStateLambda) create(receiver, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    // Coroutine state machine: label holds the resume point of each variant.
    @Override
    public final Object invokeSuspend(Object result) {
        Object unit = UnitValue.INSTANCE;
        long position = this.position;
        CoroutineSignal suspended = CoroutineSignal.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0: {
                PressableNode node = (PressableNode) this.owner;
                PressEvent press;
                // Label 0 is a first run, 1 resumes after the optional delay, and 2 resumes after
                // the emit. Any other label goes to ErrorUtils.illegalState and returns null.
                if (this.label != 0) {
                    if (this.label != 1) {
                        if (this.label == 2) {
                            press = (PressEvent) this.saved;
                            ResultUtils.throwOnFailure(result);
                            node.currentPress = press;
                            return unit;
                        }
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return null;
                    }
                    ResultUtils.throwOnFailure(result);
                } else {
                    ResultUtils.throwOnFailure(result);
                    // The delay happens only when shouldDelayPress is true; otherwise the press is
                    // emitted at once. Either path reaches the same press creation.
                    if (node.shouldDelayPress()) {
                        long delay = PressDefaults.TAP_DELAY;
                        this.label = 1;
                        if (CoroutineDelay.delay(delay, this) == suspended) {
                            return suspended;
                        }
                    }
                }
                press = new PressEvent(position);
                InteractionSink sink = (InteractionSink) this.target;
                // The press is stored before emitting so that resuming at label 2 can assign the
                // same instance to currentPress.
                this.saved = press;
                this.label = 2;
                if (((InteractionSinkImpl) sink).emit(press, this) == suspended) {
                    return suspended;
                }
                node.currentPress = press;
                return unit;
            }
            case 1: {
                InteractionSink sink = (InteractionSink) this.target;
                ReleaseEvent release;
                // Resuming at label 2 restores the ReleaseEvent and breaks out of this block
                // straight to the release emit; label 3 means both events were sent.
                pressEmitted: {
                    if (this.label != 0) {
                        if (this.label != 1) {
                            if (this.label != 2) {
                                if (this.label == 3) {
                                    ResultUtils.throwOnFailure(result);
                                    return unit;
                                }
                                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine");
                                return null;
                            }
                            release = (ReleaseEvent) this.saved;
                            ResultUtils.throwOnFailure(result);
                            break pressEmitted;
                        }
                        ResultUtils.throwOnFailure(result);
                    } else {
                        ResultUtils.throwOnFailure(result);
                        // No event is emitted until the job held in owner has completed its join.
                        JobHandle job = (JobHandle) this.owner;
                        this.label = 1;
                        if (job.join(this) == suspended) {
                            return suspended;
                        }
                    }
                    PressEvent press = new PressEvent(position);
                    // The release wraps the same press instance, so the two events pair up, and
                    // saved holds the release while the press emit is suspended.
                    release = new ReleaseEvent(press);
                    this.saved = release;
                    this.label = 2;
                    if (((InteractionSinkImpl) sink).emit(press, this) == suspended) {
                        return suspended;
                    }
                }
                // saved is cleared because nothing is needed after the last emit resumes.
                this.saved = null;
                this.label = 3;
                if (((InteractionSinkImpl) sink).emit(release, this) != suspended) {
                    return unit;
                }
                return suspended;
            }
            case 2: {
                AxisProjector projector = (AxisProjector) this.owner;
                if (this.label != 0) {
                    if (this.label == 1) {
                        ResultUtils.throwOnFailure(result);
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine");
                        // This branch keeps a single return, so unit is overwritten with null for
                        // an unknown label, or with the suspended marker when animate suspends.
                        unit = null;
                    }
                } else {
                    ResultUtils.throwOnFailure(result);
                    ScrollReceiver receiver = (ScrollReceiver) this.saved;
                    // position is turned into a float distance by the projector, and that distance
                    // drives the animation.
                    float distance = projector.project(position);
                    ScrollTarget scrollTarget = (ScrollTarget) this.target;
                    CallbackLambda callback = new CallbackLambda(scrollTarget, projector, receiver, 6);
                    this.label = 1;
                    if (Animations.animate(distance, null, callback, this, 12) == suspended) {
                        unit = suspended;
                    }
                }
                return unit;
            }
            case 3: {
                if (this.label != 0) {
                    if (this.label != 1) {
                        if (this.label == 2) {
                            ResultUtils.throwOnFailure(result);
                            return unit;
                        }
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return null;
                    }
                    ResultUtils.throwOnFailure(result);
                } else {
                    ResultUtils.throwOnFailure(result);
                    // If the callbacks object has no callback, label stays 0 and control goes
                    // straight to dispatch; otherwise dispatch waits until the callback has
                    // finished with the offset.
                    TwoArgFunction callback = ((GestureCallbacks) this.saved).callback;
                    if (callback != null) {
                        PointerOffset offset = new PointerOffset(position);
                        this.label = 1;
                        if (callback.invoke(offset, this) == suspended) {
                            return suspended;
                        }
                    }
                }
                EventDispatcher dispatcher = (EventDispatcher) this.owner;
                GestureEvent event = (GestureEvent) this.target;
                this.label = 2;
                if (dispatcher.dispatch(event, this) != suspended) {
                    return unit;
                }
                return suspended;
            }
            // This branch handles variant 4 and any other value. For example, if the holder holds
            // press A and a run starts at position p, it emits Cancel(A), clears the holder, emits
            // Press(p), and then stores Press(p).
            default: {
                InteractionSink sink = (InteractionSink) this.target;
                MutableHolder holder = (MutableHolder) this.owner;
                PressEvent press;
                MutableHolder pending;
                if (this.label != 0) {
                    if (this.label != 1) {
                        if (this.label == 2) {
                            press = (PressEvent) this.saved;
                            ResultUtils.throwOnFailure(result);
                            holder.setValue(press);
                            return unit;
                        }
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine");
                        return null;
                    }
                    pending = (MutableHolder) this.saved;
                    ResultUtils.throwOnFailure(result);
                    pending.setValue(null);
                } else {
                    ResultUtils.throwOnFailure(result);
                    PressEvent value = (PressEvent) holder.getValue();
                    if (value != null) {
                        CancelEvent cancel = new CancelEvent(value);
                        // With a null sink no CancelEvent is sent, but the holder is still cleared
                        // and later receives the new press.
                        if (sink != null) {
                            // The holder goes into saved so that resuming at label 1 can clear it.
                            this.saved = holder;
                            this.label = 1;
                            if (((InteractionSinkImpl) sink).emit(cancel, this) == suspended) {
                                return suspended;
                            }
                        }
                        pending = holder;
                        pending.setValue(null);
                    }
                }
                press = new PressEvent(position);
                if (sink != null) {
                    this.saved = press;
                    this.label = 2;
                    if (((InteractionSinkImpl) sink).emit(press, this) == suspended) {
                        return suspended;
                    }
                }
                // The holder is set even when sink is null, so it always names the latest press.
                holder.setValue(press);
                return unit;
            }
        }
    }
}
