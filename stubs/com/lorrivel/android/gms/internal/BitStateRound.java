/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

/** One round of state mixing over a BitState. */
interface BitStateRound {
    void process(byte[] first, byte[] second);
}
