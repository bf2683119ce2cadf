/*
 * Forwards an app event from a parameter map to the AppEventListener given at construction,
 * reading the map's name and info entries.
 */
package com.lorrivel.android.gms.internal;

import java.util.Map;

@SdkClass
public final class AppEventHandler implements EventHandler {
    private final AppEventListener listener;

    public AppEventHandler(AppEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(AdHostView view, Map map) {
        String name = (String) map.get("name");
        // An event without a name is logged and dropped; a missing info entry is passed on as
        // null.
        if (name == null) {
            AdLogger.log("App event with no name parameter.");
        } else {
            this.listener.onAppEvent(name, (String) map.get("info"));
        }
    }
}
