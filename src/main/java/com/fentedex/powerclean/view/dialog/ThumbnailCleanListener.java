package com.fentedex.powerclean.view.dialog;

import com.fentedex.powerclean.model.junk.ExpandableNode;

/**
 * Told that the user confirmed cleaning the thumbnails of the junk item.
 */
public interface ThumbnailCleanListener {
    void onCleanThumbnail(ExpandableNode junkItem, int groupIndex, int childIndex);
}
