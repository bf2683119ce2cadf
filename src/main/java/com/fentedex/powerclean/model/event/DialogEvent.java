package com.fentedex.powerclean.model.event;

/**
 * Posted a moment after the user chose to rate the app.
 */
public class DialogEvent {
}
