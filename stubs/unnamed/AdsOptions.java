// Stand-in for a Mobile Ads listener's options (play-services-ads, not served) under another name.
package unnamed;

public final class AdsOptions {
    public final boolean enabled;

    public AdsOptions(boolean enabled) {
        this.enabled = enabled;
    }
}
