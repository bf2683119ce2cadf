/* Stand-in for the ad SDK's public types (outside code that can't be had): only what the SDK files use. */
package com.pelvotia.android.gms.internal;

/** One round of state mixing over a zzai. */
interface zzai$zza {
    void zzc(byte[] first, byte[] second);
}
