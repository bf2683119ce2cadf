/*
 * Public scan counters; group and item counts start at -1, the rest at zero.
 */
package com.fentedex.powerclean.model.junk;

public class ScanStats {
	public int groupCount = -1;
	public int itemCount = -1;
	public long totalSize = 0;
	public int fileCount = 0;
	public int selectedCount = 0;
	public int skippedCount = 0;
}
