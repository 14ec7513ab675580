// Stand-in for a Mobile Ads Play-services listener (play-services-ads, not served) under another
// name: the application and its options.
package unnamed;

import android.content.Context;

public final class AdsListener {
    public final Context context;
    public final AdsOptions options;

    public AdsListener(Context context, AdsOptions options) {
        this.context = context;
        this.options = options;
    }
}
