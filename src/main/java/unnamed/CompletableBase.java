package unnamed;

public abstract class CompletableBase {

    public static SingleItemSource just(Object obj) {
        NullChecks.requireNonNull(obj, "item is null");
        return new SingleItemSource(obj);
    }

    public final void subscribe(SourceObserver observer) {
        NullChecks.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            RxPlugins.onError(th);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }

    public void subscribeActual(SourceObserver observer) {
        observer.onSubscribe(Unit2.INSTANCE);
        observer.onComplete();
    }
}
