/*
 * Callbacks for a finished priority load or a failed fetch's error code.
 */
package com.fentedex.adpriority;

public interface AdPriorityListener {

	public void onPriorityLoaded();

	public void onPriorityError(int errorCode);

}
