/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

/** The view an ad is shown in. */
public interface AdHostView {
}
