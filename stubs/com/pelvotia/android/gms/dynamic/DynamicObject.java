/* Stand-in for the ad SDK's public types (outside code that can't be had): only what the SDK files use. */
package com.pelvotia.android.gms.dynamic;

import android.os.IInterface;

/** An object handed across the binder. */
public interface DynamicObject extends IInterface {
}
