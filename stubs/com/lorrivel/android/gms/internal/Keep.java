/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks classes kept whole when the SDK is shrunk. */
@Target(ElementType.TYPE)
public @interface Keep {
}
