package com.fentedex.powerclean.locker.loader;

import android.os.Handler;
import android.os.Message;

class AppListLoader$1 extends Handler {
    final AppListLoader loader;

    AppListLoader$1(AppListLoader appListLoader) {
        this.loader = appListLoader;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 0 arrives after packages are loaded. The list is sorted first, and loaded is set
        // only when a listener is present.
        switch (msg.what) {
            case 0:
                loader.sort();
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
