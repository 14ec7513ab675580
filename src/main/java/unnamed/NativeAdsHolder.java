/*
 * Holds a mutable list of native ads, created empty along with the holder.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

/** The native ads loaded for the clip flow. Ads have no fill here, so it stays empty. */
public final class NativeAdsHolder {
    public final ArrayList<NativeAd> ads = new ArrayList<>();
}
