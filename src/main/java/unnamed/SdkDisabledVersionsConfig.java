/*
 * f() returns the Firebase Performance SdkDisabledVersions name, and instance is a static slot
 * shared by callers.
 */
package unnamed;

public final class SdkDisabledVersionsConfig extends zxd {
    public static SdkDisabledVersionsConfig instance;

    public SdkDisabledVersionsConfig() {
        super(0);
    }

    @Override
    public final String f() {
        return "com.google.firebase.perf.SdkDisabledVersions";
    }
}
