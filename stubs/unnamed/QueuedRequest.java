// Stand-in for Volley's renamed Request: its lock, delivered flag, event markers and response delivery.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class QueuedRequest {
    public final Object lock = new Object();
    public boolean responseDelivered;
    public final List<String> markers = new ArrayList<>();

    /**
     * Always kept here; Volley keeps markers only when debug marker logging is on.
     */
    public void addMarker(String tag) {
        synchronized (this.markers) {
            this.markers.add(tag);
        }
    }

    public abstract void deliverResponse(RequestResponse response);
}
