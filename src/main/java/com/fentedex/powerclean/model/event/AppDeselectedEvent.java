package com.fentedex.powerclean.model.event;

/**
 * Posted when an app is deselected for the boost.
 */
public class AppDeselectedEvent {
    public final String appName;

    public AppDeselectedEvent(String appName) {
        this.appName = appName;
    }
}
