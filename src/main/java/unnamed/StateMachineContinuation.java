/*
 * Runs one of eight unrelated callback bodies chosen by the selector byte, and each body casts the
 * four captured objects and the single argument to the types it expects. Selectors 0 to 6 have
 * their own cases, and any other value falls through to the offering-resolution body. Most bodies
 * mutate captured boxes or states and return the value read from sl7.a, while selectors 1 and 4
 * return a new action object instead. Every throwable raised in a body, checked ones included,
 * leaves invoke unchanged through rethrow. The captures must have the types the chosen body casts
 * to, or invoke throws ClassCastException.
 */
package unnamed;

import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;

import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;

/**
 * Shared callback body for several call sites; {@code nested} selects which one runs and how the captures are read.
 */
public final class StateMachineContinuation implements Callback3 {
    /**
     * Picks the body in invoke; any value outside 0 to 6 runs the default body.
     */
    public final byte nested;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    public final Object capture4;

    /**
     * Captures are stored untyped and are checked only when invoke casts them for the chosen
     * selector.
     */
    public StateMachineContinuation(Object first, Object second, Object third, Object fourth, byte selector) {
        this.nested = selector;
        this.capture1 = first;
        this.capture2 = second;
        this.capture3 = third;
        this.capture4 = fourth;
    }

    /**
     * Fixes the selector to 3, the body that sums item extents, and puts its captures in the slots
     * that body reads.
     */
    public StateMachineContinuation(ArrayList totals, IntBox counter, List items, int position, ListLayoutConfig layoutConfig) {
        this.nested = (byte) 3;
        this.capture1 = totals;
        this.capture2 = counter;
        this.capture3 = items;
        this.capture4 = layoutConfig;
    }

    @Override
    public final Object invoke(Object arg) {
        // Wraps every body so that checked exceptions, such as an IOException from the channel
        // read, can leave a method that declares none.
        try {
            sl7 unit = sl7.a;
            switch (nested) {
                case (byte) 6: {
                    // Reads from the channel into the buffer passed as the argument and stores the
                    // count; under the ReadableByteChannel contract the count can be 0, or -1 at
                    // end of stream, and it is stored as is.
                    IntBox bytesRead = (IntBox) capture1;
                    ReadableByteChannel channel = (TimeoutReadChannel) capture2;
                    RequestInfo request = (RequestInfo) capture3;
                    CallContext callContext = (CallContext) capture4;
                    ByteBuffer buffer = (ByteBuffer) arg;
                    int read;
                    try {
                        read = channel.read(buffer);
                    } catch (Throwable readError) {
                        Throwable cause = readError;
                        Object cancellation;
                        try {
                            // If looking up the job fails, that failure is wrapped in
                            // Result.Failure and the read error is then treated as not cancelled.
                            cancellation = JobLookup.jobOf(callContext).getCancellationException();
                        } catch (Throwable lookupError) {
                            cancellation = new Result.Failure(lookupError);
                        }
                        // A cancelled call reports its cancellation instead of the read error
                        CancellationException cancellationException = (CancellationException) (!(cancellation instanceof Result.Failure)
                                ? cancellation : null);
                        if (cancellationException != null) {
                            cause = cancellationException;
                        }
                        // A SocketTimeoutException is replaced by the error that
                        // TimeoutErrors.socketTimeout builds for this request, while a
                        // cancellation or any other error is rethrown unchanged.
                        throw cause instanceof SocketTimeoutException ? TimeoutErrors.socketTimeout(request, cause) : cause;
                    }
                    bytesRead.value = read;
                    return unit;
                }
                case (byte) 5: {
                    // Applies one animation frame to a ScrollConsumer. The frame value is the
                    // running total, so the delta is that value minus what has already been
                    // scrolled. For example, with 10 scrolled and a frame value of 25, a delta of
                    // 15 is offered; if the consumer returns 15, scrolled becomes 25, but if it
                    // returns 12, the leftover 3 cancels the frame and scrolled stays 10.
                    FloatBox scrolled = (FloatBox) capture1;
                    ScrollConsumer scrollConsumer = (ScrollConsumer) capture2;
                    ScrollTarget scrollTarget = (ScrollTarget) capture3;
                    StopCondition stopCondition = (StopCondition) capture4;
                    AnimationFrame frame = (AnimationFrame) arg;
                    float floatValue = ((Number) frame.value.getValue()).floatValue() - scrolled.value;
                    // A zero delta skips the consumer, but the stop condition is still checked.
                    if (!FloatChecks.isZero(floatValue)) {
                        if (!FloatChecks.isZero(floatValue - scrollConsumer.consume(scrollTarget, floatValue))) {
                            frame.cancel();
                            return unit;
                        }
                        scrolled.value += floatValue;
                    }
                    // The stop condition sees the running total after this frame.
                    if ((Boolean) stopCondition.invoke(scrolled.value)) {
                        frame.cancel();
                    }
                    return unit;
                }
                case (byte) 4: {
                    // Builds a fresh SortableNode from the three captures on every call, replacing
                    // any earlier one in the holder, and returns a ScopedAction over that holder
                    // with selector 6.
                    NodeHolder holder = (NodeHolder) capture1;
                    NodeSource source = (NodeSource) capture2;
                    NodeMeasurer measurer = (NodeMeasurer) capture3;
                    NodePlacer placer = (NodePlacer) capture4;
                    EffectScope scope = (EffectScope) arg;
                    holder.node = new SortableNode(source, measurer, placer);
                    return new ScopedAction(holder, (byte) 6);
                }
                case (byte) 3: {
                    // Sums one extent per entry of the node's packed sizes and appends the sum to
                    // totals when that list is non-null; a null sizes list gives a count of 0, so
                    // 0 is appended.
                    ArrayList totals = (ArrayList) capture1;
                    IntBox counter = (IntBox) capture2;
                    List items = (List) capture3;
                    ListLayoutConfig config = (ListLayoutConfig) capture4;
                    MeasuredNode node = (MeasuredNode) arg;
                    PackedSizeList sizes = node.sizes;
                    int count = sizes != null ? sizes.count() : 0;
                    int total = 0;
                    // Vertical lists sum the low 32 bits of each packed size, others the high 32 bits
                    for (int index = 0; index < count; index++) {
                        ScrollAxis orientation = config.orientation;
                        PackedSizeList currentSizes = node.sizes;
                        long packed = 0L;
                        long extent;
                        // For a packed value of (7L << 32) | 3, a vertical list adds 3 and any
                        // other orientation adds 7.
                        if (orientation == ScrollAxis.Vertical) {
                            if (currentSizes != null) {
                                packed = currentSizes.packedSizeAt(index);
                            }
                            extent = packed & 0xffffffffL;
                        } else {
                            if (currentSizes != null) {
                                packed = currentSizes.packedSizeAt(index);
                            }
                            // The shift is arithmetic, so a high half with its top bit set yields
                            // a negative extent.
                            extent = packed >> 32;
                        }
                        // The int sum wraps silently if the extents add up past Integer.MAX_VALUE.
                        total += (int) extent;
                    }
                    if (totals != null) {
                        totals.add(Integer.valueOf(total));
                    }
                    // The counter grows by one per call until it equals the item count, so it
                    // stops at items.size() as long as it starts at or below that size.
                    if (counter.value != items.size()) {
                        counter.value++;
                    }
                    return unit;
                }
                case (byte) 2: {
                    // Advances every child animation of the clock to a frame time: the argument,
                    // or the value in the captured override state when that state is present.
                    StateHolder timeOverride = (MutableStateHolder) capture1;
                    TransitionClock clock = (TransitionClock) capture2;
                    FloatBox scaleBox = (FloatBox) capture3;
                    rh1 scope = (rh1) capture4;
                    long longValue = (Long) arg;
                    StateHolder overrideState = (StateHolder) timeOverride.getValue();
                    long frameTime = overrideState != null ? ((Number) overrideState.getValue()).longValue() : longValue;
                    long startTime = clock.startTime;
                    ObjectVector animations = clock.animations;
                    // Long.MIN_VALUE marks a clock that has not started, and a change in duration
                    // scale also restarts it; the new start time is the raw argument, not the
                    // override, and every child is flagged to take a new start offset.
                    if (startTime == Long.MIN_VALUE || scaleBox.value != AnimationUtils.durationScale(scope.d())) {
                        clock.startTime = longValue;
                        Object[] content = animations.content;
                        int size = animations.size;
                        for (int i = 0; i < size; i++) {
                            ((ChildAnimation) content[i]).restartPending = true;
                        }
                        scaleBox.value = AnimationUtils.durationScale(scope.d());
                    }
                    float scale = scaleBox.value;
                    // A scale of 0 moves every child straight to its target value, flags it for
                    // restart and leaves runningState unchanged.
                    if (scale == 0.0f) {
                        Object[] content = animations.content;
                        int size = animations.size;
                        for (int i = 0; i < size; i++) {
                            ChildAnimation child = (ChildAnimation) content[i];
                            Object target = child.animation.targetValue;
                            child.valueHolder.setValue(target);
                            child.restartPending = true;
                        }
                    } else {
                        // Elapsed frame time is divided by the scale in float and then truncated
                        // to long: with a start of 1000, a frame time of 3000 and a scale of 2,
                        // playTime is 1000.
                        long playTime = (long) ((frameTime - clock.startTime) / scale);
                        Object[] content = animations.content;
                        int size = animations.size;
                        boolean allFinished = true;
                        for (int i = 0; i < size; i++) {
                            ChildAnimation child = (ChildAnimation) content[i];
                            boolean finished = child.finished;
                            // Finished children are skipped and keep their last value.
                            if (!finished) {
                                child.playState.valueHolder.setValue(Boolean.FALSE);
                                // A child flagged for restart takes the current play time as its
                                // start offset, so its elapsed time is 0 on this frame.
                                if (child.restartPending) {
                                    child.restartPending = false;
                                    child.startOffset = playTime;
                                }
                                long elapsed = playTime - child.startOffset;
                                Object value = child.animation.valueAt(elapsed);
                                child.valueHolder.setValue(value);
                                finished = child.animation.isFinishedAt(elapsed);
                                child.finished = finished;
                            }
                            if (!finished) {
                                allFinished = false;
                            }
                        }
                        // runningState is true while any child is unfinished; with no children it
                        // becomes false.
                        clock.runningState.setValue(!allFinished);
                    }
                    return unit;
                }
                case 1: {
                    // When the host is enabled, registers an adapter for its handler and start
                    // action with the target's registry, then records the resulting Registration
                    // in the target, the box and the host. The box receives the registration only
                    // after register returns. A disabled host registers nothing, and a
                    // DisposeAction with selector 1 is returned either way.
                    EffectHost host = (EffectHost) capture1;
                    RegistrationTarget target = (RegistrationTarget) capture2;
                    RegistrationOwner owner = (RegistrationOwner) capture3;
                    RegistrationArgs registrationArgs = (RegistrationArgs) capture4;
                    EffectScope scope = (EffectScope) arg;
                    if (host.isEnabled()) {
                        EventHandler handler = host.handler;
                        HandlerAction startAction = host.startAction;
                        HandlerAction stopAction = host.stopAction;
                        ObjectBox registrationBox = new ObjectBox();
                        HandlerAdapter adapter = new HandlerAdapter(handler, startAction, registrationBox, (byte) 19);
                        Registry registry = target.registry;
                        registry.register(owner, registrationArgs, adapter, stopAction);
                        Registration registration = new Registration(target, registry);
                        target.current.set(registration);
                        registrationBox.value = registration;
                        host.registration = registration;
                    }
                    return new DisposeAction((byte) 1);
                }
                case 0: {
                    // Runs AnimationUtils.syncFrame on the frame and the job state before coercing
                    // the frame value, so the comparison below uses the synced value.
                    AnimationJob job = (AnimationJob) capture1;
                    AnimationSnapshot snapshot = (AnimationSnapshot) capture2;
                    Callback3 onUpdate = (Callback3) capture3;
                    BooleanBox changed = (BooleanBox) capture4;
                    AnimationFrame frame = (AnimationFrame) arg;
                    AnimationUtils.syncFrame(frame, job.state);
                    ObservableValue frameValue = frame.value;
                    Object coerced = job.coerce(frameValue.getValue());
                    // Unless Intrinsics.areEqual holds for the coerced and raw frame values, the coerced value
                    // is written to both job state and snapshot, onUpdate runs, and the frame is
                    // cancelled. Otherwise onUpdate alone runs.
                    if (!Intrinsics.areEqual(coerced, frameValue.getValue())) {
                        job.state.valueHolder.setValue(coerced);
                        snapshot.valueHolder.setValue(coerced);
                        // onUpdate is optional and runs after the coerced value is written, so it
                        // sees the updated job state.
                        if (onUpdate != null) {
                            onUpdate.invoke(job);
                        }
                        frame.cancel();
                        // changed is set only on this branch and is never cleared here, so once
                        // true it stays true.
                        changed.value = true;
                    } else if (onUpdate != null) {
                        onUpdate.invoke(job);
                    }
                    return unit;
                }
                default: {
                    // Resolves which offering to use for the captured source's placement, stores
                    // the outcome in offeringState and logs one analytics event describing it.
                    PaywallSource paywallSource = (PaywallSource) capture1;
                    String pinnedOfferingId = (String) capture2;
                    String source = (String) capture3;
                    MutableStateHolder offeringState = (MutableStateHolder) capture4;
                    Offerings offerings = (Offerings) arg;
                    String placement = paywallSource.placement;
                    Offering offeringForPlacement = offerings.getCurrentOfferingForPlacement(placement);
                    Offering resolved;
                    String identifier;
                    // With no offering for the placement, the current offering is used and
                    // identifier stays null, which later selects the fallback results.
                    if (offeringForPlacement == null) {
                        resolved = offerings.getCurrent();
                        identifier = null;
                    } else {
                        identifier = offeringForPlacement.getIdentifier();
                        resolved = offeringForPlacement;
                    }
                    Offering current = offerings.getCurrent();
                    String identifier2 = current != null ? current.getIdentifier() : null;
                    OfferingPinStatus pinStatus;
                    // A null or empty pinned id counts as unpinned; otherwise the pin is compared
                    // with the placement offering's id, or with the current offering's id when the
                    // placement had none.
                    if (pinnedOfferingId != null && pinnedOfferingId.length() != 0) {
                        if (Intrinsics.areEqual(identifier == null ? identifier2 : identifier, pinnedOfferingId)) {
                            pinStatus = OfferingPinStatus.CURRENT;
                        } else {
                            pinStatus = OfferingPinStatus.ENDED;
                        }
                    } else {
                        pinStatus = OfferingPinStatus.UNPINNED;
                    }
                    int ordinal = pinStatus.ordinal();
                    OfferingState state;
                    // Ordinals 0 and 1 store the resolved offering with code 6, and ordinal 2
                    // stores no offering with code 5.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            BranchChecks.noMatch();
                            return null;
                        }
                        state = new OfferingState(null, 5);
                    } else {
                        state = new OfferingState(resolved, 6);
                    }
                    offeringState.setValue(state);
                    EventParam eventParam = new EventParam("source", source);
                    String result = "placement";
                    EventParam eventParam2 = new EventParam("placement", placement);
                    int ordinal2 = pinStatus.ordinal();
                    // Ordinal 0 keeps "placement" when the placement matched, otherwise it gives
                    // "current_fallback" when a current offering exists and "sdk_default" when
                    // none does; ordinals 1 and 2 give "expected_current" and "expected_ended".
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            if (ordinal2 != 2) {
                                BranchChecks.noMatch();
                                return null;
                            }
                            result = "expected_ended";
                        } else {
                            result = "expected_current";
                        }
                    } else if (offeringForPlacement == null) {
                        result = resolved != null ? "current_fallback" : "sdk_default";
                    }
                    EventParam eventParam3 = new EventParam("result", result);
                    String offeringId;
                    // With ordinal 2 the stored state holds no offering, yet offering_id still
                    // logs the resolved offering's id.
                    if (resolved == null || (offeringId = resolved.getIdentifier()) == null) {
                        offeringId = "none";
                    }
                    AnalyticsLogger.logEvent("paywall_offering_resolution", eventParam, eventParam2, eventParam3, new EventParam("offering_id", offeringId));
                    return unit;
                }
            }
        } catch (Throwable th) {
            // rethrow throws on its own, so this throw is never reached; it only lets the
            // statement end the method.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at runtime, and the original throwable, checked
        // or not, leaves unwrapped.
        throw (T) thrown;
    }
}
