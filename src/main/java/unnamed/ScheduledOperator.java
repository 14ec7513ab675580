/*
 * For each subscription, wraps the subscriber with a fresh worker from schedulerFactory and with
 * bufferSize, then passes the wrapper to the inherited outOp.
 */
package unnamed;

public final class ScheduledOperator extends AbstractOperator {
    public final int bufferSize;
    public final SchedulerFactory schedulerFactory;

    public ScheduledOperator(Observer source, SchedulerFactory scheduler, int capacity) {
        super(source);
        this.schedulerFactory = scheduler;
        this.bufferSize = capacity;
    }

    @Override
    public final void subscribeActual(Subscriber observer) {
        Scheduler worker = schedulerFactory.createWorker();
        // Conditional subscribers get the conditional wrapper, so that interface is kept.
        if (observer instanceof ConditionalSubscriber) {
            outOp.onNext(new ConditionalScheduledSubscriber((ConditionalSubscriber) observer, worker, bufferSize));
        } else {
            outOp.onNext(new ScheduledSubscriber(observer, worker, bufferSize));
        }
    }
}
