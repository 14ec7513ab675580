/*
 * Reads the pool size once at class load from the kotlinx.serialization.json.pool.size property.
 * It defaults to 2097152 when the value is missing or not an integer, or when reading it throws.
 */
package unnamed;

import kotlin.Result;
import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            result = StringsKt.toIntOrNull(property);
        } catch (Throwable th) {
            result = new Result.Failure(th);
        }
        Integer num = (Integer) (result instanceof Result.Failure ? null : result);
        poolSize = num != null ? num.intValue() : 2097152;
    }
}
