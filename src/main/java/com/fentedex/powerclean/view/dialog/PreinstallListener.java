package com.fentedex.powerclean.view.dialog;

import com.fentedex.powerclean.model.bean.ApkInfo;

/**
 * Told that the user confirmed disabling (or enabling) the preinstalled app.
 */
public interface PreinstallListener {
    void onDisable(ApkInfo appInfo);
}
