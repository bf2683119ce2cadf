package com.fentedex.powerclean.model.event;

public class IntPair {
	public int first = 0;
	public int second = 0;

	/**
	 * The assignment order has no effect.
	 */
	public IntPair(int first, int second) {
		this.second = second;
		this.first = first;
	}
}
