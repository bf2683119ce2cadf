/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

import android.os.IInterface;

/** A purchase made in an ad. */
public interface InAppPurchase extends IInterface {
}
