// Stand-in for com.google.android.gms.ads.AdFormat (play-services-ads, not served) under another
// name.
package unnamed;

public enum AdFormat {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    REWARDED_INTERSTITIAL,
    NATIVE,
    APP_OPEN_AD
}
