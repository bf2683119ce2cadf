/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

/** A request failure, thrown when no retry is left. */
public class RequestError extends Exception {
}
