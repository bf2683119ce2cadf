/*
 * Loads the packages, then posts message 0 to the loader's handler, which sorts and announces
 * completion.
 */
package com.fentedex.powerclean.locker.loader;

class LoadPackagesTask implements Runnable {
    final AppListLoader loader;

    LoadPackagesTask(AppListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.loadPackages();
        loader.handler.sendEmptyMessage(0);
    }
}
