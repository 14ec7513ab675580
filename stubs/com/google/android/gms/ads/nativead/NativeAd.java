// Stand-in for Google Mobile Ads' NativeAd (play-services-ads is not served). Ads have no fill here,
// so no instance is ever made; the list only needs the type and destroy().
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();
}
