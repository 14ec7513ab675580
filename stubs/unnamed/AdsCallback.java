// Stand-in for a Mobile Ads callback run once its Play-services client started (play-services-ads,
// not served) under another name. It logs that the client started.
package unnamed;

public final class AdsCallback implements Runnable {
    public final AdsInitializer initializer;
    public final AdsListener listener;
    public final int kind;

    public AdsCallback(AdsInitializer initializer, AdsListener listener, int kind) {
        this.initializer = initializer;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdsLog.d("Ads client started");
    }
}
