// Stand-in for Google Mobile Ads' MobileAdsSettingManager (play-services-ads, not served) under
// another name. No ads service exists here: initialize finds no client, and ads have no fill.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class MobileAdsSettings {
    private static final MobileAdsSettings INSTANCE = new MobileAdsSettings();

    public final Object lock = new Object();
    public final Object initLock = new Object();
    public boolean initializing;
    public boolean initialized;
    /** The ads service's settings client; null, as no ads service is present. */
    public Client client;
    public RequestConfiguration configuration;
    public AdManager interstitial;
    public AdManager rewarded;
    public AdManager appOpen;

    public static MobileAdsSettings getInstance() {
        return INSTANCE;
    }

    /** Connects to the ads service: there is none here, so client stays null. */
    public void initialize(Context context) throws RemoteException {
        client = null;
    }

    /** Finishes initialization on the calling thread. */
    public void initializeOnCallingThread() {
        synchronized (lock) {
            initializing = false;
            initialized = true;
        }
        AdsLog.d("Mobile Ads initialized (no ads service, no fill)");
    }

    /** The ads service's settings client. */
    public interface Client {
        void addListener(SettingsListener listener);

        void setFlag(AdsFlag flag);
    }
}
