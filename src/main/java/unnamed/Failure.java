package unnamed;

/** Kotlin's Result.Failure under another name: the failed outcome of a runCatching, with its exception. */
public final class Failure implements java.io.Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
