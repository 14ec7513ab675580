/*
 * Binds one BindRequest to a service and passes the resulting connect and disconnect callbacks to
 * every ServiceConnection stored in callbacks. bind builds the intent and calls the holder's
 * binder. On success it posts a delayed message 1 for the request on the holder's handler.
 * onServiceConnected and onServiceDisconnected remove that message and update service,
 * componentName and state under holder.lock. state is 2 when idle or disconnected, 3 while a bind
 * is in flight and 1 once connected, and onBindingDied is handled as a disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class BoundServiceConnection implements ServiceConnection, BindingListener {
    public final ConnectionHolder holder;
    public final BindRequest request;
    public final HashMap callbacks;
    public boolean bound;
    public IBinder service;
    public ComponentName componentName;
    public byte state;

    public BoundServiceConnection(ConnectionHolder holder, BindRequest request) {
        this.holder = holder;
        this.request = request;
        this.callbacks = new HashMap();
        this.state = 2;
    }

    public final Event bind(String clientName, Executor executor) {
        Intent bindIntent;
        try {
            bindIntent = IntentFactory.createIntent(this.holder.context, this.request);
        } catch (IntentBuildException e) {
            // If the intent can't be built, the bind ends with the exception's own result, leaves
            // state unchanged and binds nothing.
            return e.result;
        }

        this.state = 3;
        StrictMode.VmPolicy default_vm_policy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // adjust the VM policy for the bind call on API 31+, restored below
            StrictMode.setVmPolicy(StrictModeHelper.relax(new StrictMode.VmPolicy.Builder(default_vm_policy)).build());
        }

        try {
            boolean bound = this.holder.binder.bindService(this.holder.context, clientName, bindIntent, this, 4225, executor);
            this.bound = bound;
            if (bound) {
                // The delayed message is keyed by this request and fires after holder.timeout
                // unless a connect or disconnect callback removes it first.
                Message message = this.holder.handler.obtainMessage(1, this.request);
                this.holder.handler.sendMessageDelayed(message, this.holder.timeout);
                return Event.PENDING;
            } else {
                // A refused bind returns to state 2 and still unbinds this connection. An
                // IllegalArgumentException from that unbind is dropped, so it can't replace the
                // failure Event.
                this.state = 2;

                try {
                    this.holder.binder.unbindService(this.holder.context, this);
                } catch (IllegalArgumentException ignored) {}

                return new Event(16, null, null);
            }
        } finally {
            // This runs on every exit, including an exception from bindService, so the relaxed
            // policy lasts only for the bind call.
            StrictMode.setVmPolicy(default_vm_policy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        synchronized (this.holder.lock) {
            // Removes the pending timeout message for this request before the binder is published
            // to the callbacks.
            this.holder.handler.removeMessages(1, this.request);
            this.service = service;
            this.componentName = componentName;
            for (Object o : this.callbacks.values()) {
                ServiceConnection c = (ServiceConnection) o;
                c.onServiceConnected(componentName, service);
            }

            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.holder.lock) {
            this.holder.handler.removeMessages(1, this.request);
            this.service = null;
            this.componentName = componentName;
            for (Object o : this.callbacks.values()) {
                ServiceConnection c = (ServiceConnection) o;
                c.onServiceDisconnected(componentName);
            }

            this.state = 2;
        }
    }
}
