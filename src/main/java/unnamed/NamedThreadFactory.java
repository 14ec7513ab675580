/*
 * ThreadFactory that delegates creation to the JDK default factory and then renames each thread
 * with a prefix and a running number. The constructor used decides the prefix: the no-argument
 * form gives "gads-" names and the BillingSetup form gives "PlayBillingLibrary-" names.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final byte kind;
    public final ThreadFactory delegate;
    /**
     * Per-instance counter starting at 1, so the first thread from each factory ends in "-1" and
     * numbering is not shared between factories.
     */
    public final AtomicInteger counter;

    public NamedThreadFactory() {
        this.kind = (byte) 0;
        this.delegate = Executors.defaultThreadFactory();
        this.counter = new AtomicInteger(1);
    }

    /**
     * The BillingSetup argument only selects this constructor and the billing prefix; it is not
     * stored.
     */
    public NamedThreadFactory(BillingSetup billingSetup) {
        this.kind = (byte) 1;
        this.delegate = Executors.defaultThreadFactory();
        this.counter = new AtomicInteger(1);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        byte b = this.kind;
        ThreadFactory threadFactory = this.delegate;
        AtomicInteger atomicInteger = this.counter;
        switch (b) {
            case 0:
                Thread adsThread = threadFactory.newThread(runnable);
                // getAndIncrement is atomic, so threads created concurrently still get distinct
                // numbers, for example gads-1 and gads-2.
                int threadNumber = atomicInteger.getAndIncrement();
                adsThread.setName("gads-" + threadNumber);
                return adsThread;
            default:
                Thread billingThread = threadFactory.newThread(runnable);
                // The billing prefix is used for every kind other than 0.
                billingThread.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
                return billingThread;
        }
    }
}
