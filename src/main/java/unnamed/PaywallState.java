package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Process-wide paywall state. */
public final class PaywallState {
    /** Set while a paywall is being shown; the paywall screen clears it when it goes away. */
    public static final AtomicBoolean launching = new AtomicBoolean(false);

    private PaywallState() {
    }
}
