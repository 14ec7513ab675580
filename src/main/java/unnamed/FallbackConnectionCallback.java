/*
 * Handles the outcome of a client's connection. On success it reports SUCCESS to the client's
 * progress callbacks and returns true. On failure it switches to the local fallback with code 16,
 * but only when that fallback is both enabled and available. Otherwise it reports the failure to
 * the progress callbacks and then passes it to onConnectionFailed.
 */
package unnamed;

import android.os.Bundle;

public final class FallbackConnectionCallback
    extends ConnectionResultTask
{
    public final ServiceClient client;

    public FallbackConnectionCallback(ServiceClient client, int responseCode, Bundle resultData)
    {
        super(client, responseCode, resultData);

        this.client = client;
    }

    @Override
    public final boolean onConnectionSuccess()
    {
        ConnectionOutcome status = ConnectionOutcome.SUCCESS;

        this.client.progressCallbacks.onReportResult(status);

        return true;
    }

    @Override
    public final void onConnectionFailure(ConnectionOutcome connectionResult)
    {
        if (this.client.enableLocalFallback() && this.client.hasLocalFallback())
        {
            this.client.triggerFallback(16);
        }
        else
        {
            this.client.progressCallbacks.onReportResult(connectionResult);
            this.client.onConnectionFailed(connectionResult);
        }
    }
}
