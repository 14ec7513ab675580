package unnamed;

/**
 * Callback with separate paths for a ResultPayload and a Throwable.
 */
public interface ResultCallback2 {
    void onResult2(ResultPayload result);

    void onError(Throwable error);
}
