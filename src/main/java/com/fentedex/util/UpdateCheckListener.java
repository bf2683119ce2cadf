/*
 * Single-method callback that receives an UpdateResult when an update check finishes.
 */
package com.fentedex.util;

import com.fentedex.powerclean.model.bean.UpdateResult;

public interface UpdateCheckListener {

	public void onCheckFinished(UpdateResult r);
}
