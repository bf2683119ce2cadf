/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks the SDK's own classes. */
@Target(ElementType.TYPE)
public @interface SdkClass {
}
