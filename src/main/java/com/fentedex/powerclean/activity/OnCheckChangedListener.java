/*
 * Callback with a single no-argument method that signals a check state changed.
 */
package com.fentedex.powerclean.activity;

public interface OnCheckChangedListener {

	public void checkChanged();
}
