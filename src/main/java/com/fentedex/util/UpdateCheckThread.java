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
  
  UpdateCheckThread(UpdateManager paramUpdateManager, UpdateCheckListener paramUpdateCheckListener)
  {
    super();
    this.updateChecker = paramUpdateManager;this.callback = paramUpdateCheckListener;
  }
  
  @Override
  public void run() {
    // The HTTP load has to finish first, because getUpdateInfo and isUpdatable read what it
    // loaded.
    this.updateChecker.loadUpdateInfoFromHttp();
    UpdateInfo localUpdateInfo = this.updateChecker.getUpdateInfo();
    // When no info was loaded, the listener is never called, so a waiting caller hears nothing.
    if (localUpdateInfo != null) {
      UpdateResult localUpdateResult = new UpdateResult();
      localUpdateResult.updatable = this.updateChecker.isUpdatable();
      localUpdateResult.title = localUpdateInfo.getTitle();
      localUpdateResult.description = localUpdateInfo.getDescription();
      localUpdateResult.forceUpdate = localUpdateInfo.isForceUpdate();
      localUpdateResult.newestVersion = localUpdateInfo.getNewestVersion();
      this.callback.onCheckFinished(localUpdateResult);
    }
  }
}
