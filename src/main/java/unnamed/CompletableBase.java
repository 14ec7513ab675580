/*
 * Base for a completable source. Its subscribe entry point checks the observer, runs
 * subscribeActual and rewraps failures, and the default subscribeActual completes at once. A
 * static helper wraps a non-null item in an RxJava SingleJust.
 */
package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.operators.single.SingleJust;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.Objects;

public abstract class CompletableBase {

    public static SingleJust just(Object obj) {
        Objects.requireNonNull(obj, "item is null");
        return new SingleJust(obj);
    }

    public final void subscribe(CompletableObserver observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            RxJavaPlugins.onError(th);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }

    public void subscribeActual(CompletableObserver observer) {
        // Hands over a no-op disposable before signalling completion, because observers expect
        // onSubscribe before any terminal event.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
