/*
 * Stateless singleton subscription for Reactive Streams sources with nothing to emit. Its static
 * helpers end a subscriber at once, and as a fusable queue it is always empty.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.operators.QueueSubscription;
import org.reactivestreams.Subscriber;

public enum EmptySubscription implements QueueSubscription {
    INSTANCE;

    public static void error(Throwable error, Subscriber s) {
        // The subscriber gets onSubscribe before the terminal signal, as Reactive Streams
        // requires.
        s.onSubscribe(INSTANCE);
        s.onError(error);
    }

    public static void complete(Subscriber s) {
        s.onSubscribe(INSTANCE);
        s.onComplete();
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final void request(long n) {
        // Only the requested amount is checked; with no data to deliver, a valid request has no
        // further effect.
        SubscriptionHelper.validate(n);
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final int requestFusion(int mode) {
        // Grants mode 2, which is QueueFuseable.ASYNC in RxJava, whatever mode is asked for.
        return 2;
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(Object value, Object value2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final String toString() {
        return "EmptySubscription";
    }
}
