package com.fentedex.powerclean.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class TorchHandler extends Handler {
    /**
     * A weak reference, so queued messages do not keep a destroyed activity reachable.
     */
    private WeakReference activityRef;

    public TorchHandler(TorchActivity torchActivity) {
        this.activityRef = new WeakReference(torchActivity);
    }

    public void handleMessage(Message message) {
        TorchActivity torchActivity = (TorchActivity)this.activityRef.get();
        // Messages that arrive after the activity is gone or finishing are dropped.
        if(torchActivity != null && !torchActivity.isFinishing()) {
            try {
                // What 1 raises brightness by 1.0, what 2 lowers it by 1.0, and anything else is
                // ignored. Exceptions while adjusting are swallowed.
                switch(message.what) {
                    case 1:
                        torchActivity.adjustBrightness(1.0f);
                        return;
                    case 2:
                        torchActivity.adjustBrightness(-1.0f);
                        return;
                    default:
                        return;
                }
            } catch (Exception e) {
            }
        }
    }
}
