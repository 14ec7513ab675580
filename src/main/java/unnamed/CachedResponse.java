/*
 * Holds a cached input, session, options and integer code in final fields. The overridden f, g and
 * h return the input, code and options; the session is only stored.
 */
package unnamed;

public final class CachedResponse extends yta {
    public final Integer code;
    public final i7b input;
    public final er8 options;
    public final ii8 session;

    public CachedResponse(i7b cachedInput, ii8 cachedSession, er8 cachedOptions, Integer num) {
        this.input = cachedInput;
        this.session = cachedSession;
        this.options = cachedOptions;
        this.code = num;
    }

    @Override
    public final oja f() {
        return this.input;
    }

    @Override
    public final Integer g() {
        return this.code;
    }

    @Override
    public final er8 h() {
        return this.options;
    }
}
