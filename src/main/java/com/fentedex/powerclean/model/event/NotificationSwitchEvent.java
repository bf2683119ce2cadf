package com.fentedex.powerclean.model.event;

/**
 * Posted when the notification setting is switched on or off.
 */
public class NotificationSwitchEvent {
    private boolean switcher;

    public boolean isSwitcher() {
        return switcher;
    }

    public void setSwitcher(boolean switcher) {
        this.switcher = switcher;
    }
}
