// Stands for kotlin.Result.exceptionOrNull (Kotlin standard library) on a result held as a plain
// value: the exception of a Result.Failure, null for any other value.
package unnamed;

import kotlin.Result;

public final class ResultHelper {
    private ResultHelper() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
