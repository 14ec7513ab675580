/*
 * Exception handler stored as a coroutine context element, whose reaction to an exception is fixed
 * by the mode given at construction. Only modes 0 and 3 reach the logger, through
 * TypedWrapper.dispatchDebug. All other modes return without doing anything, including the 4 set
 * by the single-argument constructor.
 */
package unnamed;

import java.util.Objects;

public final class CoroutineExceptionLogger extends ContextElementBase implements ExceptionHandler {
    public final int mode;

    /**
     * The source argument is not used; the key is always HandlerKeys.EXCEPTION_HANDLER and the
     * mode 4, which handleException's default branch ignores.
     */
    public CoroutineExceptionLogger(ItemSource source) {
        super(HandlerKeys.EXCEPTION_HANDLER);
        this.mode = 4;
    }

    public CoroutineExceptionLogger(ContextKey key, int mode) {
        super(key);
        this.mode = mode;
    }

    private final void ignoreException(ContextChain context, Throwable throwable) {}

    private final void skipException(ContextChain context, Throwable throwable) {}

    private final void dropException(ContextChain context, Throwable throwable) {}

    @Override
    public final void handleException(ContextChain context, Throwable throwable) {
        // Modes 1 and 2 break straight out, so an exception handed to them is dropped silently.
        switch (this.mode) {
            case 0: {
                TypedWrapper logger = LogHolder.logger;
                Objects.toString(throwable);
                Object[] args = new Object[0];
                logger.getClass();
                TypedWrapper.dispatchDebug(args);
                break;
            }
            case 1:
                break;
            case 2:
                break;
            case 3: {
                TypedWrapper logger = LogHolder.logger;
                Objects.toString(throwable);
                Object[] args = new Object[0];
                logger.getClass();
                TypedWrapper.dispatchDebug(args);
                break;
            }
            default:
                break;
        }
    }
}
