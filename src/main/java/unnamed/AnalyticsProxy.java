/*
 * Adapts the held delegate to AnalyticsApi. Every interface method passes its arguments unchanged
 * and in the same order to one delegate method, and returns that method's result. It adds no
 * checks, caching, conversion or state of its own, so any behaviour on null or empty arguments is
 * the delegate's.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzfb;

import java.util.List;
import java.util.Map;

public final class AnalyticsProxy implements AnalyticsApi {
    /**
     * Assigned once in the constructor and never replaced. Every forwarded call goes through it,
     * so a null delegate makes each method throw NullPointerException on first use.
     */
    public final zzfb delegate;

    public AnalyticsProxy(zzfb delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long getSessionId() {
        return this.delegate.zzz();
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.zzC(str, str2, z);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.zzi(str, str2, bundle);
    }

    @Override
    public final void logConditionalEvent(String str, String str2, Bundle bundle) {
        this.delegate.zzm(str, str2, bundle);
    }

    @Override
    public final void applyBundle(Bundle bundle) {
        this.delegate.zzl(bundle);
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.zzA();
    }

    @Override
    public final void beginUnit(String str) {
        this.delegate.zzu(str);
    }

    @Override
    public final String getMeasurementEnabled() {
        return this.delegate.zzB();
    }

    @Override
    public final void endUnit(String str) {
        this.delegate.zzv(str);
    }

    @Override
    public final String getCurrentScreenName() {
        return this.delegate.zzy();
    }

    @Override
    public final List getConditionalEvents(String str, String str2) {
        return this.delegate.zzn(str, str2);
    }

    @Override
    public final String getCurrentScreenClass() {
        return this.delegate.zzx();
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.delegate.zzF(str);
    }
}
