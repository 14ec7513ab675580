// Stand-in for com.google.android.gms.ads.RequestConfiguration (play-services-ads, not served)
// under another name: the test device ids.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfiguration {
    public final List<String> testDeviceIds;

    public RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = new ArrayList<>(testDeviceIds);
    }
}
