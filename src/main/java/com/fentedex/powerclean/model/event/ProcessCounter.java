/*
 * Mutable holder for a single integer count, zero by default.
 */
package com.fentedex.powerclean.model.event;

public class ProcessCounter {
	public int count ;
}
