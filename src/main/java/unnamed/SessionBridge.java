/*
 * Forwards event and session calls to a delegate that is either a ready EventConnector or a
 * DeferredConnector. While no connector is ready, events and removals are dropped. In that state
 * createSession returns a RegistrationHandle at once and queues a RegistrationTask on the deferred
 * connector. The map, list and flag queries return empty or zero, and setCallback and clearSession
 * do nothing.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class SessionBridge implements EventConnector {
    public volatile Object delegate;

    @Override
    public final Map getEmptyMap(boolean includeInternal) {
        return Collections.emptyMap();
    }

    @Override
    public final List getItems(String name) {
        return Collections.emptyList();
    }

    @Override
    public final int getFlags(String name) {
        return 0;
    }

    @Override
    public final SessionHandle createSession(String name, SessionListener listener) {
        // The volatile field is read once into a local, so the type check and the call use the
        // same object.
        Object delegate = this.delegate;
        if (delegate instanceof EventConnector) {
            return ((EventConnector) delegate).createSession(name, listener);
        } else {
            // Not connected yet: register once the deferred connector is ready.
            RegistrationHandle handle = new RegistrationHandle();
            // The handle starts with an empty name set and is given to RegistrationTask with mode
            // byte 6.
            handle.names = new HashSet();
            ((DeferredConnector) delegate).whenReady(new RegistrationTask(handle, name, listener, (byte) 6));
            return handle;
        }
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params) {
        // If the delegate is not yet an EventConnector, the event is dropped rather than queued.
        Object delegate = this.delegate;
        EventConnector connector;
        if (delegate instanceof EventConnector) {
            connector = (EventConnector) delegate;
        } else {
            connector = null;
        }

        if (connector != null) {
            connector.onEvent(origin, name, params);
        }
    }

    @Override
    public final void setCallback(SessionCallback callback) {
    }

    @Override
    public final void clearSession(String name) {
    }

    @Override
    public final void removeSession(String name) {
        // Removal is likewise skipped unless the delegate is already an EventConnector.
        Object delegate = this.delegate;
        EventConnector connector;
        if (delegate instanceof EventConnector) {
            connector = (EventConnector) delegate;
        } else {
            connector = null;
        }

        if (connector != null) {
            connector.removeSession(name);
        }
    }
}
