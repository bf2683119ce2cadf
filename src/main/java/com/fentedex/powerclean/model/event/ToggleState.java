/*
 * Holds one public enabled flag; the no-argument constructor leaves it false.
 */
package com.fentedex.powerclean.model.event;

public class ToggleState {
	public boolean enabled ;
	public ToggleState(boolean enabled) {
		this.enabled = enabled;
	}
	public ToggleState() {
	}
}
