package com.fentedex.powerclean.view.dialog;

import com.fentedex.powerclean.model.junk.ExpandableNode;

/**
 * Told that the user confirmed cleaning the browser history item at the position.
 */
public interface BrowserHistoryListener {
    void onBrowserClean(int position, ExpandableNode junkItem);
}
