/*
 * Reads kotlinx.coroutines.flow.defaultConcurrency once at class load, with 16 as the default and
 * 1 to Integer.MAX_VALUE as the accepted range.
 */
package unnamed;

public abstract class FlowConcurrencyDefaults {
    public static final int defaultConcurrency;

    static {
        defaultConcurrency = (int) kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
