// Stand-in for Google Mobile Ads' initialization-status listener (play-services-ads, not served)
// under another name: told when the ads service's settings are ready.
package unnamed;

public final class SettingsListener {
    public final MobileAdsSettings manager;
    public final int kind;

    public SettingsListener(MobileAdsSettings manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }
}
