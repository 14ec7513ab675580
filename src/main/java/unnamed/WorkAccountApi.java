/*
 * Builds the shared ApiDescriptor named "WorkAccount.API" once at class load from
 * ApiClientBuilder(11) and a new ApiClientKey, then constructs a zzal.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzal;

public abstract class WorkAccountApi {
    public static final ApiDescriptor API;

    static {
        ApiClientKey clientKey = new ApiClientKey();
        API = new ApiDescriptor("WorkAccount.API", new ApiClientBuilder(11), clientKey);
        new zzal();
    }
}
