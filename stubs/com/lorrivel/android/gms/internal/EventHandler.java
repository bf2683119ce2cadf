/* Stand-in for the ad SDK's internals (outside code that can't be had): only what the SDK files beside it use. */
package com.lorrivel.android.gms.internal;

import java.util.Map;

/** Handles one event an ad sends from its view. */
public interface EventHandler {
    void handle(AdHostView view, Map params);
}
