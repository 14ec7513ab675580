// Stand-in for Google Mobile Ads' flag configuration (play-services-ads, not served) under another
// name: initialize loads the flags; backgroundInitFlag is the key of the background-init flag.
package unnamed;

import android.content.Context;

public final class AdsConfig {
    public static final String backgroundInitFlag = "gads:init:init_on_bg_thread";

    private AdsConfig() {}

    public static void initialize(Context context) {
        AdsFlagStore.instance.reader.values.putIfAbsent(backgroundInitFlag, Boolean.FALSE);
    }
}
