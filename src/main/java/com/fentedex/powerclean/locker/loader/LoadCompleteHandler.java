/*
 * Finishes an app list load: message 0 sorts the loader's list and, only if a listener is set,
 * marks the loader loaded and notifies it.
 */
package com.fentedex.powerclean.locker.loader;

import android.os.Handler;
import android.os.Message;

class LoadCompleteHandler extends Handler {
    final AppListLoader loader;

    LoadCompleteHandler(AppListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                loader.sort();
                // Without a listener, loaded is left unchanged.
                if (loader.listener != null) {
                    loader.loaded=true;
                    loader.listener.onLoadComplete();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
