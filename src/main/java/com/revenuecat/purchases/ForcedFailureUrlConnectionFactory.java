/*
 * The strategy is asked about each URL before any connection exists. On a forced failure the URL
 * is logged and null is returned without touching the delegate, so callers must handle a null
 * connection. Other requests reach the delegate with url, timeouts and method unchanged.
 */
package com.revenuecat.purchases;

import com.revenuecat.purchases.utils.UrlConnection;
import com.revenuecat.purchases.utils.UrlConnectionFactory;

import java.io.IOException;

import unnamed.Logger;

// Wraps a UrlConnectionFactory and returns no connection for URLs the strategy marks as forced failures.
public final class ForcedFailureUrlConnectionFactory implements UrlConnectionFactory {
    private final UrlConnectionFactory delegate;
    private final ForceServerErrorStrategy strategy;

    public ForcedFailureUrlConnectionFactory(final UrlConnectionFactory delegate, final ForceServerErrorStrategy strategy) {
        // A null delegate, strategy, url or method fails at once with NullPointerException through
        // getClass.
        delegate.getClass();
        strategy.getClass();
        this.delegate = delegate;
        this.strategy = strategy;
    }

    @Override
    public UrlConnection createConnection(final String url, final int timeout, final int readTimeout, final String method) throws IOException {
        url.getClass();
        method.getClass();
        if (this.strategy.shouldForceConnectionFailure(url)) {
            Logger.log("Forced connection failure for " + url);
            return null;
        }

        return this.delegate.createConnection(url, timeout, readTimeout, method);
    }
}
