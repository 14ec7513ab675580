/*
 * Config flag that supplies the metadata key and the preference key for a maximum session length
 * in minutes.
 */
package unnamed;

public final class SessionsMaxDurationFlag extends ConfigBase {
    public static SessionsMaxDurationFlag instance;

    @Override
    public final String getMetadataKey() {
        return "sessions_max_length_minutes";
    }

    @Override
    public final String getPreferenceKey() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }

    public SessionsMaxDurationFlag() {
        super(0);
    }
}
