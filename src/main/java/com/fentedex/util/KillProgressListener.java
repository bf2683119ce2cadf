/*
 * Receives a boost's first-pass process count, memory sum and memory totals.
 */
package com.fentedex.util;

public interface KillProgressListener {
	void onStatisticsFinish(int totalProcessNum, long size);

	void onKillFinish(long totalSize, long freeSize);
}
