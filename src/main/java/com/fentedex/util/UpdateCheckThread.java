/*
 * Worker thread that loads update information over HTTP through an UpdateManager. When data was
 * loaded, it copies that data into an UpdateResult and passes it to the listener. The callback
 * runs on this worker thread, not the caller's thread.
 */
package com.fentedex.util;

import com.fentedex.powerclean.model.bean.UpdateResult;
import com.fentedex.update.UpdateInfo;
import com.fentedex.update.UpdateManager;

final class UpdateCheckThread
  extends Thread
{
  final UpdateManager updateChecker;
  final UpdateCheckListener callback;
  
  UpdateCheckThread(UpdateManager updateChecker, UpdateCheckListener callback)
  {
    super();
    this.updateChecker = updateChecker;this.callback = callback;
  }
  
  @Override
  public void run() {
    // The HTTP load has to finish first, because getUpdateInfo and isUpdatable read what it
    // loaded.
    this.updateChecker.loadUpdateInfoFromHttp();
    UpdateInfo updateInfo = this.updateChecker.getUpdateInfo();
    // When no info was loaded, the listener is never called, so a waiting caller hears nothing.
    if (updateInfo != null) {
      UpdateResult result = new UpdateResult();
      result.updatable = this.updateChecker.isUpdatable();
      result.title = updateInfo.getTitle();
      result.description = updateInfo.getDescription();
      result.forceUpdate = updateInfo.isForceUpdate();
      result.newestVersion = updateInfo.getNewestVersion();
      this.callback.onCheckFinished(result);
    }
  }
}
