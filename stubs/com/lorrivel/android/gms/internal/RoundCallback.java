/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

/** One round of state mixing. */
interface RoundCallback {
    void apply(byte[] first, byte[] second);
}
