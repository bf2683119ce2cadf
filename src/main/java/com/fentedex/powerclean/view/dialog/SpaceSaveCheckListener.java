package com.fentedex.powerclean.view.dialog;

/**
 * Told that the user confirmed the clean.
 */
public interface SpaceSaveCheckListener {
    void clean();
}
