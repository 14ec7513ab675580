/*
 * Relays the result of an SMS verification code request for one phone number to every listener
 * waiting on that number in the owner's callbacks map. onCodeSent forwards the verification id and
 * records it on the pending entry. It then finishes the entry at once, asks the owner for
 * retrieval or schedules retrieval, depending on the entry's timeout and autoRetrieval settings.
 * onFailed logs the failure, removes the entry, then notifies the listeners the entry held.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class SmsCodeCallback extends CallbackBase {
    public final SmsRequestManager owner;
    public final String phoneNumber;

    public SmsCodeCallback(SmsRequestManager owner, CallbackBase callback, String phoneNumber) {
        super(callback.callbackState, callback.callbackOwner);
        this.owner = owner;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onCodeSent(String verificationId) {
        ch3 LOG = SmsRequestManager.LOG;
        LOG.a("onCodeSent");
        HashMap callbacks = this.owner.callbacks;
        String phoneNumber = this.phoneNumber;
        PendingSmsEntry pendingSmsEntry = (PendingSmsEntry)callbacks.get(phoneNumber);
        if (pendingSmsEntry != null) {
            Iterator iterator = pendingSmsEntry.listeners.iterator();

            while(iterator.hasNext()) {
                CallbackBase listener = (CallbackBase)iterator.next();
                listener.onCodeSent(verificationId);
            }

            pendingSmsEntry.codeSent = true;
            pendingSmsEntry.verificationId = verificationId;
            // With no positive timeout the entry is settled now. It is looked up again because a
            // listener called above may have removed it, in which case nothing more happens.
            if (pendingSmsEntry.timeoutMs <= 0L) {
                PendingSmsEntry current = (PendingSmsEntry)callbacks.get(phoneNumber);
                if (current == null) {
                    return;
                }

                if (!current.completed) {
                    this.owner.requestRetrieval(this.phoneNumber);
                }

                this.owner.removeEntry(this.phoneNumber);
                return;
            }

            // With a positive timeout, an entry without auto retrieval has retrieval requested at
            // once. An auto-retrieval entry is scheduled only when n7d.c is false for its stored
            // code.
            if (!pendingSmsEntry.autoRetrieval) {
                this.owner.requestRetrieval(this.phoneNumber);
            } else if (!n7d.c(pendingSmsEntry.smsCode)) {
                SmsRequestManager.scheduleRetrieval(this.owner, this.phoneNumber);
            }
        }

    }

    @Override
    public final void onFailed(Status status) {
        ch3 LOG = SmsRequestManager.LOG;
        String statusCodeString = StatusFormatter.codeName(status.a);
        String message = status.b;
        String toLog = StringFormat.format("SMS verification code request failed: ", statusCodeString, " ", message);
        LOG.c(toLog);
        HashMap callbacks = this.owner.callbacks;
        String phoneNumber = this.phoneNumber;
        PendingSmsEntry entry = (PendingSmsEntry)callbacks.get(phoneNumber);
        if (entry != null) {
            // The listeners are copied before the entry is removed, so every one of them is still
            // notified after the entry is gone from the map.
            ArrayList listeners = new ArrayList();
            listeners.addAll(entry.listeners);
            this.owner.removeEntry(this.phoneNumber);
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                CallbackBase listener = (CallbackBase)iterator.next();
                listener.onFailed(status);
            }

        }
    }
}
