/*
 * Wraps one int message value set at construction, read-only afterwards.
 */
package com.fentedex.powerclean.model.event;

public class ProcessMessage {
	int message;

	public ProcessMessage(int message) {
		this.message = message;
	}

	public int getMessage() {
		return message;
	}
}
