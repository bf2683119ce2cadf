/*
 * Reports true only once the Later count has reached 3 and the agree-to-show flag from RateUtils
 * is still true.
 */
package com.fentedex.rate;

import android.content.Context;

public class RateStatus {
	private RatePreferences prefs;

	private Context context;

	public RateStatus(Context context) {
		this.prefs = null;
		if (prefs == null) {
			this.prefs = new RatePreferences(context);
		}

		this.context = context;
	}

	public boolean isShowEvaluate() {
		return (prefs.getPrefIntNumber() >= 3 && RateUtils
				.getIsAgreeShowDialog(context));
	}
}
