/*
 * Config entry whose lookup key is the Firebase Performance time-limit-seconds key; its
 * constructor passes 0 to ConfigBase.
 */
package unnamed;

public final class TimeLimitSecConfig extends ConfigBase {
    public static TimeLimitSecConfig INSTANCE;

    @Override
    public final String getConfigKey() {
        return "com.google.firebase.perf.TimeLimitSec";
    }

    public TimeLimitSecConfig() {
        super(0);
    }
}
