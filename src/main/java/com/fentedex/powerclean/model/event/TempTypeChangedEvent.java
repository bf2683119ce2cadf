package com.fentedex.powerclean.model.event;

/**
 * Posted when the temperature unit (Celsius or Fahrenheit) is changed.
 */
public class TempTypeChangedEvent {
}
