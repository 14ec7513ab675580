/*
 * Future facade over a DelegateFuture that holds its FutureCompleter only through a weak
 * reference, so the completer can be collected while this future is still referenced. Listener,
 * get, done and string calls all forward to the delegate. Cancellation also clears the completer's
 * tag and future and completes its cancellation future, but only when the delegate actually
 * cancels.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakCancelableFuture implements ListenableTask {

    public final DelegateFuture delegate = new DelegateFuture(this);
    public final WeakReference ownerRef;

    public WeakCancelableFuture(FutureCompleter owner) {
        super();
        this.ownerRef = new WeakReference(owner);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean interrupt) {
        // The owner is read before cancelling. If it has been collected, only the delegate is
        // cancelled.
        FutureCompleter owner = (FutureCompleter) ownerRef.get();
        boolean cancelled = this.delegate.cancel(interrupt);
        if (cancelled && owner != null) {
            owner.tag = null;
            owner.future = null;
            // Completing the cancellation future with null signals the owner's side once the
            // delegate reports a successful cancel.
            owner.cancellationFuture.set(null);
        }
        return cancelled;
    }

    @Override
    public Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        // Cancelled state comes from the delegate's value being a CancelledMarker, not from a
        // delegate method.
        return this.delegate.value instanceof CancelledMarker;
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
