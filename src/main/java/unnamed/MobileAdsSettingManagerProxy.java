/*
 * Binder proxy that ties the given IBinder to the IMobileAdsSettingManagerCreator interface
 * descriptor through zzbdj.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzbdj;

public final class MobileAdsSettingManagerProxy extends zzbdj {
    public MobileAdsSettingManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
}
