/*
 * Tracks a drag gesture along the scope's orientation. recordVelocity feeds each movement larger
 * than 2.0 along that axis into a lazily made AutoSizeHelper through VelocityMath.addSample, then
 * dispatches a VelocityChangeEvent with the per-half average of the last three packed offsets.
 * finishTracking adds the final sample and, when the scope's predicate accepts, dispatches a
 * FlingEvent with the projected offset; it then empties that history. beginFling, startMove and
 * setNotInitialized switch currentState to a FlingState, MoveState or ConfigState, creating each
 * once and reusing it afterwards. lastTimestamp and accumulatedDelta are shared by the two
 * tracking calls.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class FlingVelocityTracker {
    public final GestureScope scope;
    /**
     * Null until recordVelocity or finishTracking creates it; getVelocityTracker rejects the null
     * case.
     */
    public AutoSizeHelper velocityTracker;
    public long lastTimestamp;
    /**
     * Sum of the clock's packed changes between recordVelocity calls, passed with every addSample;
     * finishTracking sets it back to 0.
     */
    public long accumulatedDelta;
    public final SampleBuffer startState;
    public ActiveState currentState;
    public FlingState flingState;
    public MoveState moveState;
    public DraggingState draggingState;
    /**
     * Ring of at most three packed offsets from recordVelocity; its index names the next slot to
     * overwrite once all three are filled.
     */
    public final SampleBuffer sampleHistory;
    public ScrollAnimation scrollAnimation;
    public ConfigState touchState;

    public FlingVelocityTracker(GestureScope scope) {
        this.scope = scope;
        // two packed NaN floats: no position recorded yet
        this.lastTimestamp = 9205357640488583168L;
        SampleBuffer sampleBuffer = new SampleBuffer();
        sampleBuffer.samples = new ArrayList();
        this.startState = sampleBuffer;
        SampleBuffer sampleBuffer2 = new SampleBuffer();
        sampleBuffer2.samples = new ArrayList();
        this.sampleHistory = sampleBuffer2;
        this.accumulatedDelta = 0L;
    }

    public static void beginFling(FlingVelocityTracker tracker, GestureEvent gestureEvent, long j, long j2, int i) {
        // When bit 4 of i is set, j2 is ignored and the anchor is 0; for example i = 4 gives 0,
        // while i = 0 gives j2.
        int i2 = i & 4;
        long anchor = i2 == 0 ? j2 : 0L;
        FlingState flingState;
        // One FlingState serves every fling once created; its event and timestamp are overwritten
        // on each call.
        if (tracker.flingState == null) {
            FlingState flingState2 = new FlingState();
            flingState2.event = null;
            flingState2.timestamp = Long.MAX_VALUE;
            flingState2.consumed = false;
            flingState = flingState2;
            tracker.flingState = flingState2;
        } else {
            flingState = tracker.flingState;
        }
        flingState.event = gestureEvent;
        flingState.timestamp = j;

        ScrollAxis orientation = tracker.scope.orientation;
        ScrollAnimation scrollAnimation = tracker.scrollAnimation;
        // The scroll animation is likewise made once, then only retargeted to the current
        // orientation and anchor.
        if (scrollAnimation == null) {
            tracker.scrollAnimation = new ScrollAnimation(orientation, 2);
            tracker.scrollAnimation.offset = anchor;
        } else {
            scrollAnimation.orientation = orientation;
            scrollAnimation.offset = anchor;
        }

        flingState.consumed = false;
        tracker.currentState = flingState;
    }

    public final void setNotInitialized() {
        ConfigState configState;
        // touchState is made once and reset on every call, so currentState may end up pointing at
        // the same object again.
        if (this.touchState == null) {
            DragPhase uninitializedTouchState = DragPhase.NotInitialized;
            ConfigState configState2 = new ConfigState();
            configState2.config = uninitializedTouchState;
            configState2.enabled = false;
            configState = configState2;
            this.touchState = configState2;
        } else {
            configState = this.touchState;
        }
        configState.config = DragPhase.NotInitialized;
        configState.enabled = false;
        this.currentState = configState;
    }

    public final void startMove(GestureEvent gestureEvent, long j, ScrollAnimation scrollAnimation) {
        MoveState moveState;
        if (this.moveState == null) {
            MoveState moveState2 = new MoveState();
            moveState2.event = null;
            moveState2.timestamp = Long.MAX_VALUE;
            moveState = moveState2;
            this.moveState = moveState2;
        } else {
            moveState = this.moveState;
        }
        moveState.event = gestureEvent;
        moveState.timestamp = j;
        // The passed animation restarts from offset 0; this tracker does not keep a reference to
        // it.
        scrollAnimation.offset = 0L;
        this.currentState = moveState;
    }

    /**
     * This must not be reached before recordVelocity or finishTracking has created the tracker.
     */
    public final AutoSizeHelper getVelocityTracker() {
        AutoSizeHelper autoSizeHelper = this.velocityTracker;
        if (autoSizeHelper != null) {
            return autoSizeHelper;
        }
        IllegalStateHelper.fail("Velocity Tracker not initialized.");
        return null;
    }

    public final void recordVelocity(GestureEvent gestureEvent, GestureChange gestureChange, long j) {
        FrameClock frameClock = CloseReasonParser.getClock(this.scope);
        long timestamp = frameClock.currentTime(0L);

        long previous = this.lastTimestamp;
        // Nothing is accumulated on the first call, while lastTimestamp still holds the sentinel,
        // or when the clock value has not changed.
        if (!PackedOffset.isEqual(previous, 9205357640488583168L) && !PackedOffset.isEqual(timestamp, previous)) {
            long delta = PackedOffset.minus(timestamp, previous);
            this.accumulatedDelta = PackedOffset.plus(this.accumulatedDelta, delta);
        }
        this.lastTimestamp = timestamp;

        ScrollAxis orientation = this.scope.orientation;
        // low 32 bits hold the vertical component, high 32 bits the horizontal one
        long component1 = orientation == ScrollAxis.Vertical ? j & 0xffffffffL : j >> 32;
        // Movements of 2.0 or less along the scroll axis add no sample and dispatch nothing,
        // though the clock bookkeeping above has already run.
        if (Math.abs(Float.intBitsToFloat((int) component1)) > 2.0f) {

            if (this.velocityTracker == null) {
                this.velocityTracker = new AutoSizeHelper(23);
            }
            GestureScope gestureScope = this.scope;
            VelocityMath.addSample(getVelocityTracker(), gestureEvent, gestureScope.orientation, gestureChange, this.startState, this.accumulatedDelta);

            SampleBuffer sampleBuffer = this.sampleHistory;
            ArrayList presetList = sampleBuffer.samples;

            // Appends until three are held, then overwrites at index; for example a, b and c are
            // appended, d replaces slot 0, e slot 1, f slot 2, and index wraps back to 0.
            if (presetList.size() == 3) {
                ArrayList presetList2 = sampleBuffer.samples;
                PackedOffset packedOffset = new PackedOffset(j);
                int i = sampleBuffer.index;
                sampleBuffer.index = i + 1;
                presetList2.set(i, packedOffset);
            } else {
                PackedOffset packedOffset2 = new PackedOffset(j);
                sampleBuffer.samples.add(packedOffset2);
            }

            if (sampleBuffer.index == 3) {
                sampleBuffer.index = 0;
            }

            int size = presetList.size();
            ArrayList arrayList = new ArrayList(size);
            int size2 = presetList.size();
            for (int i = 0; i < size2; i++) {
                float component12 = Float.intBitsToFloat((int) (((PackedOffset) presetList.get(i)).packedValue >> 32));
                Float f = component12;
                arrayList.add(f);
            }

            // Mean of the high halves, read as floats; the list is never empty here because an
            // offset was just added.
            double average = CollectionUtils.average(arrayList);

            int size3 = presetList.size();
            ArrayList arrayList2 = new ArrayList(size3);
            int size4 = presetList.size();
            for (int i4 = 0; i4 < size4; i4++) {
                float component2 = Float.intBitsToFloat((int) (((PackedOffset) presetList.get(i4)).packedValue & 0xffffffffL));
                Float f2 = component2;
                arrayList2.add(f2);
            }

            double average3 = CollectionUtils.average(arrayList2);

            // Packs the two means into one long, with the high-half mean in the high 32 bits. For
            // example, offsets (3,1), (5,2) and (7,6) give 5.0 high and 3.0 low.
            long j2 = (((long) Float.floatToRawIntBits((float) average)) << 32) | (((long) Float.floatToRawIntBits((float) average3)) & 4294967295L);
            this.scope.dispatchEvent(new VelocityChangeEvent(j2, true));
        }
    }

    public final void finishTracking(GestureEvent gestureEvent, GestureEvent gestureEvent2, GestureChange gestureChange, long j) {
        // Created here too, so finishing works even when no recordVelocity call passed the
        // threshold.
        if (this.velocityTracker == null) {
            this.velocityTracker = new AutoSizeHelper(23);
        }
        // Zeroed before the final addSample, so that sample carries no accumulated delta.
        this.accumulatedDelta = 0L;
        AutoSizeHelper velocityTracker = getVelocityTracker();
        GestureScope scope = this.scope;
        VelocityMath.addSample(velocityTracker, gestureEvent, scope.orientation, gestureChange, this.startState, this.accumulatedDelta);

        ScrollAxis orientation = scope.orientation;
        long projectionData = VelocityMath.projectedPosition(gestureEvent2, orientation, gestureChange);
        // The second event's projected position along the axis, less j, becomes the fling offset.
        long projectionOffset = PackedOffset.minus(projectionData, j);

        Function1 predicate = scope.predicate;
        FlingConfig flingConfig = new FlingConfig(1);
        // The FlingEvent goes out only when the predicate accepts a FlingConfig(1); lastTimestamp
        // is refreshed only in that case.
        if (((Boolean) predicate.invoke(flingConfig)).booleanValue()) {
            FrameClock frameClock = CloseReasonParser.getClock(scope);
            this.lastTimestamp = frameClock.currentTime(0L);
            scope.dispatchEvent(new FlingEvent(projectionOffset));
        }

        // Emptying the ring keeps the next gesture's averages from mixing in this gesture's
        // offsets.
        SampleBuffer sampleBuffer = this.sampleHistory;
        sampleBuffer.index = 0;
        sampleBuffer.samples.clear();
    }
}
