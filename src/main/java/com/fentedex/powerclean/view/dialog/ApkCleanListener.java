package com.fentedex.powerclean.view.dialog;

import java.util.List;

/**
 * Told which APK files the user confirmed for removal.
 */
public interface ApkCleanListener {
    void onCleanApks(List apks);
}
