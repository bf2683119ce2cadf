package com.fentedex.powerclean.view.dialog;

import com.fentedex.powerclean.model.junk.ExpandableNode;

/**
 * Told that the user confirmed cleaning the cache folders of the junk item.
 */
public interface OtherCacheCleanListener {
    void onCleanOtherFolder(ExpandableNode junkItem, int groupIndex, int childIndex);
}
