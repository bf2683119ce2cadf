package com.fentedex.adpriority;

import android.os.Handler;
import android.os.Message;

class PriorityHandler extends Handler {
	AdPriorityListener listener;

	// what 1: data loaded, what 2: error with its code in arg1
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (listener != null) {
				listener.onPriorityLoaded();
			}
			break;
		case 2:
			if (listener != null) {
				listener.onPriorityError(msg.arg1);
			}
			break;
		}
	}
}
