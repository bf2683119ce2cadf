package com.fentedex.powerclean.model.event;

/**
 * Posted when an app is selected for the boost.
 */
public class AppSelectedEvent {
    public final String appName;

    public AppSelectedEvent(String appName) {
        this.appName = appName;
    }
}
