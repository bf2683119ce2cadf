package com.fentedex.powerclean.model.event;

/**
 * Posted when a recycle-bin batch (recovery or deletion) has finished.
 */
public class RecycleFinishEvent {
}
