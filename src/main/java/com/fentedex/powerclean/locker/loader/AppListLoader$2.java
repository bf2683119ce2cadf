package com.fentedex.powerclean.locker.loader;

class AppListLoader$2 implements Runnable {
    final AppListLoader loader;

    AppListLoader$2(AppListLoader appListLoader) {
        this.loader = appListLoader;
    }

    @Override
    public void run() {
        loader.loadPackages();
        // Posted only after loadPackages returns, so the handler sorts the complete list.
        loader.handler.sendEmptyMessage(0);
    }
}
