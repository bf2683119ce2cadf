/*
 * Callback that receives a newly computed total size as a long.
 */
package com.fentedex.powerclean.activity;

public interface SizeChangeListener {
    public void onNewSize(long totalSize);
}
