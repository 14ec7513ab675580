package unnamed;

/**
 * Callback with separate paths for a ResultValue and a Throwable.
 */
public interface ResultCallback2 {
    void onResult2(ResultValue result);

    void onError(Throwable error);
}
