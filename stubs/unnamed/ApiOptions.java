// Stand-in for Google Play services' Api.ApiOptions.NoOptions (not served here) under another name.
package unnamed;

public final class ApiOptions {
    public static final ApiOptions NO_OPTIONS = new ApiOptions();

    private ApiOptions() {}
}
