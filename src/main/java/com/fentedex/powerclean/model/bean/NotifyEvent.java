package com.fentedex.powerclean.model.bean;

/**
 * One notification event for the stats server: its kind (shown or clicked), the notification's
 * type, and when it was shown and clicked, in seconds.
 */
public class NotifyEvent {
    public String type;
    public String notificationType;
    public long showTime;
    public long clickTime;
    public long during;
}
