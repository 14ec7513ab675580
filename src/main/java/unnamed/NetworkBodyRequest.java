/*
 * Network request that carries an optional body and headers. When debug logging is enabled, it
 * reports each non-null string response body to the logger and then hands it to the parent class.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzatr;

import java.util.Collections;
import java.util.Map;

public final class NetworkBodyRequest extends zzatr {
    public final AdDebugState networkLogger;
    public final byte[] body;
    public final Map headers;

    public NetworkBodyRequest(AdRequestQueue requestQueue, int method, String url,
            ResponseHandler listener, RequestErrorHandler errorListener, byte[] body, Map headers,
            AdDebugState networkLogger) {
        super(method, url, listener, errorListener);
        this.networkLogger = networkLogger;
        this.body = body;
        this.headers = headers;
    }

    /**
     * Null headers become an empty map, so callers never receive null from here.
     */
    public final Map zzm() {
        return this.headers != null ? this.headers : Collections.emptyMap();
    }

    public final byte[] zzn() {
        return this.body != null ? this.body : null;
    }

    /**
     * Response callback; the object is taken as a String and routed through zzz.
     */
    public final void zzs(Object object) {
        this.zzz((String) object);
    }

    /**
     * Logging runs first, and only when enabled with a non-null body. The parent's handling runs
     * in every case.
     */
    public final void zzz(String body) {
        if (AdDebugState.isEnabled() && body != null) {
            byte[] bodyBytes = body.getBytes();
            ResponseBodyData networkBody = new ResponseBodyData(bodyBytes);
            this.networkLogger.logEvent("onNetworkResponseBody", networkBody);
        }

        super.zzz(body);
    }
}
