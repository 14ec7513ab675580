// Stand-in for Google Mobile Ads' per-format preload manager (play-services-ads, not served) under
// another name. There is no ads service, so it never holds an ad: no fill.
package unnamed;

import android.content.Context;

public final class AdManager {
    public final Context context;
    public final AdFormat format;

    public AdManager(Context context, AdFormat format) {
        this.context = context;
        this.format = format;
    }
}
