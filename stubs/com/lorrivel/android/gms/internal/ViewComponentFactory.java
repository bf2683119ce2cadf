/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

/** Makes the view components of an ad. */
public interface ViewComponentFactory {
    ViewComponent create(AdHostView view, int id, String hashValue);
}
