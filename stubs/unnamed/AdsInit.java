// Stand-in for Google Mobile Ads' background-initialization task (play-services-ads, not served)
// under another name: finishes the manager's initialization on the executor that runs it.
package unnamed;

public final class AdsInit implements Runnable {
    public final MobileAdsSettings manager;
    public final int kind;

    public AdsInit(MobileAdsSettings manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread();
    }
}
