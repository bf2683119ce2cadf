package com.fentedex.powerclean.view.dialog;

/**
 * Told when the user confirms the recycle tips dialog.
 */
public interface RecycleTipsListener {
    void onSure();
}
