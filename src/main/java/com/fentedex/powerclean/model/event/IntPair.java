package com.fentedex.powerclean.model.event;

public class IntPair {
	public int first = 0;
	public int second = 0;

	/**
	 * i becomes first and j becomes second; the assignment order has no effect.
	 */
	public IntPair(int i, int j) {
		this.second = j;
		this.first = i;
	}
}
