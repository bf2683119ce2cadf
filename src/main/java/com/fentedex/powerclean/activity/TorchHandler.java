/*
 * Turns messages into brightness steps: what 1 calls adjustBrightness(1.0f), what 2 calls
 * adjustBrightness(-1.0f), and other codes do nothing. A weak reference lets the activity be
 * collected, and messages that arrive once it is gone or finishing are dropped. Exceptions are
 * swallowed.
 */
package com.fentedex.powerclean.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class TorchHandler extends Handler {
    private WeakReference<TorchActivity> activityRef;

    public TorchHandler(TorchActivity activity) {
        this.activityRef = new WeakReference<TorchActivity>(activity);
    }

    public void handleMessage(Message msg) {
        TorchActivity activity = this.activityRef.get();
        if(activity != null && !activity.isFinishing()) {
            try {
                switch(msg.what) {
                    case 1:
                        activity.adjustBrightness(1.0f);
                        return;
                    case 2:
                        activity.adjustBrightness(-1.0f);
                        return;
                    default:
                        return;
                }
            } catch (Exception e) {
            }
        }
    }
}
