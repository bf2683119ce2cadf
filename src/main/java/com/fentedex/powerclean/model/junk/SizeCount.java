/*
 * Public pair of a total size and a count, both zero initially.
 */
package com.fentedex.powerclean.model.junk;

public class SizeCount {
	public long size;
	public int count;
}
