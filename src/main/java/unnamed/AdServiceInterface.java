/*
 * Declares the Binder-facing contract for an ad object. Callers configure it with an ad unit id,
 * sizes, settings and a family of listener and callback binders, then load it, show it into a
 * wrapped view, and drive pause, resume, stop, start and destroy. Because it extends IInterface,
 * its methods can stand behind a Binder. Only some of them declare RemoteException, and callers
 * must catch it on those.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbfr;
import com.google.android.gms.internal.ads.zzbiq;
import com.google.android.gms.internal.ads.zzbyp;
import com.google.android.gms.internal.ads.zzbys;
import com.google.android.gms.internal.ads.zzcba;

public interface AdServiceInterface extends IInterface {
    boolean isMuted();

    boolean isTestDevice();

    void setAdSizes(zzcba adSizes);

    void setUserId(String userId);

    void setAdUnitId(String adUnitId);

    VideoControllerProxy getVideoController() throws RemoteException;

    void setAdListener(AdListenerBinder listener);

    void setAppEventListener(AppEventListenerBinder listener);

    void setVideoListener(VideoListenerBinder listener);

    /**
     * This is one of two load entry points. It takes only the request, while loadAdWithListener
     * also passes a RemoteAdService alongside an AdRequestParcel.
     */
    void loadAdRequest(zzbfr request) throws RemoteException;

    void setManualImpressions(boolean enabled) throws RemoteException;

    void setFullScreenCallback(FullScreenCallbackBinder callback);

    void loadAdWithListener(AdRequestParcel request, RemoteAdService service) throws RemoteException;

    /**
     * Takes the target view as a ViewWrapperHandle, the same handle type that getWrappedView
     * returns.
     */
    void showAd(ViewWrapperHandle view) throws RemoteException;

    void setOnPaidEventListener(PaidEventListenerBinder listener) throws RemoteException;

    void setDelay(long delay);

    long getLastRequestTime() throws RemoteException;

    void setAdClickListener(AdClickListenerBinder listener);

    ViewWrapperHandle getWrappedView();

    void destroy() throws RemoteException;

    boolean isReady();

    void setInterstitialCallback(InterstitialCallbackBinder callback);

    boolean isLoadingAd(AdRequestParcel request);

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void setAdMetadataListener(AdMetadataListenerBinder listener);

    void setAppEventCallback(AppEventCallbackBinder callback);

    Bundle getAdInfo();

    void stop();

    void start();

    AdSettingsParcel getAdSettings() throws RemoteException;

    void setAdSettings(AdSettingsParcel settings) throws RemoteException;

    void setRewardedCallback(zzbyp callback);

    void initialize(zzbys config, String adUnitId);

    String getAdUnitId();

    String getMediationAdapterClassName();

    /**
     * The getters from here down return binder-side objects or strings and declare
     * RemoteException, so a failed remote call reaches the caller as that exception.
     */
    VideoEventCallbackBinder getVideoEventCallback() throws RemoteException;

    String getResponseString() throws RemoteException;

    AdMetadataListenerBinder getAppEventListenerProxy() throws RemoteException;

    InterstitialCallbackBinder getInterstitialCallbackProxy() throws RemoteException;

    void setInstreamCallback(zzbiq callback);

    void setAdListenerProxy(AdListenerProxyBinder listener);

    void setPlaying(boolean playing);
}
