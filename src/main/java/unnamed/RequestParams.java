/*
 * Mutable holder bundling a request path, query parameters, result callback and retry flag, with
 * no logic of its own.
 */
package unnamed;

import com.google.firebase.database.connection.RequestResultCallback;

import java.util.Map;

public final class RequestParams {
    public String path;
    public Map queryParams;
    public RequestResultCallback callback;
    public boolean retryOnFailure;

}
