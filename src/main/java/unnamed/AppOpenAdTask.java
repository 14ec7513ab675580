/*
 * Bundles the inputs for one app-open ad request and supplies the three AdTask steps. initialize
 * records an "app_open" tracking event and returns a fresh result. loadAd loads through the
 * manager's delegate, and loadAdWithTransport requests through a supplied transport. All five
 * fields are set once in the constructor.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class AppOpenAdTask extends AdTask {
    public final AdConfig config;
    public final AdRequestInfo requestInfo;
    public final String adUnitId;
    public final Context context;
    public final AdManager manager;

    public AppOpenAdTask(AdManager manager, Context context, AdConfig config, String adUnitId, AdRequestInfo requestInfo) {
        this.context = context;
        this.config = config;
        this.adUnitId = adUnitId;
        this.requestInfo = requestInfo;
        // A null manager throws here at construction rather than later inside loadAd.
        Objects.requireNonNull(manager);
        this.manager = manager;
    }

    @Override
    public final Object initialize() {
        AdManager.track(this.context, "app_open");
        return new AdResult();
    }

    @Override
    public final Object loadAd() {
        // The delegate is cast to AdLoader, so a delegate of any other type throws
        // ClassCastException on this line.
        AdLoader loader = (AdLoader) this.manager.delegate;
        AdRequestInfo info = this.requestInfo;
        return loader.load(this.context, this.config, this.adUnitId, info, 4);
    }

    @Override
    public final Object loadAdWithTransport(AdTransport transport) {
        AdEventListener listener = new AdEventListener(this.context);
        AdRequestInfo info = this.requestInfo;
        return transport.requestAd(listener, this.config, this.adUnitId, info, 262180000);
    }
}
