// Stand-in for Google Play services' GoogleApi.Settings.DEFAULT_SETTINGS (not served here) under
// another name.
package unnamed;

public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();

    private ApiSettings() {}
}
