/*
 * Counts retries and grows the request timeout after each failure, then rethrows the failure once
 * the number of retries goes past maxRetries.
 */
package com.lorrivel.android.gms.internal;

public class DefaultRetryPolicy implements RetryPolicy {
    private int attemptCount;
    private final float backoffMultiplier;
    private int currentTimeoutMs;
    private final int maxRetries;

    public DefaultRetryPolicy() {
        // The defaults are a 2500 ms timeout, one retry and a multiplier of 1.0, so the timeout
        // doubles on each retry.
        this(2500, 1, 1.0f);
    }

    public DefaultRetryPolicy(int initialTimeoutMs, int maxRetries, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getCurrentTimeoutMs() {
        return this.currentTimeoutMs;
    }

    @Override
    public int getAttemptCount() {
        return this.attemptCount;
    }

    @Override
    public void retry(RequestError error) throws RequestError {
        this.attemptCount++;
        // grow the timeout by the backoff multiplier on each attempt
        this.currentTimeoutMs = (int) (this.currentTimeoutMs + this.currentTimeoutMs * this.backoffMultiplier);
        // The count and timeout change before this check, so a rejected retry still leaves them
        // advanced. With the defaults, the first retry gives attempt 1 and 5000 ms and goes on;
        // the second gives attempt 2 and 10000 ms and throws.
        if (!hasAttemptRemaining()) {
            throw error;
        }
    }

    protected boolean hasAttemptRemaining() {
        return this.attemptCount <= this.maxRetries;
    }
}
