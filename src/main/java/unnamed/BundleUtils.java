/*
 * Copies each EventParam into a kotlin Pair and hands the array to androidx core's bundleOf.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/**
 * Bundle building over androidx core's bundleOf.
 */
public final class BundleUtils {
    /** Each parameter's value goes into the Bundle under its key, with the type bundleOf picks. */
    public static Bundle bundleOf(EventParam... params) {
        Pair[] pairs = new Pair[params.length];
        for (int i = 0; i < params.length; i++) {
            pairs[i] = new Pair<>(params[i].key, params[i].value);
        }
        // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold. A
        // repeated key keeps its last value.
        return BundleKt.bundleOf(pairs);
    }
}
