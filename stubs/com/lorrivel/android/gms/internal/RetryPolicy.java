/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

/** How a request is retried. */
public interface RetryPolicy {
    int getCurrentTimeoutMs();

    int getAttemptCount();

    void retry(RequestError error) throws RequestError;
}
