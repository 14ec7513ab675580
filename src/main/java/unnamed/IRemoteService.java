/*
 * Declares the calls a client makes on a remote service through a binder: reading its state,
 * setting listeners, callbacks, config and options, adding and removing filters, registering and
 * unregistering tagged listeners, sending events and fetching data with a result callback.
 */
package unnamed;

import android.os.IInterface;

public interface IRemoteService extends IInterface {
    ServiceState getState();
    void setListener(ListenerSpec spec);
    void setCallback(CallbackHandle handle);
    void requestUpdate(UpdateRequest request);
    void setSubscriber(SubscriberSpec spec);
    void addFilter(FilterSpec spec);
    void registerListener(String tag, ListenerHandle handle, CallbackOptions options);
    void fetchData(QueryRequest request, ResultCallback callback);
    void setConfig(ServiceConfig config);
    void setOptions(RequestOptions options);
    void removeFilter(FilterKey key);
    void sendEvent(EventData data);
    void unregisterListener(ListenerToken token);
}
