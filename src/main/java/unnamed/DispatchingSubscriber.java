/*
 * Subscribes an observer to the wrapped source through one of three stages chosen by kind. Kind 0
 * maps with a MappingFunction, kind 1 filters with a FilterPredicate, and any other kind collects
 * items into a new ArrayList. For kinds 0 and 1, a ConditionalObserver is wrapped in a
 * ConditionalStageObserver so the conditional path is kept. Other observers get a plain mapping or
 * filtering observer.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchingSubscriber extends UpstreamSource {

    public final int kind;
    public final Object payload;

    public DispatchingSubscriber(EventSource downstream, Object payload, int kind) {
        super(downstream);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void subscribeActual(EventObserver upstream) {
        int kind = this.kind;
        EventSource d = this.source;
        Object value = this.payload;
        switch (kind) {
            case 0: {
                var value1 = (MappingFunction) value;
                if (upstream instanceof ConditionalObserver) {
                    var tmp = (ConditionalObserver) upstream;
                    d.subscribe(new ConditionalStageObserver(tmp, value1, 0));
                }
                else {
                    d.subscribe(new MappingObserver(upstream, value1));
                }
                return;
            }
            case 1: {
                var value1 = (FilterPredicate) value;
                if (upstream instanceof ConditionalObserver) {
                    var tmp = (ConditionalObserver) upstream;
                    d.subscribe(new ConditionalStageObserver(tmp, value1, 1));
                }
                else {
                    d.subscribe(new FilteringObserver(upstream, value1));
                }
                return;
            }
            default: {
                // A null payload throws in the getClass call. After fatal errors are rethrown,
                // that failure is sent to the observer as an error and the source is never
                // subscribed.
                ArrayList list;
                try {
                    ((ListFactory) value).getClass();
                    list = new ArrayList();
                } catch (Throwable error) {
                    FatalErrors.throwIfFatal(error);
                    ErrorSignals.error(error, upstream);
                    return;
                }

                // Each subscription gets its own list, so separate observers never share collected
                // items.
                CollectingObserver o = new CollectingObserver(upstream);
                o.collection = list;

                d.subscribe(o);
            }
        }
    }

    /**
     * Shortcut constructor for the collecting stage, fixing kind 2 with ListFactory.INSTANCE as
     * the payload.
     */
    public DispatchingSubscriber(SourceStream source) {
        super(source);
        this.kind = 2;
        this.payload = ListFactory.INSTANCE;
    }
}
