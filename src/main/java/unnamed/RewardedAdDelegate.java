/*
 * Fans each rewarded-ad lifecycle event out to whichever of eight listener slots apply, or hands
 * the whole event to the instance in delegate when that is non-null. Each slot is an
 * AtomicReference read afresh at each notification, so a listener set or cleared from another
 * thread takes effect on the next call, and an empty slot is skipped. Five slots hold callback
 * interfaces called directly, while three hold proxies that are sent a Parcel with a per-event
 * integer code through transact. Every listener call is wrapped so that a RemoteException or
 * NullPointerException is logged and the remaining listeners still run. Of all the events, only
 * onAdClosed changes anything besides listeners: it updates the status reached through context
 * before notifying anyone.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class RewardedAdDelegate implements AdClickListener, AdOpenListener, AdLoadListener, AdFailureListener, AdImpressionListener, AdRewardListener, AdCloseListener, AdMetadataListener {

    /**
     * Read only by onAdClicked, which casts its value to AdClickListener; a value of any other
     * type throws ClassCastException, which the surrounding catch blocks do not handle.
     */
    public final AtomicReference closeListener;
    /**
     * Holds a LoadCallback, read by onAdLoaded for success and by onAdFailedToLoad for failure.
     */
    public final AtomicReference rewardListener;
    /**
     * Holds the RewardedAdCallback that receives the open, shown, impression, close, reward and
     * show-failure events; some methods read it more than once per event.
     */
    public final AtomicReference adListener;
    /**
     * Holds a RewardedVideoListenerProxy that gets one transaction per event, with codes in this
     * order: loaded 1, opened 2, video started 3, closed 4, rewarded 5, left application 6, load
     * failed 7, video completed 8.
     */
    public final AtomicReference sessionListener;
    /**
     * Holds a RewardItemListenerProxy, used only by onRewarded, which sends it a rebuilt reward
     * parcel plus both strings.
     */
    public final AtomicReference appEventListener;
    /**
     * Holds a RewardListenerProxy, used only by onRewarded; it receives the original reward object
     * rather than a rebuilt parcel.
     */
    public final AtomicReference eventListener;
    /**
     * Holds a ClipboardCallback, used only by onAdMetadata to pass the metadata on.
     */
    public final AtomicReference videoListener;
    // When set, every event is handed on to this delegate instead of the listeners
    public final RewardedAdDelegate delegate;
    /**
     * Holds a CloseCallback, notified last by onAdClosed.
     */
    public final AtomicReference loadListener;

    /**
     * Supplies the statusRef whose status onAdClosed sets when the ad closes.
     */
    public final DelegateContext context;

    /**
     * Every listener slot starts empty, so events reach no one until listeners are stored into the
     * slots; delegate is left null, so this instance notifies its own slots.
     */
    public RewardedAdDelegate(final DelegateContext context) {
        closeListener = new AtomicReference();
        rewardListener = new AtomicReference();
        adListener = new AtomicReference();
        sessionListener = new AtomicReference();
        appEventListener = new AtomicReference();
        eventListener = new AtomicReference();
        videoListener = new AtomicReference();
        loadListener = new AtomicReference();
        delegate = null;
        this.context = context;
    }

    /**
     * Sends three notifications in a fixed order: onAdOpened on the ad callback, the proxy
     * transaction with code 2, then onAdShown on the ad callback. The ad slot is read again before
     * the shown call, so if it is replaced in between, the two calls can reach different objects.
     */
    @Override
    public final void onAdOpened() {
        // Copied to a local once; the forwarding branch passes the event on and skips every local
        // listener.
        final RewardedAdDelegate baseAdDelegate = delegate;
        if (baseAdDelegate != null) {
            baseAdDelegate.onAdOpened();
        } else {
            final Object openCallback = adListener.get();
            if (openCallback != null) {
                // Each listener call has its own try, so one that fails is logged and the next
                // listener still runs.
                try {
                    ((RewardedAdCallback) openCallback).onAdOpened();
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
            final Object session = sessionListener.get();
            if (session != null) {
                try {
                    final RemoteProxyBase proxyBase = (RewardedVideoListenerProxy) session;
                    // Nothing is written into the Parcel, so the proxy receives only the
                    // transaction code.
                    final Parcel data = proxyBase.obtainParcel();
                    proxyBase.transact(data, 2);
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
            final Object shownCallback = adListener.get();
            if (shownCallback != null) {
                try {
                    ((RewardedAdCallback) shownCallback).onAdShown();
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
        }
    }

    /**
     * Only the proxy slot hears about this event, with code 6; the ad callback is not told.
     */
    @Override
    public final void onAdLeftApplication() {
        final RewardedAdDelegate baseAdDelegate = delegate;
        if (baseAdDelegate != null) {
            baseAdDelegate.onAdLeftApplication();
        } else {
            final Object session = sessionListener.get();
            if (session != null) {
                try {
                    final RemoteProxyBase proxyBase = (RewardedVideoListenerProxy) session;
                    final Parcel data = proxyBase.obtainParcel();
                    proxyBase.transact(data, 6);
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
        }
    }

    /**
     * Tells the ad callback twice, first with the full AdError and then with its code alone. A
     * null error is passed to the first call as is, while reading its code then throws
     * NullPointerException inside the try, which is logged.
     */
    @Override
    public final void onAdFailedToShow(final AdError error) {
        final RewardedAdDelegate baseAdDelegate = delegate;
        if (baseAdDelegate != null) {
            baseAdDelegate.onAdFailedToShow(error);
        } else {
            final Object failureCallback = adListener.get();
            if (failureCallback != null) {
                try {
                    ((RewardedAdCallback) failureCallback).onAdFailedToShow(error);
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
            final Object codeCallback = adListener.get();
            if (codeCallback != null) {
                try {
                    ((RewardedAdCallback) codeCallback).onAdFailedToShowWithCode(error.code);
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
        }
    }

    /**
     * Passes the metadata only to the ClipboardCallback in videoListener; no proxy is told.
     */
    @Override
    public final void onAdMetadata(final AdMetadata metadata) {
        final RewardedAdDelegate baseAdDelegate = delegate;
        if (baseAdDelegate != null) {
            baseAdDelegate.onAdMetadata(metadata);
        } else {
            final Object metadataCallback = videoListener.get();
            if (metadataCallback != null) {
                try {
                    ((ClipboardCallback) metadataCallback).onReceived(metadata);
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
        }
    }

    /**
     * Reaches only the ad callback; the proxies are not told of impressions.
     */
    @Override
    public final void onAdImpression() {
        final RewardedAdDelegate baseAdDelegate = delegate;
        if (baseAdDelegate != null) {
            baseAdDelegate.onAdImpression();
        } else {
            final Object impressionCallback = adListener.get();
            if (impressionCallback != null) {
                try {
                    ((RewardedAdCallback) impressionCallback).onAdImpression();
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
        }
    }

    @Override
    public final void onAdRefreshed() {
    }

    /**
     * The click goes to closeListener, cast to AdClickListener, as its one target.
     */
    @Override
    public final void onAdClicked() {
        final RewardedAdDelegate baseAdDelegate = delegate;
        if (baseAdDelegate != null) {
            baseAdDelegate.onAdClicked();
        } else {
            final Object clickListener = closeListener.get();
            if (clickListener != null) {
                try {
                    ((AdClickListener) clickListener).onAdClicked();
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
        }
    }

    /**
     * Returns early after forwarding; otherwise it first sets the status, then tells the ad
     * callback, the proxy with code 4 and the CloseCallback, in that order.
     */
    @Override
    public final void onAdClosed() {
        final RewardedAdDelegate baseAdDelegate = delegate;
        if (baseAdDelegate != null) {
            baseAdDelegate.onAdClosed();
            return;
        }
        // A null statusRef skips the status update, but the listeners are still notified.
        final StatusRef statusRef = context.statusRef;
        if (statusRef != null) {
            final AdStatus status = (AdStatus) statusRef.target;
            // The state write and onStateChanged run while holding the status object's lock, so
            // they are atomic with respect to other code synchronized on it, and both finish
            // before any close listener runs.
            synchronized (status) {
                status.state = 1;
                status.onStateChanged();
            }
        }
        final Object closeCallback = adListener.get();
        if (closeCallback != null) {
            try {
                ((RewardedAdCallback) closeCallback).onAdClosed();
            } catch (RemoteException e) {
                AdLogger.logException(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        final Object session = sessionListener.get();
        if (session != null) {
            try {
                final RemoteProxyBase proxyBase = (RewardedVideoListenerProxy) session;
                final Parcel data = proxyBase.obtainParcel();
                proxyBase.transact(data, 4);
            } catch (RemoteException e) {
                AdLogger.logException(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        final Object loadCallback = loadListener.get();
        if (loadCallback != null) {
            try {
                ((CloseCallback) loadCallback).onClosed();
            } catch (RemoteException e) {
                AdLogger.logException(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    /**
     * Sends a reward to four targets in order: the ad callback gets a fresh RewardItemParcel built
     * from type and amount, the item proxy gets another such parcel followed by both strings, the
     * video proxy gets the original reward with code 5, and the reward proxy gets the original
     * reward followed by both strings.
     */
    @Override
    public final void onRewarded(final RewardItem reward, final String data, final String extraData) {
        // Read before the forwarding check, so a null reward throws NullPointerException here,
        // outside any catch, and neither the delegate nor any listener is notified.
        final int amount = reward.amount;
        final String type = reward.type;
        final RewardedAdDelegate baseAdDelegate = delegate;
        if (baseAdDelegate != null) {
            baseAdDelegate.onRewarded(reward, data, extraData);
        } else {
            final Object rewardCallback = adListener.get();
            if (rewardCallback != null) {
                try {
                    ((RewardedAdCallback) rewardCallback).onRewarded(new RewardItemParcel(type, amount));
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
            final Object appEvent = appEventListener.get();
            if (appEvent != null) {
                try {
                    final RemoteProxyBase itemProxy = (RewardItemListenerProxy) appEvent;
                    final RewardItemParcel item = new RewardItemParcel(type, amount);
                    final Parcel parcel = itemProxy.obtainParcel();
                    // The payload is the parcelable, then data, then extraData, and the receiving
                    // side has to read it back in that same order.
                    ParcelHelper.writeParcelable(parcel, item);
                    parcel.writeString(data);
                    parcel.writeString(extraData);
                    itemProxy.transact(parcel, 2);
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
            final Object session = sessionListener.get();
            if (session != null) {
                try {
                    final RemoteProxyBase proxyBase = (RewardedVideoListenerProxy) session;
                    final Parcel parcel = proxyBase.obtainParcel();
                    // Only the reward is written for this proxy, so data and extraData are not
                    // sent to it.
                    ParcelHelper.writeParcelable(parcel, reward);
                    proxyBase.transact(parcel, 5);
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
            final Object event = eventListener.get();
            if (event != null) {
                try {
                    final RemoteProxyBase rewardProxy = (RewardListenerProxy) event;
                    final Parcel parcel = rewardProxy.obtainParcel();
                    ParcelHelper.writeParcelable(parcel, reward);
                    parcel.writeString(data);
                    parcel.writeString(extraData);
                    rewardProxy.transact(parcel, 2);
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
        }
    }

    /**
     * Tells the LoadCallback twice, with the error and then with its code, and then sends the code
     * alone to the video proxy under transaction code 7.
     */
    @Override
    public final void onAdFailedToLoad(final AdError error) {
        final RewardedAdDelegate baseAdDelegate = delegate;
        if (baseAdDelegate != null) {
            baseAdDelegate.onAdFailedToLoad(error);
        } else {
            // Read outside any try, so a null error throws NullPointerException before any
            // listener runs.
            final int code = error.code;
            final Object failureCallback = rewardListener.get();
            if (failureCallback != null) {
                try {
                    ((LoadCallback) failureCallback).onLoadFailed(error);
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
            final Object codeCallback = rewardListener.get();
            if (codeCallback != null) {
                try {
                    ((LoadCallback) codeCallback).onLoadFailedWithCode(code);
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
            final Object session = sessionListener.get();
            if (session != null) {
                try {
                    final RemoteProxyBase proxyBase = (RewardedVideoListenerProxy) session;
                    final Parcel data = proxyBase.obtainParcel();
                    // The error code is the whole payload, so the receiver reads a single int.
                    data.writeInt(code);
                    proxyBase.transact(data, 7);
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
        }
    }

    /**
     * Only the proxy slot hears about this event, with code 3 and no payload.
     */
    @Override
    public final void onVideoStarted() {
        final RewardedAdDelegate baseAdDelegate = delegate;
        if (baseAdDelegate != null) {
            baseAdDelegate.onVideoStarted();
        } else {
            final Object session = sessionListener.get();
            if (session != null) {
                try {
                    final RemoteProxyBase proxyBase = (RewardedVideoListenerProxy) session;
                    final Parcel data = proxyBase.obtainParcel();
                    proxyBase.transact(data, 3);
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
        }
    }

    /**
     * Same shape as onVideoStarted, but with transaction code 8.
     */
    @Override
    public final void onVideoCompleted() {
        final RewardedAdDelegate baseAdDelegate = delegate;
        if (baseAdDelegate != null) {
            baseAdDelegate.onVideoCompleted();
        } else {
            final Object session = sessionListener.get();
            if (session != null) {
                try {
                    final RemoteProxyBase proxyBase = (RewardedVideoListenerProxy) session;
                    final Parcel data = proxyBase.obtainParcel();
                    proxyBase.transact(data, 8);
                } catch (RemoteException e) {
                    AdLogger.logException(e, "#007 Could not call remote method.");
                } catch (NullPointerException e) {
                    AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                }
            }
        }
    }

    /**
     * Tells the LoadCallback first and then the proxy with code 1; like onAdClosed, it returns
     * early after forwarding.
     */
    @Override
    public final void onAdLoaded() {
        final RewardedAdDelegate baseAdDelegate = delegate;
        if (baseAdDelegate != null) {
            baseAdDelegate.onAdLoaded();
            return;
        }
        final Object loadedCallback = rewardListener.get();
        if (loadedCallback != null) {
            try {
                ((LoadCallback) loadedCallback).onLoaded();
            } catch (RemoteException e) {
                AdLogger.logException(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
        final Object session = sessionListener.get();
        if (session != null) {
            try {
                final RemoteProxyBase proxyBase = (RewardedVideoListenerProxy) session;
                final Parcel data = proxyBase.obtainParcel();
                proxyBase.transact(data, 1);
            } catch (RemoteException e) {
                AdLogger.logException(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdLogger.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }
}
