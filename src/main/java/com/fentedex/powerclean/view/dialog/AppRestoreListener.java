package com.fentedex.powerclean.view.dialog;

import com.fentedex.powerclean.model.bean.ApkInfo;

/**
 * Told which app the user confirmed to restore.
 */
public interface AppRestoreListener {
    void onAppRestore(ApkInfo appInfo);
}
