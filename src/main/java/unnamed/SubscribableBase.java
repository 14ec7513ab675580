package unnamed;

public abstract class SubscribableBase {

    /**
     * A NullPointerException passes through unchanged. Any other throwable that throwIfFatal lets
     * through is wrapped in a new NPE, with the throwable as its cause.
     */
    public final void subscribe(ResultObserver observer) {
        
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable t) {
           
        	RxPlugins.throwIfFatal(t);

            NullPointerException npe =
                new NullPointerException("subscribeActual failed");
            npe.initCause(t);
            throw npe;
        }
    }

    /**
     * Default behaviour subscribes and then completes immediately with false.
     */
    public void subscribeActual(ResultObserver observer) {
	  	observer.onSubscribe(Unit2.INSTANCE);
	  	observer.onSuccess(false);
    }
}
