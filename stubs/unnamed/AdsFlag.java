// Stand-in for a Google Mobile Ads settings flag handed to the ads service's client
// (play-services-ads, not served) under another name.
package unnamed;

public final class AdsFlag {
}
