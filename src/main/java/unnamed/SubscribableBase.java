/*
 * Entry point in the style of a Single. subscribe runs subscribeActual: a NullPointerException
 * passes through unchanged, fatal errors are rethrown by Exceptions.throwIfFatal, and any other
 * throwable is wrapped as the cause of a new NullPointerException. The default subscribeActual
 * hands the observer an empty disposable and then emits false.
 */
package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public abstract class SubscribableBase {

    public final void subscribe(SingleObserver observer) {
        
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable t) {
           
        	Exceptions.throwIfFatal(t);

            NullPointerException npe =
                new NullPointerException("subscribeActual failed");
            npe.initCause(t);
            throw npe;
        }
    }

    public void subscribeActual(SingleObserver observer) {
	  	observer.onSubscribe(EmptyDisposable.INSTANCE);
	  	observer.onSuccess(false);
    }
}
