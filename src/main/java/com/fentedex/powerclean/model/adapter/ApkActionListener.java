package com.fentedex.powerclean.model.adapter;

import com.fentedex.powerclean.model.bean.ApkInfo;

/**
 * Told of the APK list's row clicks and check changes.
 */
public interface ApkActionListener {
    void onApkClick(ApkInfo apk);

    void onApkCheckedChanged(int position, boolean checked);
}
