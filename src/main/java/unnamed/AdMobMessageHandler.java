/*
 * Wraps message dispatch in the zzfzn handler base so failures are surfaced. zza rethrows any
 * throwable after it may pass it to CursorUtils.reportError. handleMessage instead swallows
 * exceptions and hands them to the error reporter, tagged with the handler name. Both look up
 * their collaborators from the ServiceLocator singleton when something is caught.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.zzbke;
import com.google.android.gms.internal.ads.zzfzn;

public final class AdMobMessageHandler extends zzfzn {
    public AdMobMessageHandler(Looper looper) {
        super(looper);
    }

    @Override // com.google.android.gms.internal.ads.zzfzn
    public final void zza(Message message) {
        try {
            super.zza(message);
        } catch (Throwable th) {
            ServiceLocator serviceLocator = ServiceLocator.instance;
            UiHandler uiHandler = serviceLocator.uiHandler;
            Context context = serviceLocator.errorReporter.zzp();
            // The error is reported only when the reporter gives a non-null context and the
            // zzbke.zzb flag reads true; an IllegalStateException while reading the flag counts as
            // false.
            boolean report = false;
            if (context != null) {
                try {
                    if (((Boolean) zzbke.zzb.zze()).booleanValue()) {
                        report = true;
                    }
                } catch (IllegalStateException ignored) {
                }
            }
            if (report) {
                CursorUtils.reportError(context, th);
            }
            // The throwable is rethrown in every case, so reporting never hides the failure from
            // the caller.
            throw th;
        }
    }

    @Override // com.google.android.gms.internal.ads.zzfzn, android.os.Handler
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            // Unlike zza, exceptions stop here and are not rethrown; Errors still propagate
            // because only Exception is caught.
            ServiceLocator.instance.errorReporter.zzg(e, "AdMobHandler.handleMessage");
        }
    }
}
