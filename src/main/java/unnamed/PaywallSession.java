package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** This process's paywall session. */
public final class PaywallSession {
    /** Set once a paywall has been started in this process. */
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private PaywallSession() {
    }
}
