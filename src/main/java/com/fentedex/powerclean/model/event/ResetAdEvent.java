package com.fentedex.powerclean.model.event;

/**
 * Asks the settings screen to reset the ad slots' data and reopen itself.
 */
public class ResetAdEvent {
}
