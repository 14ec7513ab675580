/*
 * Holds the pro banner's time source and its dismissal interval, 7 × 24 × 60 × 60 × 1000 =
 * 604,800,000 ms.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The pro banner's clock and how long it stays away after being dismissed (seven days). */
public final class ProBannerConfig {
    public static final Function0<Long> clock = System::currentTimeMillis;
    public static final long dismissInterval = 7L * 24 * 60 * 60 * 1000;

    private ProBannerConfig() {
    }
}
