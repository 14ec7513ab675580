// Stand-in for Volley's renamed ResponseDeliveryRunnable: delivers the response, marks the request done, then runs the follow-up.
package unnamed;

public final class DeliveryRunnable implements Runnable {
    public final byte kind;
    public final QueuedRequest request;
    public final RequestResponse response;
    public final Runnable runnable;
    public final boolean intermediate;

    public DeliveryRunnable(byte kind, QueuedRequest request, RequestResponse response, Runnable runnable, boolean intermediate) {
        this.kind = kind;
        this.request = request;
        this.response = response;
        this.runnable = runnable;
        this.intermediate = intermediate;
    }

    @Override
    public void run() {
        // Unlike Volley: no cancel check, no error delivery, and the request is never finished.
        this.request.deliverResponse(this.response);
        this.request.addMarker(this.intermediate ? "intermediate-response" : "done");
        if (this.runnable != null) {
            this.runnable.run();
        }
    }
}
