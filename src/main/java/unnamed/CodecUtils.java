/*
 * Static helpers: null-tolerant Base64 encoding and decoding, a composer helper that collects a
 * flow into cached state, and a wrapper that builds a FlowSwitch around a b23.
 */
package unnamed;

import android.util.Base64;

public abstract class CodecUtils {
    /**
     * Reads three cached values from the composer with K(), in a fixed order: collector, state
     * holder, effect. Each one is replaced with g0 only when its inputs changed or it still equals
     * the empty marker v61.a. The state holder starts at initialValue and is what gets returned.
     */
    public static final kv4 collectFlow(mq2 flow, Object initialValue, w61 scope) {
        p33 composer = (p33) scope;
        sa2 context = sa2.a;
        boolean inputsChanged = composer.h(context) | composer.h(flow);
        Object cachedCollector = composer.K();
        n82 emptyResult = v61.a;
        if (inputsChanged || cachedCollector == emptyResult) {
            cachedCollector = new gh(flow, null, (byte) 14);
            composer.g0(cachedCollector);
        }
        r23 function2 = (r23) cachedCollector;
        Object cachedState = composer.K();
        if (cachedState == emptyResult) {
            cachedState = tnd.a(initialValue);
            composer.g0(cachedState);
        }
        kv4 mutableStateHolder = (kv4) cachedState;
        boolean collectorChanged = composer.h(function2);
        Object cachedEffect = composer.K();
        if (collectorChanged || cachedEffect == emptyResult) {
            cachedEffect = new ds6(function2, mutableStateHolder, null, (byte) 1);
            composer.g0(cachedEffect);
        }
        av9.f(flow, context, (r23) cachedEffect, composer);
        return mutableStateHolder;
    }

    // Flags 11 = URL_SAFE | NO_WRAP | NO_PADDING.
    public static byte[] decodeBase64(String s) {
        // Null in gives null out instead of an exception; encodeBase64 does the same.
        if (s == null) {
            return null;
        }
        return Base64.decode(s, 11);
    }

    public static String encodeBase64(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return Base64.encodeToString(bytes, 11);
    }

    public static final FlowSwitch wrapFlow(b23 function0) {
        return new FlowSwitch(new ClipSyncRoutine(function0, null, (byte) 6), (byte) 5);
    }
}
