// Stand-in for a Google Play services API client of Mobile Ads (a GoogleApi, play-services-ads,
// not served) under another name. Google Play services is not present here, so start fails.
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AdsInitializer {
    public static final Object API = new Object();

    public final Context context;
    public final Object activity;
    public final Object api;
    public final ApiOptions options;
    public final ApiSettings settings;

    public AdsInitializer(Context context, Object activity, Object api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public Task<Object> start(AdsListener listener) {
        return Tasks.forException(new IllegalStateException("Google Play services is not available"));
    }
}
