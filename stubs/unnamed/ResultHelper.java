// Stands for kotlin.Result.exceptionOrNull (Kotlin standard library) on a result held as a plain
// value: the exception of a FailureResult, null for any other value.
package unnamed;

public final class ResultHelper {
    private ResultHelper() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof FailureResult ? ((FailureResult) result).exception : null;
    }
}
