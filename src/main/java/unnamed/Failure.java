package unnamed;

/** A caught failure in place of a result (kotlin Result.Failure). */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
